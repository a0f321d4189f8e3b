/*
 * Serializes java.sql.Timestamp by delegating to the adapter the Gson instance holds for
 * java.util.Date, which FACTORY fetches once when the exact raw type Timestamp is requested.
 * Writing passes the Timestamp straight through because it is a java.util.Date. Reading turns the
 * delegate's result into a Timestamp with the same millisecond value.
 */
package app.json.sqltime;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Date;

public class SqlTimestampAdapter extends TypeAdapter<Timestamp> {

    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked") // we use a runtime check to guarantee that 'T' is Timestamp
        @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            if (typeToken.getRawType() != Timestamp.class) {
                return null;
            }

            TypeAdapter<Date> dateTypeAdapter = gson.getAdapter(Date.class);
            return (TypeAdapter<T>) new SqlTimestampAdapter(dateTypeAdapter);
        }
    };

    public final TypeAdapter<Date> dateAdapter;

    public SqlTimestampAdapter(TypeAdapter<Date> dateAdapter) {
        this.dateAdapter = dateAdapter;
    }

    @Override
    public Timestamp read(JsonReader in) throws IOException {
        Date parsedDate = dateAdapter.read(in);
        // Only milliseconds carry over, so any nanoseconds below a millisecond become zero, and a
        // null from the delegate stays null.
        return parsedDate != null ? new Timestamp(parsedDate.getTime()) : null;
    }

    @Override public void write(JsonWriter out, Timestamp value) throws IOException {
        dateAdapter.write(out, value);
    }
}
