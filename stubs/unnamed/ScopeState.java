package unnamed;

/** Stands in for the state EffectContent draws for (the library's position provider). */
public interface ScopeState {
}
