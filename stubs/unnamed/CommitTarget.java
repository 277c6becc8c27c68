// Stands in for what a Committer commits into (the work fragments' target).
package unnamed;

public interface CommitTarget {
}
