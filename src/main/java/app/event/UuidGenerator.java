package app.event;

import java.util.UUID;

/**
 * Produces random UUID strings wrapped in a {@link ValueSupplier} indirection.
 */
public class UuidGenerator {
    /**
     * Supplier that returns a fresh {@link UUID#randomUUID()} each time it is invoked.
     */
    public static ValueSupplier<String> uuidSupplier = new ValueSupplier<String>() {
        /**
         * Generates a new UUID when asked for a value.
         *
         * @param builder ignored
         * @return the string representation of a randomly generated UUID
         */
        @Override
        public String get(Object... builder) {
            // The arguments are ignored, and every call returns a new random version-4 UUID in its
            // 36-character text form.
            return UUID.randomUUID().toString();
        }
    };
}
