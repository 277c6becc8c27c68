/*
 * Descriptor base with a default normal priority; toString yields the runtime class's simple name.
 */
package unnamed;

public abstract class BaseDescriptor {
    public int getPriority() {
        return PriorityLevels.NORMAL;
    }

    @Override
    public final String toString() {
        return getClass().getSimpleName();
    }
}
