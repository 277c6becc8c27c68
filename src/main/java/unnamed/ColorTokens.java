/*
 * Gives two lookups on a ColorScheme. tokenColor picks the field for a ColorKeyToken by its
 * ordinal, and resolveColor finds the content color paired with a given container color. The
 * composable entry points read the current ColorScheme from colorLocal through the Composer.
 * resolveColorComposable falls back to contentColorLocal when resolveColor finds no pairing.
 */
package unnamed;

/**
 * Holds the composition locals for the color scheme and the content color, plus lookups into a
 * ColorScheme.
 */
public abstract class ColorTokens {
    public static final LocalKey colorLocal;
    public static final LocalKey contentColorLocal;

    static {
        LocalDefault colorFactory = new LocalDefault((byte) 21);
        colorLocal = new LocalKey(colorFactory, (byte) 1);
        LocalDefault contentColorFactory = new LocalDefault((byte) 22);
        contentColorLocal = new LocalKey(contentColorFactory, (byte) 1);
    }

    public static final long currentToken(ColorKeyToken token, Composer composer) {
        // The scheme is read from colorLocal, so the result follows whichever ColorScheme the
        // surrounding composition provides.
        return tokenColor((ColorScheme) composer.consume(colorLocal), token);
    }

    /**
     * Checks run in a fixed order, and the first role equal to color decides the result. If two
     * roles hold the same value, the earlier one wins: when background equals surface,
     * onBackground is returned. Roles without a pairing in this method, such as outline, scrim,
     * inversePrimary, surfaceTint and the on-colors themselves, fall through to
     * AnimationSpec.UNSPECIFIED.
     */
    public static final long resolveColor(ColorScheme scheme, long color) {
        // These four are read up front because several branches below return them.
        long onTertiaryFixed = scheme.onTertiaryFixed;
        long onSecondaryFixed = scheme.onSecondaryFixed;
        long onPrimaryFixed = scheme.onPrimaryFixed;
        long onSurface = scheme.onSurface;
        if (AnimationSpec.sameColor(color, scheme.primary)) {
            return scheme.onPrimary;
        }
        if (AnimationSpec.sameColor(color, scheme.secondary)) {
            return scheme.onSecondary;
        }
        if (AnimationSpec.sameColor(color, scheme.tertiary)) {
            return scheme.onTertiary;
        }
        if (AnimationSpec.sameColor(color, scheme.background)) {
            return scheme.onBackground;
        }
        if (AnimationSpec.sameColor(color, scheme.error)) {
            return scheme.onError;
        }
        if (AnimationSpec.sameColor(color, scheme.primaryContainer)) {
            return scheme.onPrimaryContainer;
        }
        if (AnimationSpec.sameColor(color, scheme.secondaryContainer)) {
            return scheme.onSecondaryContainer;
        }
        if (AnimationSpec.sameColor(color, scheme.tertiaryContainer)) {
            return scheme.onTertiaryContainer;
        }
        if (AnimationSpec.sameColor(color, scheme.errorContainer)) {
            return scheme.onErrorContainer;
        }
        if (AnimationSpec.sameColor(color, scheme.inverseSurface)) {
            return scheme.inverseOnSurface;
        }
        if (AnimationSpec.sameColor(color, scheme.surface)) {
            return onSurface;
        }
        if (AnimationSpec.sameColor(color, scheme.surfaceVariant)) {
            return scheme.onSurfaceVariant;
        }
        // A match on any of the seven surface bright, dim or container roles skips to the
        // onSurface return at the end. The fixed-color checks run only when none of the seven
        // matched.
        if (!AnimationSpec.sameColor(color, scheme.surfaceBright) && !AnimationSpec.sameColor(color, scheme.surfaceContainer) && !AnimationSpec.sameColor(color, scheme.surfaceContainerHigh) && !AnimationSpec.sameColor(color, scheme.surfaceContainerHighest) && !AnimationSpec.sameColor(color, scheme.surfaceContainerLow) && !AnimationSpec.sameColor(color, scheme.surfaceContainerLowest) && !AnimationSpec.sameColor(color, scheme.surfaceDim)) {
            // A fixed color and its Dim variant share one content color, and the same holds for
            // the secondary and tertiary pairs below.
            if (AnimationSpec.sameColor(color, scheme.primaryFixed) || AnimationSpec.sameColor(color, scheme.primaryFixedDim)) {
                return onPrimaryFixed;
            }
            if (AnimationSpec.sameColor(color, scheme.secondaryFixed) || AnimationSpec.sameColor(color, scheme.secondaryFixedDim)) {
                return onSecondaryFixed;
            }
            if (AnimationSpec.sameColor(color, scheme.tertiaryFixed) || AnimationSpec.sameColor(color, scheme.tertiaryFixedDim)) {
                return onTertiaryFixed;
            }
            return AnimationSpec.UNSPECIFIED;
        }
        return onSurface;
    }

