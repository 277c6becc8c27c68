package unnamed;

/** Stands in for the Compose UI text font pieces the typeface-span lambda uses (ResultsScreenLambda 11). */
public final class Fonts {
    /** SpanStyle's font attributes (null when not set). */
    public static final class SpanStyle {
        public final Object fontFamily;
        public final FontWeight fontWeight;
        public final Style fontStyle;
        public final Synthesis fontSynthesis;

        public SpanStyle(Object fontFamily, FontWeight fontWeight, Style fontStyle, Synthesis fontSynthesis) {
            this.fontFamily = fontFamily;
            this.fontWeight = fontWeight;
            this.fontStyle = fontStyle;
            this.fontSynthesis = fontSynthesis;
        }
    }

    /** FontStyle: 0 normal, 1 italic. */
    public static final class Style {
        public final int value;

        public Style(int value) {
            this.value = value;
        }
    }

    /** FontSynthesis: which of weight and style may be synthesized (65535 all). */
    public static final class Synthesis {
        public final int value;

        public Synthesis(int value) {
            this.value = value;
        }
    }

    /** FontFamily.Resolver. */
    public interface Resolver {
        Result resolve(Object fontFamily, FontWeight weight, int style, int synthesis);
    }

    /** TypefaceResult: the typeface now; a mutable one may change later (a font still loading). */
    public static class Result {
        public Object value;

        public Result(Object value) {
            this.value = value;
        }

        /** A result that never changes. */
        public static final class Immutable extends Result {
            public Immutable(Object value) {
                super(value);
            }
        }
    }

    /** TypefaceDirtyTrackerLinkedList: a mutable result with the typeface it had when used, then older ones. */
    public static final class CachedResult {
        public final Result result;
        public final CachedResult next;
        public final Object value;

        public CachedResult(Result result, CachedResult next) {
            this.result = result;
            this.next = next;
            this.value = result.value;
        }
    }

    /** A paragraph's resolver and the head of its mutable results. */
    public static final class Cache {
        public final Resolver resolver;
        public CachedResult cache;

        public Cache(Resolver resolver) {
            this.resolver = resolver;
        }
    }
}
