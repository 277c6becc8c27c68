package unnamed;

// Stands in for the library's runnable lambdas by kind; kind 1 is the modifier-local update of a
// SubtreeVisitor: it clears the scheduled flag and the four queues. Equal for the same visitor and kind.
public final class UpdateRunnable implements Runnable {
    public final SubtreeVisitor visitor;
    public final byte kind;

    public UpdateRunnable(SubtreeVisitor visitor, byte kind) {
        this.visitor = visitor;
        this.kind = kind;
    }

    @Override
    public void run() {
        visitor.isScheduled = false;
        visitor.pendingResets.clear();
        visitor.pendingAttaches.clear();
        visitor.pendingDetaches.clear();
        visitor.pendingDelegates.clear();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof UpdateRunnable && ((UpdateRunnable) other).visitor == visitor && ((UpdateRunnable) other).kind == kind;
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(visitor) * 31 + kind;
    }
}
