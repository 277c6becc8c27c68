/*
 * Defers a commit: when run, it calls commit on the Committer in holder for target at index + 1
 * with false, and returns null.
 */
package unnamed;

import java.util.concurrent.Callable;
import kotlin.jvm.internal.Ref;

public final class DelayedCommit implements Callable {
    /**
     * The holder is read when call runs, not at construction, so its Committer may be filled in
     * after this task is created.
     */
    public final Ref.ObjectRef holder;
    public final CommitTarget target;
    public final int index;

    public DelayedCommit(Ref.ObjectRef holder, CommitTarget target, int index) {
        this.holder = holder;
        this.target = target;
        this.index = index;
    }

    @Override
    public final Object call() {
        ((Committer) this.holder.element).commit(this.target, this.index + 1, false);
        return null;
    }
}
