package unnamed;

import java.util.Locale;

// Stands in for Compose ui-geometry's toStringAsFixed(1): one decimal place.
public final class NumberFormatting {
    public static String formatDecimal(float value) {
        return String.format(Locale.ROOT, "%.1f", value);
    }
}
