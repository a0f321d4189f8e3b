/*
 * Carries a profile event: an event name and a params string, on top of the fields the base class
 * handles. It adds these two values to each path the base class supports, namely database rows,
 * stored JSON, content values and column definitions. Separately, toJsonObject builds an outgoing
 * record from the base fields, the name and the merged params.
 */
package app.event;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import com.bytedance.bdtracker.h3_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ProfileEvent extends BaseEvent {

    public String event;

    public String params;

    public ProfileEvent() {
        this.event = null;
        this.params = null;
    }

    public ProfileEvent(String event, String params) {
        this.event = event;
        this.params = params;
    }

    @Override
    public int readCursor(Cursor cursor) {
        super.readCursor(cursor);
        // Columns 13 and 14 come after those read by the superclass call, so the order of reads
        // here matters.
        this.event = cursor.getString(13);
        this.params = cursor.getString(14);
        // Returns one past the last column index read here.
        return 15;
    }

    @Override
    public BaseEvent readJson(JSONObject jsonObject) {
        super.readJson(jsonObject);
        // optString with a null fallback leaves the field null when the key is absent.
        this.event = jsonObject.optString("event", null);
        this.params = jsonObject.optString("params", null);
        return this;
    }

    @Override
    public List<String> getColumns() {
        List<String> list = super.getColumns();
        ArrayList<String> columns = new ArrayList<>(list.size());
        columns.addAll(list);
        // Name and type pairs, appended after the base columns.
        String[] cons = {
                "event", "varchar",
                "params", "varchar"
        };
        columns.addAll(Arrays.asList(cons));
        return columns;
    }

    @Override
    public void writeValues(ContentValues values) {
        super.writeValues(values);
        values.put("event", event);
        values.put("params", params);
    }

    @Override
    public void writeJson(JSONObject json) throws JSONException {
        super.writeJson(json);
        json.put("event", this.event);
        json.put("params", this.params);
    }

    @Override
    public String getType() {
        return "profile";
    }

    @Override
    public String getEvent() {
        return this.event;
    }

    @Override
    public JSONObject toJsonObject() throws JSONException {

        JSONObject jsonObject = new JSONObject();

        jsonObject.put("local_time_ms", localTimeMs);
        jsonObject.put("tea_event_index", eventIndex);
        jsonObject.put("session_id", sessionId);
        // user_id is left out unless it is positive, so 0 or a negative id produces no key.
        if (this.userId > 0L) {
            jsonObject.put("user_id", userId);
        }
        // An empty or null id is still written, as JSON null, so the key is always present.
        jsonObject.put("user_unique_id", TextUtils.isEmpty(userUniqueId) ? JSONObject.NULL : userUniqueId);
        if (!TextUtils.isEmpty(userUniqueIdType)) {
            jsonObject.put("$user_unique_id_type", userUniqueIdType);
        }
        if (!TextUtils.isEmpty(ssid)) {
            jsonObject.put("ssid", ssid);
        }
        jsonObject.put("event", this.event);

        // Params are folded into the same object after event, before the network and time fields
        // are written.
        mergeParams(jsonObject, this.params);

        // nt is omitted when networkType equals the compared UNKNOWN value.
        if (this.networkType != h3_2.a.UNKNOWN.a) {
            jsonObject.put("nt", networkType);
        }
        jsonObject.put("datetime", datetime);
        if (!TextUtils.isEmpty(abSdkVersion)) {
            jsonObject.put("ab_sdk_version", abSdkVersion);
        }

        return jsonObject;
    }

}
