package unnamed;

/** Stands in for Compose runtime's DisposableEffectResult. */
public interface DisposableEffectResult {
    void dispose();
}