    public static final long resolveColorComposable(long color, Composer composer) {
        // Every path from here reaches endGroup, so the replace group is always closed. An early
        // return added in between would leave it open.
        composer.startReplaceGroup(89374938);
        long resolved = resolveColor((ColorScheme) composer.consume(colorLocal), color);
        // A result equal to AnimationSpec.UNSPECIFIED is replaced by the ambient content color from
        // contentColorLocal.
        if (resolved == AnimationSpec.UNSPECIFIED) {
            resolved = ((AnimationSpec) composer.consume(contentColorLocal)).value;
        }
        composer.endGroup(false);
        return resolved;
    }

    public static final long tokenColor(ColorScheme scheme, ColorKeyToken token) {
        // The mapping depends on ColorKeyToken's declaration order: ordinal 25 gives primary.
        // Reordering or inserting enum constants silently changes which field each token returns.
        switch (token.ordinal()) {
            case 0:
                return scheme.background;
            case 1:
                return scheme.error;
            case 2:
                return scheme.errorContainer;
            case 3:
                return scheme.inverseOnSurface;
            case 4:
                return scheme.inversePrimary;
            case 5:
                return scheme.inverseSurface;
            case 6:
                return scheme.onBackground;
            case 7:
                return scheme.onError;
            case 8:
                return scheme.onErrorContainer;
            case 9:
                return scheme.onPrimary;
            case 10:
                return scheme.onPrimaryContainer;
            case 11:
                return scheme.onPrimaryFixed;
            case 12:
                return scheme.onPrimaryFixedVariant;
            case 13:
                return scheme.onSecondary;
            case 14:
                return scheme.onSecondaryContainer;
            case 15:
                return scheme.onSecondaryFixed;
            case 16:
                return scheme.onSecondaryFixedVariant;
            case 17:
                return scheme.onSurface;
            case 18:
                return scheme.onSurfaceVariant;
            case 19:
                return scheme.onTertiary;
            case 20:
                return scheme.onTertiaryContainer;
            case 21:
                return scheme.onTertiaryFixed;
            case 22:
                return scheme.onTertiaryFixedVariant;
            case 23:
                return scheme.outline;
            case 24:
                return scheme.outlineVariant;
            case 25:
                return scheme.primary;
            case 26:
                return scheme.primaryContainer;
            case 27:
                return scheme.primaryFixed;
            case 28:
                return scheme.primaryFixedDim;
            case 29:
                return scheme.scrim;
            case 30:
                return scheme.secondary;
            case 31:
                return scheme.secondaryContainer;
            case 32:
                return scheme.secondaryFixed;
            case 33:
                return scheme.secondaryFixedDim;
            case 34:
                return scheme.surface;
            case 35:
                return scheme.surfaceBright;
            case 36:
                return scheme.surfaceContainer;
            case 37:
                return scheme.surfaceContainerHigh;
            case 38:
                return scheme.surfaceContainerHighest;
            case 39:
                return scheme.surfaceContainerLow;
            case 40:
                return scheme.surfaceContainerLowest;
            case 41:
                return scheme.surfaceDim;
            case 42:
                return scheme.surfaceTint;
            case 43:
                return scheme.surfaceVariant;
            case 44:
                return scheme.tertiary;
            case 45:
                return scheme.tertiaryContainer;
            case 46:
                return scheme.tertiaryFixed;
            case 47:
                return scheme.tertiaryFixedDim;
            default:
                // Reached only for an ordinal outside 0..47. 0L is returned only if
                // Logger.noWhenBranchMatched returns.
                Logger.noWhenBranchMatched();
                return 0L;
        }
    }
}
