/*
 * Provides the read side of an open-addressing map from int keys to objects. Keys and values sit
 * in parallel slot arrays, and one control byte per slot, packed eight to a long, marks whether a
 * slot is used. Lookups hash the key into a 7-bit tag and a start slot, then scan eight control
 * bytes at a time with word-wide bit tricks and confirm each tag match against the stored key.
 * equals, hashCode and toString walk the control words group by group and visit only slots whose
 * control byte is below 128. Nothing here writes the arrays.
 */
package unnamed;

public abstract class IntKeyHashMap {
    /**
     * Key of each slot, indexed the same way as values and the control bytes.
     */
    public int[] keys;
    public Object[] values;
    /**
     * Eight control bytes per long: slot i is byte i & 7 of word i >> 3. A byte below 128 marks a
     * used slot and is compared against the tag.
     */
    public long[] control;
    /**
     * Slot count minus one, used with & to wrap probe positions; this works only if the slot count
     * is a power of two.
     */
    public int mask;
    /**
     * Number of entries; equals compares it first and toString uses it to place separators.
     */
    public int size;

    public final boolean containsKey(int key) {
        // Scrambles the key. The low 7 bits then become the tag, and the bits above them, masked,
        // pick the starting slot.
        int hash = Integer.hashCode(key) * -862048943;
        hash ^= hash << 16;

        int tag = hash & 0x7F;
        int index = (hash >>> 7) & mask;
        int stride = 0;

        for (;;) {
            // Read 8 control bytes starting at index
            long group = (control[index >> 3] >>> ((index & 7) << 3));
            // When the start isn't word-aligned, the next word's bytes fill the top. Java masks
            // long shift counts to six bits, so shifting left by -(8r) is shifting by 64-8r; for
            // example, r = 3 gives a right shift of 24 and a left shift of 40.
            if ((index & 7) > 0) group |= control[(index >> 3) + 1] << -((index & 7) << 3);
            // XOR with the tag copied into all eight bytes zeroes each matching byte. Subtracting
            // 0x01 per byte, then masking with ~match and the top bit of each byte, flags those
            // zero bytes. A byte just above a match can be flagged falsely, and the key comparison
            // filters it out.
            long match = group ^ (tag * 0x0101010101010101L);
            long matchMask = match - 0x0101010101010101L;
            matchMask &= ~match;
            matchMask &= 0x8080808080808080L;

            while (matchMask != 0) {
                // Each flag is the top bit of a byte, so bit >> 3 is the byte offset within the
                // group; for example, bit 23 gives offset 2.
                int bit = Long.numberOfTrailingZeros(matchMask);
                int slot = (index + (bit >> 3)) & mask;
                if (keys[slot] == key) {
                    return true;
                }
                // Clears the lowest flag so the next candidate slot is tried.
                matchMask &= matchMask - 1;
            }

            // An empty slot in the group ends the probe
            if ((group & (~group << 6) & 0x8080808080808080L) != 0) {
                return false;
            }
            // The step grows by eight each round, giving offsets 8, 24, 48 from the start. The
            // loop exits only on a key match or an empty byte.
            stride += 8;
            index = (index + stride) & mask;
        }
    }

    /**
     * Probes exactly like containsKey but returns the slot's value, so a missing key and a key
     * stored with null both give null.
     */
    public final Object get(int key) {
        int hash = Integer.hashCode(key) * -862048943;
        hash ^= hash << 16;

        int tag = hash & 0x7F;
        int index = (hash >>> 7) & mask;
        int stride = 0;

        for (;;) {
            // Read 8 control bytes starting at index
            long group = (control[index >> 3] >>> ((index & 7) << 3));
            if ((index & 7) > 0) group |= control[(index >> 3) + 1] << -((index & 7) << 3);
            long match = group ^ (tag * 0x0101010101010101L);
            long matchMask = match - 0x0101010101010101L;
            matchMask &= ~match;
            matchMask &= 0x8080808080808080L;

            while (matchMask != 0) {
                int bit = Long.numberOfTrailingZeros(matchMask);
                int slot = (index + (bit >> 3)) & mask;
                if (keys[slot] == key) {
                    return values[slot];
                }
                matchMask &= matchMask - 1;
            }

            // An empty slot in the group ends the probe
            if ((group & (~group << 6) & 0x8080808080808080L) != 0) {
                return null;
            }
            stride += 8;
            index = (index + stride) & mask;
        }
    }

