/*
 * Converts java.sql.Date to and from JSON strings with one SimpleDateFormat, and FACTORY gives
 * Gson a new adapter only when the requested raw type is exactly java.sql.Date. Both directions
 * share the instance's format. That format uses the JVM default locale and time zone, so the
 * milliseconds read from a string depend on the machine's settings.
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
import java.sql.Date;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * Adapter for java.sql.Date. DateFormat isn't thread safe, so this class
 * synchronizes its read and write methods.
 */
public final class SqlDateAdapter extends TypeAdapter<Date> {
    public static final TypeAdapterFactory FACTORY = new TypeAdapterFactory() {
        @SuppressWarnings("unchecked")
        @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> typeToken) {
            // Any other type, including a subclass, gets null, so Gson goes on to its remaining
            // factories.
            return typeToken.getRawType() == Date.class ? (TypeAdapter<T>) new SqlDateAdapter(): null;
        }
    };

    public final DateFormat format = new SimpleDateFormat("MMM d, yyyy");

    public SqlDateAdapter() {
    }

    @Override public synchronized Date read(JsonReader in) throws IOException {
        if (in.peek() == JsonToken.NULL) {
            in.nextNull();
            return null;
        }
        String s = in.nextString();
        try {
            // The parsed value is midnight of that day in the default time zone, and text after a
            // matching prefix is ignored.
            long utilDate = format.parse(s).getTime();
            return new Date(utilDate);
        } catch (ParseException e) {
            throw new JsonSyntaxException(e);
        }
    }

    @Override public synchronized void write(JsonWriter out, Date value) throws IOException {
        out.value(value == null ? null : format.format(value));
    }
}
