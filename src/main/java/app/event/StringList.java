/*
 * Wraps a mutable string list in a final field that callers edit directly.
 */
package app.event;

import java.util.ArrayList;

public class StringList {

    public final ArrayList<String> items = new ArrayList<>();

    public StringList() {
    }

}
