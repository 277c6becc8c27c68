// Stands in for the work fragments' committer: commits a target at a position.
package unnamed;

public interface Committer {
    void commit(CommitTarget target, int index, boolean force);
}
