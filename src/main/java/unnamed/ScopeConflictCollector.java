package unnamed;

import java.util.ArrayList;

public final class ScopeConflictCollector extends ScopeVisitor {
    public final ArrayList scopes;
    public final ScopeOwner owner;

    public ScopeConflictCollector(ArrayList arrayList, ScopeOwner scopeOwner) {
        super((byte) 2);
        this.scopes = arrayList;
        this.owner = scopeOwner;
    }

    @Override
    public final void onScope(ScopeKey scopeKey) {
        scopeKey.getClass();
        Preconditions.checkScope(scopeKey, null);
        this.scopes.add(scopeKey);
    }

    @Override
    public final void onConflict(ScopeKey scopeKey, ScopeKey scopeKey2) {
        throw new IllegalStateException(("Conflict in scope of " + this.owner.name + ": " + scopeKey + " vs " + scopeKey2).toString());
    }
}
