/*
 * A single Comparator class whose switching_field picks one of several orderings. Each mode casts
 * both arguments to its own type, so comparing objects of another type throws ClassCastException.
 * INSTANCE uses mode 4, the natural order of Long values. Any field value other than 0 to 5 falls
 * through to the index ordering.
 */
package sorting;

import recycler.LogoutActionSource;

import compare.ArrayUtils;

import app.calratra.android.core.player.model.TrackItem;

import app.auth.factory.ServiceFactory;

import ordering.OrderedItem;

import java.util.Comparator;

import scoring.ScoredItem;

import entries.IndexedEntry;

public final class ItemComparator implements Comparator {
    public static final ItemComparator INSTANCE = new ItemComparator(4);
    public final int switching_field;

    public ItemComparator(int i) {
        this.switching_field = i;
    }

    @Override
    public final int compare(Object left, Object right) {
        switch (this.switching_field) {
            case 0:
                // The arguments are swapped, so taller tracks sort first; for example, heights
                // 1080 and 720 put the 1080 track ahead.
                return ArrayUtils.compareValues(((TrackItem) right).getHeight(), ((TrackItem) left).getHeight());
            case 1:
                LogoutActionSource logoutActionSource = (LogoutActionSource) left;
                LogoutActionSource other = (LogoutActionSource) right;
                // Entries with a view come first, then immediate ones, then by weight (descending) and distance (ascending)
                if ((logoutActionSource.recyclerView == null) != (other.recyclerView == null)) {
                    return logoutActionSource.recyclerView != null ? -1 : 1;
                }
                boolean immediate = logoutActionSource.immediate;
                if (immediate != other.immediate) {
                    return !immediate ? 1 : -1;
                }
                // With weights 5 on the left and 3 on the right, this gives 3 - 5 = -2, so the
                // heavier entry comes first.
                int weightDiff = other.weight - logoutActionSource.weight;
                if (weightDiff != 0) {
                    return weightDiff;
                }
                int distanceDiff = logoutActionSource.distance - other.distance;
                if (distanceDiff != 0) {
                    return distanceDiff;
                }
                return 0;
            case 2:
                // The arguments are swapped, so higher scores come first.
                return ArrayUtils.compareValues(((ScoredItem) right).score(), ((ScoredItem) left).score());
            case 3:
                ((ServiceFactory) right).getClass();
                // Mode 3 compares 0 with 0, so every pair counts as equal; the getClass calls only
                // throw when an argument is null.
                Integer num = 0;
                ((ServiceFactory) left).getClass();
                return ArrayUtils.compareValues(num, num);
            case 4:
                // Both arguments are unboxed, so a null Long throws NullPointerException.
                return Long.compare((Long) left, (Long) right);
            case 5:
                // Keys are compared in ascending order, left against right.
                return ArrayUtils.compareValues(((OrderedItem) left).key, ((OrderedItem) right).key);
            default:
                // Ascending by index; for example, indexes 2 and 5 give -3, so index 2 comes
                // first.
                return ((IndexedEntry) left).index - ((IndexedEntry) right).index;
        }
    }
}
