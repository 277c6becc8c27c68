package unnamed;

/** Stands in for Compose runtime's CompositionContext: the locals a node's subcomposition starts from. */
public final class CompositionContext {
    public final LocalValueMap locals;

    CompositionContext(LocalValueMap locals) {
        this.locals = locals;
    }
}
