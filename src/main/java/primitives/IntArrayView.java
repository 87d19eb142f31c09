/*
 * Exposes array positions start (inclusive) to end (exclusive) as a fixed-size List of Integer.
 * Reads and writes go straight to the shared array, so a change made through either one shows in
 * the other. Element indexes are checked with Guava Preconditions. subList returns another view
 * over the same array.
 */
package primitives;

import com.google.common.base.Preconditions;
import com.google.android.gms.internal.measurement.D1_2;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * A list view over a range of an int array.
 */
public final class IntArrayView extends AbstractList<Integer>
    implements RandomAccess, Serializable {

  public final int[] array;
  public final int start;
  public final int end;

  /**
   * Nothing is validated here, so callers must keep 0 <= start <= end <= array.length.
   */
  public IntArrayView(int[] array, int start, int end) {
    this.array = array;
    this.start = start;
    this.end = end;
  }

  @Override
  public int size() {
    return end - start;
  }

  @Override
  public boolean isEmpty() {
    return end == start;
  }

  @Override
  public Integer get(int index) {
    Preconditions.checkElementIndex(index, size());
    // View indexes are shifted by start: with start 3, index 2 reads array[5].
    return array[start + index];
  }

  @Override
  public boolean contains(Object target) {
    // Non-Integer targets, null among them, give false without searching.
    return (target instanceof Integer)
        && D1_2.o(array, (Integer) target, start, end) != -1;
  }

  @Override
  public int indexOf(Object target) {
    if (target instanceof Integer) {
      // The helper's non-negative result is an array position, which the subtraction turns into a
      // view index.
      int i = D1_2.o(array, (Integer) target, start, end);
      if (i >= 0) {
        return i - start;
      }
    }
    return -1;
  }

  @Override
  public int lastIndexOf(Object target) {
    if (target instanceof Integer) {
      int value = (Integer) target;
      // The scan runs backwards, so the first hit is the last match: with start 2 and a match at
      // array[4], it returns 2.
      for (int i = end - 1; i >= start; i--) {
        if (array[i] == value) {
          return i - start;
        }
      }
    }
    return -1;
  }

  @Override
  public Integer set(int index, Integer element) {
    // Unboxing a null element throws NullPointerException; otherwise the old value is returned.
    Preconditions.checkElementIndex(index, size());
    int oldValue = array[start + index];
    array[start + index] = element;
    return oldValue;
  }

  @Override
  public List<Integer> subList(int fromIndex, int toIndex) {
    int size = size();
    Preconditions.checkPositionIndexes(fromIndex, toIndex, size);
    // An empty range returns a shared empty list that holds no reference to the array.
    if (fromIndex == toIndex) {
      return Collections.emptyList();
    }
    return new IntArrayView(array, start + fromIndex, start + toIndex);
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    // Two views are compared element by element, even when they sit over different arrays.
    if (object instanceof IntArrayView) {
      IntArrayView that = (IntArrayView) object;
      int size = size();
      if (that.size() != size) {
        return false;
      }
      for (int i = 0; i < size; i++) {
        if (array[start + i] != that.array[that.start + i]) {
          return false;
        }
      }
      return true;
    }
    // Any other object falls back to AbstractList's element-wise comparison.
    return super.equals(object);
  }

  @Override
  public int hashCode() {
    // This uses the same formula as List.hashCode, so the hash matches any equal List of Integers.
    int result = 1;
    for (int i = start; i < end; i++) {
      result = 31 * result + array[i];
    }
    return result;
  }

  @Override
  public String toString() {
    if (isEmpty()) {
      return "[]";
    }
    // The buffer is presized at about five characters per element.
    StringBuilder builder = new StringBuilder(size() * 5);
    builder.append('[').append(array[start]);
    for (int i = start + 1; i < end; i++) {
      builder.append(", ").append(array[i]);
    }
    return builder.append(']').toString();
  }

}
