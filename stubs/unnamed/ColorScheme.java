/*
 * Plain final fields with no copy method, unlike material3's ColorScheme.
 */
package unnamed;

/** Stands in for Compose material3's ColorScheme: one packed colour per role (ColorKeyToken order). */
public final class ColorScheme {
    public final long background;
    public final long error;
    public final long errorContainer;
    public final long inverseOnSurface;
    public final long inversePrimary;
    public final long inverseSurface;
    public final long onBackground;
    public final long onError;
    public final long onErrorContainer;
    public final long onPrimary;
    public final long onPrimaryContainer;
    public final long onPrimaryFixed;
    public final long onPrimaryFixedVariant;
    public final long onSecondary;
    public final long onSecondaryContainer;
    public final long onSecondaryFixed;
    public final long onSecondaryFixedVariant;
    public final long onSurface;
    public final long onSurfaceVariant;
    public final long onTertiary;
    public final long onTertiaryContainer;
    public final long onTertiaryFixed;
    public final long onTertiaryFixedVariant;
    public final long outline;
    public final long outlineVariant;
    public final long primary;
    public final long primaryContainer;
    public final long primaryFixed;
    public final long primaryFixedDim;
    public final long scrim;
    public final long secondary;
    public final long secondaryContainer;
    public final long secondaryFixed;
    public final long secondaryFixedDim;
    public final long surface;
    public final long surfaceBright;
    public final long surfaceContainer;
    public final long surfaceContainerHigh;
    public final long surfaceContainerHighest;
    public final long surfaceContainerLow;
    public final long surfaceContainerLowest;
    public final long surfaceDim;
    public final long surfaceTint;
    public final long surfaceVariant;
    public final long tertiary;
    public final long tertiaryContainer;
    public final long tertiaryFixed;
    public final long tertiaryFixedDim;

    /** The colours in ColorKeyToken order. */
    public ColorScheme(long... colors) {
        // Needs at least 48 colours, or this throws ArrayIndexOutOfBoundsException, and any extra
        // colours are dropped; material3 takes each role as a named parameter instead.
        background = colors[0];
        error = colors[1];
        errorContainer = colors[2];
        inverseOnSurface = colors[3];
        inversePrimary = colors[4];
        inverseSurface = colors[5];
        onBackground = colors[6];
        onError = colors[7];
        onErrorContainer = colors[8];
        onPrimary = colors[9];
        onPrimaryContainer = colors[10];
        onPrimaryFixed = colors[11];
        onPrimaryFixedVariant = colors[12];
        onSecondary = colors[13];
        onSecondaryContainer = colors[14];
        onSecondaryFixed = colors[15];
        onSecondaryFixedVariant = colors[16];
        onSurface = colors[17];
        onSurfaceVariant = colors[18];
        onTertiary = colors[19];
        onTertiaryContainer = colors[20];
        onTertiaryFixed = colors[21];
        onTertiaryFixedVariant = colors[22];
        outline = colors[23];
        outlineVariant = colors[24];
        primary = colors[25];
        primaryContainer = colors[26];
        primaryFixed = colors[27];
        primaryFixedDim = colors[28];
        scrim = colors[29];
        secondary = colors[30];
        secondaryContainer = colors[31];
        secondaryFixed = colors[32];
        secondaryFixedDim = colors[33];
        surface = colors[34];
        surfaceBright = colors[35];
        surfaceContainer = colors[36];
        surfaceContainerHigh = colors[37];
        surfaceContainerHighest = colors[38];
        surfaceContainerLow = colors[39];
        surfaceContainerLowest = colors[40];
        surfaceDim = colors[41];
        surfaceTint = colors[42];
        surfaceVariant = colors[43];
        tertiary = colors[44];
        tertiaryContainer = colors[45];
        tertiaryFixed = colors[46];
        tertiaryFixedDim = colors[47];
    }

    /** The baseline light scheme. */
    public static ColorScheme light() {
        // Fixed values, unlike material3's lightColorScheme, where each role is an optional
        // argument with a default.
        int[] argb = {0xFFFEF7FF, 0xFFB3261E, 0xFFF9DEDC, 0xFFF5EFF7, 0xFFD0BCFF, 0xFF322F35, 0xFF1D1B20,
                0xFFFFFFFF, 0xFF410E0B, 0xFFFFFFFF, 0xFF21005D, 0xFF21005D, 0xFF4F378B, 0xFFFFFFFF,
                0xFF1D192B, 0xFF1D192B, 0xFF4A4458, 0xFF1D1B20, 0xFF49454F, 0xFFFFFFFF, 0xFF31111D,
                0xFF31111D, 0xFF633B48, 0xFF79747E, 0xFFCAC4D0, 0xFF6750A4, 0xFFEADDFF, 0xFFEADDFF,
                0xFFD0BCFF, 0xFF000000, 0xFF625B71, 0xFFE8DEF8, 0xFFE8DEF8, 0xFFCCC2DC, 0xFFFEF7FF,
                0xFFFEF7FF, 0xFFF3EDF7, 0xFFECE6F0, 0xFFE6E0E9, 0xFFF7F2FA, 0xFFFFFFFF, 0xFFDED8E1,
                0xFF6750A4, 0xFFE7E0EC, 0xFF7D5260, 0xFFFFD8E4, 0xFFFFD8E4, 0xFFEFB8C8};
        long[] colors = new long[argb.length];
        for (int i = 0; i < argb.length; i++) {
            colors[i] = AnimationSpec.argb(argb[i]);
        }
        return new ColorScheme(colors);
    }
}
