/*
 * Wraps a SourceElement and reads its name once at construction; getName returns that stored value
 * even if the source changes later.
 */
package unnamed;

public final class NamedSource extends NamedElement {
    public final String name;
    public final SourceElement source;

    public NamedSource(SourceElement source) {
        this.source = source;
        this.name = source.getName();
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
