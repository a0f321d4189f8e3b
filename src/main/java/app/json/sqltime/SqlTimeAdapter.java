/*
 * Converts java.sql.Time to and from JSON strings on a 12-hour clock with an AM/PM marker, and
 * FACTORY supplies a new adapter only when the requested raw type is exactly java.sql.Time. A JSON
 * null reads as a null Time, and a null Time writes as a JSON null.
 */
package app.json.sqltime;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Time;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Adapter for java.sql.Time. DateFormat isn't thread safe, so this class
 * synchronizes its read and write methods.
 */
public final class SqlTimeAdapter extends TypeAdapter<Time> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            return typeToken.getRawType() == Time.class ? (TypeAdapter<T>) new SqlTimeAdapter(): null;
        }
    };

    public final DateFormat format = new SimpleDateFormat("hh:mm:ss a");

    public SqlTimeAdapter() {
    }

    @Override public synchronized Time read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String s = in.nextString();
        try {
            // The pattern has no date fields, so the result falls on the epoch day. For example,
            // in an English locale "02:30:15 PM" becomes 14:30:15 local time on that day.
            Date date = format.parse(s);

            return new Time(date.getTime());
        } catch (ParseException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override public synchronized void write(JsonWriter out, Time value) throws IOException {
        // Only hours, minutes and seconds are written, so the date part and the milliseconds of
        // value are lost on a round trip.
        out.value(value == null ? null : format.format(value));
    }
}
