/*
 * Base for immutable Sets, plus the factory that builds them from an array. fromArray hashes each
 * element into an open-addressed table sized by tableSizeFor and drops duplicates while compacting
 * the input array in place. It then returns the shared empty set, a SingletonImmutableSet, or a
 * RegularImmutableSet that holds both the compacted elements and the table. equals uses cached
 * hash codes as a quick reject before checking containsAll.
 */
package app.receiver;

import java.util.Arrays;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableSetBase extends ImmutableCollectionBase implements Set {
    /**
     * List view of the elements, filled lazily by subclasses such as RegularImmutableSet.iterator
     * and not serialized.
     */
    public transient AbstractImmutableList asListCache;

    /**
     * Finds the smallest power of two above the highest power of two below n (minimum 2) whose 70%
     * still covers n. For n=5, highestOneBit(4)=4 doubles to 8, and 8*0.7=5.6 >= 5, so it returns
     * 8. For n=2, 1 doubles to 2 (1.4 < 2), then to 4 (2.8 >= 2), so it returns 4.
     */
    public static int tableSizeFor(int n) {
        int max = Math.max(n, 2);
        if (max < 751619276) {
            int mostSignificantBit = Integer.highestOneBit(max - 1);
            while (true) {
                mostSignificantBit += mostSignificantBit;
                if ((((double) mostSignificantBit) * 0.7) >= ((double) max)) {
                    return mostSignificantBit;
                }
            }
        }
        // Counts from the 70% cutoff up to 2^30 get the largest table, 2^30; counts of 2^30 or
        // more are rejected.
        if (max >= 1073741824) {
            throw new IllegalArgumentException("collection too large");
        }
        return 1073741824;
    }

    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else {
            // Two RegularImmutableSets with different cached hash codes cannot be equal, so the
            // containsAll scan is skipped.
            if (obj instanceof ImmutableSetBase && this instanceof RegularImmutableSet) {
                ImmutableSetBase immutableSet = (ImmutableSetBase) obj;
                if (immutableSet instanceof RegularImmutableSet && hashCode() != obj.hashCode()) {
                    return false;
                }
            }
            if (obj == this) {
                return true;
            } else if (obj instanceof Set) {
                Set set = (Set) obj;
                // containsAll can throw NullPointerException or ClassCastException for sets that
                // reject the probe; either counts as not equal.
                try {
                    if (size() == set.size()) {
                        return containsAll(set);
                    }
                    return false;
                } catch (NullPointerException | ClassCastException error) {
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    public abstract int hashCode();

    /**
     * Only the first i entries of objArr are used, and a null among them throws with its index.
     * For more than one element, objArr is rewritten: distinct elements move to the front in
     * first-seen order, and the remaining slots are nulled.
     */
    public static ImmutableSetBase fromArray(int i, Object... objArr) {
        ImmutableSetBase immutableSetBase;
        Object[] objArr2;
        if (i != 0) {
            if (i != 1) {
                int tableSizeFor = tableSizeFor(i);
                Object[] objArr3 = new Object[tableSizeFor];
                int i2 = tableSizeFor - 1;
                int i3 = 0;
                int i4 = 0;
                for (int i5 = 0; i5 < i; i5++) {
                    Object obj = objArr[i5];
                    if (obj == null) {
                        throw new NullPointerException("at index " + i5);
                    }
                    // Scrambles the hash by multiplying, rotating by 15 and multiplying again, so
                    // that nearby hash codes spread across the table. RegularImmutableSet.contains
                    // must repeat these exact steps.
                    int hashCode = obj.hashCode();
                    long j2 = (long) hashCode;
                    int i6 = (int) (j2 * -862048943);
                    int rotateLeft = Integer.rotateLeft(i6, 15) * 461845907;
                    // open addressing with linear probing
                    while (true) {
                        // Probing starts at the masked hash and moves one slot at a time. An empty
                        // slot means a new element: it is stored in the table and at compacted
                        // position i4, and its raw hash is added to the set hash i3. An equal
                        // element is a duplicate and is skipped.
                        int i8 = rotateLeft & i2;
                        Object obj2 = objArr3[i8];
                        if (obj2 == null) {
                            objArr[i4] = obj;
                            objArr3[i8] = obj;
                            i3 += hashCode;
                            i4++;
                            break;
                        }
                        if (obj2.equals(obj)) {
                            break;
                        }
                        rotateLeft++;
                    }
                }
                // Clears the leftover input slots after the distinct elements.
                Arrays.fill(objArr, i4, i, null);
                // When duplicates collapse the input to one distinct element, a singleton is
                // returned instead of a one-entry table.
                if (i4 == 1) {
                    Object obj3 = objArr[0];
                    Objects.requireNonNull(obj3);
                    immutableSetBase = new SingletonImmutableSet(obj3);
                } else {
                    // If the distinct count fits a table under half the current size, the set is
                    // rebuilt smaller. For example, 20 inputs (table 32) that collapse to 3
                    // distinct need only table 8 < 16, so fromArray(3, objArr) runs again.
                    int i9 = tableSizeFor / 2;
                    int tableSizeFor2 = tableSizeFor(i4);
                    if (tableSizeFor2 < i9) {
                        i = i4;
                        immutableSetBase = fromArray(i, objArr);
                    } else {
                        // Fewer than three distinct elements get a trimmed copy of the array.
                        // Otherwise the caller's array itself becomes the element store.
                        if (i4 < 3) {
                            objArr2 = Arrays.copyOf(objArr, i4);
                            i = i4;
                        } else {
                            i = i4;
                            objArr2 = objArr;
                        }
                        immutableSetBase = new RegularImmutableSet(objArr2, i3, objArr3, i2, i);
                    }
                }
            } else {
                Object obj4 = objArr[0];
                Objects.requireNonNull(obj4);
                immutableSetBase = new SingletonImmutableSet(obj4);
            }
            return immutableSetBase;
        }
        // A count of zero returns the shared empty set without touching objArr.
        return RegularImmutableSet.EMPTY_SET;
    }
}
