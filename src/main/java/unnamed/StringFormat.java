/*
 * Joins values into strings through a StringBuilder.
 */
package unnamed;

/** String building as the compiled string templates do it. */
public final class StringFormat {
    private StringFormat() {
    }

    /**
     * Uses append(Object), so a null part is written as "null": concat("a", 1, null) gives
     * "a1null".
     */
    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    /**
     * Changes the caller's builder and returns all of its text, not just the appended part.
     */
    public static String appendAndClose(StringBuilder builder, Object value, char close) {
        return builder.append(value).append(close).toString();
    }
}
