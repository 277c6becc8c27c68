package unnamed;

// Stands in for kotlin-reflect's OverridingStrategy: told of each fake override and of each
// conflict between two members.
public abstract class ScopeVisitor {
    public final byte variant;

    protected ScopeVisitor(byte variant) {
        this.variant = variant;
    }

    public abstract void onScope(ScopeKey scopeKey);

    public abstract void onConflict(ScopeKey scopeKey, ScopeKey scopeKey2);
}
