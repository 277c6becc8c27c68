/*
 * A scope visitor that runs checkScope on each reported ScopeKey and appends it to a list owned by
 * the caller. When a conflict is reported it throws IllegalStateException naming the owner and
 * both keys.
 */
package unnamed;

import java.util.ArrayList;

public final class ScopeConflictCollector extends ScopeVisitor {
    public final ArrayList scopes;
    public final ScopeOwner owner;

    public ScopeConflictCollector(ArrayList scopes, ScopeOwner owner) {
        super((byte) 2);
        this.scopes = scopes;
        this.owner = owner;
    }

    @Override
    public final void onScope(ScopeKey scopeKey) {
        // getClass() throws NullPointerException on a null key before the key reaches checkScope
        // or the list.
        scopeKey.getClass();
        Preconditions.checkScope(scopeKey, null);
        this.scopes.add(scopeKey);
    }

    @Override
    public final void onConflict(ScopeKey first, ScopeKey second) {
        throw new IllegalStateException(("Conflict in scope of " + this.owner.name + ": " + first + " vs " + second).toString());
    }
}
