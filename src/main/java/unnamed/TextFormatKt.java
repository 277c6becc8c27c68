package unnamed;

/**
 * Text built around a value.
 */
public final class TextFormatKt {
    public static String surround(int value, String prefix, String suffix) {
        return prefix + value + suffix;
    }
}
