// Stands in for Guava's futures flag that asks failures to carry a generated cause.
package unnamed;

public final class DebugFlags {
    public static final boolean enabled = Boolean.getBoolean("guava.concurrent.generate_cancellation_cause");
}
