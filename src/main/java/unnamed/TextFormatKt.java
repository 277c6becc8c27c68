package unnamed;

/** Text around a value, as the compiled string templates build it. */
public final class TextFormatKt {
    private TextFormatKt() {
    }

    public static String surround(Object value, String prefix, String suffix) {
        return prefix + value + suffix;
    }

    public static String format(String prefix, Object value) {
        return prefix + value;
    }
}
