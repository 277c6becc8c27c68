/*
 * Immutable key pairing a work spec id with a generation. Equality needs both to match, hashCode
 * is 31 times the id's hash plus the generation, and toString prints both fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class WorkGenerationalId {
    public final String workSpecId;
    public final int generation;

    public WorkGenerationalId(String workSpecId, int generation) {
        // A null workSpecId throws NullPointerException here, so equals and hashCode can use it
        // without checking.
        workSpecId.getClass();
        this.workSpecId = workSpecId;
        this.generation = generation;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkGenerationalId)) {
            return false;
        }
        WorkGenerationalId other = (WorkGenerationalId) obj;
        if (!Intrinsics.areEqual(workSpecId, other.workSpecId)) {
            return false;
        }
        return generation == other.generation;
    }

    @Override
    public final int hashCode() {
        int result = workSpecId.hashCode() * 31;
        return Integer.hashCode(generation) + result;
    }

    @Override
    public final String toString() {
        return StringFormat.appendAndClose(
                new StringBuilder("WorkGenerationalId(workSpecId=").append(workSpecId).append(", generation="), generation,
                ')');
    }
}