    /**
     * Two maps are equal when their sizes match and every used slot here has an equal value under
     * the same key in the other map; capacity and slot order don't matter.
     */
    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof IntKeyHashMap)) return false;
        IntKeyHashMap that = (IntKeyHashMap) other;
        if (that.size != this.size) return false;
        int[] keys = this.keys;
        Object[] values = this.values;
        long[] control = this.control;
        // Groups 0 through control.length-2 are scanned; the last control word is not visited
        // here.
        int safeMax = control.length - 2;
        for (int group = 0; group <= safeMax; group++) {
            long m = control[group];
            // Bit 7 of a byte is set when that byte has its top bit set and bit 0 clear. A group
            // made entirely of such bytes holds no entries and is skipped.
            long valueMask = ~m << 7 & m & 0x8080808080808080L;

            if (valueMask != 0x8080808080808080L) {
                // The last group holds only 7 real slots
                int bound = ~(group - safeMax) >>> 31;
                // The shift yields 1 only for the last group (group == safeMax, so ~0 >>> 31 is 1)
                // and 0 before it, making bound 7 or 8.
                bound = 8 - bound;

                for (int k = 0; k < bound; k++) {
                    // A control byte below 128 marks a used slot; shifting m right by 8 after each
                    // slot brings the next byte down.
                    if ((m & 0xFF) < 128) {
                        int slot = (group << 3) + k;
                        int key = keys[slot];
                        Object value = values[slot];
                        if (value == null) {
                            // A stored null must match a present key holding null in the other
                            // map; containsKey tells that apart from an absent key, for which get
                            // also returns null.
                            if (!(that.get(key) == null && that.containsKey(key))) {
                                return false;
                            }
                        }
                        else if (!value.equals(that.get(key))) {
                            return false;
                        }
                    }
                    m >>= 8;
                }

                // Only the last group has bound 7, so returning here ends the scan after it.
                if (bound != 8) {
                    return true;
                }
            }
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Adds key XOR value hash for each entry, counting null values as 0. The sum doesn't
        // depend on slot order, so equal maps hash alike.
        int sum = 0;
        int[] keys = this.keys;
        Object[] values = this.values;
        long[] control = this.control;
        int safeMax = control.length - 2;
        for (int group = 0; group <= safeMax; group++) {
            long m = control[group];
            long valueMask = ~m << 7 & m & 0x8080808080808080L;

            if (valueMask != 0x8080808080808080L) {
                // The last group holds only 7 real slots
                int bound = ~(group - safeMax) >>> 31;
                bound = 8 - bound;

                for (int k = 0; k < bound; k++) {
                    if ((m & 0xFF) < 128) {
                        int slot = (group << 3) + k;
                        int key = keys[slot];
                        Object value = values[slot];
                        sum += Integer.hashCode(key) ^ (value != null ? value.hashCode() : 0);
                    }
                    m >>= 8;
                }

                if (bound != 8) {

                    return sum;
                }
            }
        }
        return sum;
    }

    @Override
    public final String toString() {
        if (size == 0) {
            return "{}";
        }

        StringBuilder s = new StringBuilder("{");
        int k = 0;
        int[] keys = this.keys;
        Object[] values = this.values;
        long[] control = this.control;
        int safeMax = control.length - 2;
        for (int group = 0; group <= safeMax; group++) {
            long m = control[group];
            long valueMask = ~m << 7 & m & 0x8080808080808080L;

            if (valueMask != 0x8080808080808080L) {
                // The last group holds only 7 real slots
                int bound = ~(group - safeMax) >>> 31;
                bound = 8 - bound;

                for (int l = 0; l < bound; l++) {
                    if ((m & 0xFF) < 128) {
                        int slot = (group << 3) + l;
                        int key = keys[slot];
                        Object value = values[slot];
                        s.append(key);
                        s.append("=");
                        // A map that holds itself is printed as "(this)", which avoids endless
                        // recursion.
                        if (value == this) {
                            value = "(this)";
                        }
                        s.append(value);
                        k++;
                        // Counting printed entries against size puts ", " only between entries, as
                        // in {1=a, 2=b}.
                        if (k < size) {
                            s.append(", ");
                        }

                    }
                    m >>= 8;
                }

                if (bound != 8) {
                    s.append('}');
                    return s.toString();
                }
            }
        }
        s.append('}');
        return s.toString();
    }
}
