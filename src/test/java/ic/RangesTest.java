/*
 * Tests IntProgressionIterator and the Ranges helpers in package ic. Progressions include their
 * last value, are empty from the start when the step points away from it, and throw
 * NoSuchElementException once exhausted. The coerce helpers clamp ints, floats and longs, and
 * downTo, step and until build progressions that are checked by draining their iterators.
 */
package ic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

import org.junit.Test;

public class RangesTest {
  private static List<Integer> values(IntIterator iterator) {
    List<Integer> values = new ArrayList<>();
    while (iterator.hasNext()) {
      values.add(iterator.nextInt());
    }
    return values;
  }

  @Test
  public void progressionIteratorYieldsThroughLastInclusive() {
    // Seven is both the last value and reached exactly: 1, 4, 7; with step -2 the walk goes 5, 3,
    // 1.
    assertEquals(List.of(1, 4, 7), values(new IntProgressionIterator(1, 7, 3)));
    assertEquals(List.of(5, 3, 1), values(new IntProgressionIterator(5, 1, -2)));
    IntProgressionIterator iterator = new IntProgressionIterator(1, 7, 3);
    values(iterator);
    assertThrows(NoSuchElementException.class, iterator::nextInt);
  }

  @Test
  public void progressionPastItsLastIsEmpty() {
    // The first value 5 already lies past the last value 1 for a positive step, so nothing is
    // yielded and nextInt throws at once.
    IntProgressionIterator empty = new IntProgressionIterator(5, 1, 1);
    assertFalse(empty.hasNext());
    assertThrows(NoSuchElementException.class, empty::nextInt);
    // A negative step from 1 can never reach 5, so this progression is empty too.
    assertFalse(new IntProgressionIterator(1, 5, -1).hasNext());
  }

  @Test
  public void rangeHelpersCoerceAndBuildProgressions() {
    assertEquals(5, Ranges.coerceAtLeast(3, 5));
    assertEquals(2.5f, Ranges.coerceAtLeast(2.5f, 1f), 0f);
    assertEquals(5, Ranges.coerceAtMost(7, 5));
    assertEquals(1f, Ranges.coerceAtMost(2.5f, 1f), 0f);
    assertEquals(5L, Ranges.coerceAtMost(7L, 5L));
    // Ten is above the upper bound and becomes 5; -3 on the next line is below the lower bound and
    // becomes 0.
    assertEquals(5, Ranges.coerceIn(10, 0, 5));
    assertEquals(0, Ranges.coerceIn(-3, 0, 5));
    // From 10 down to 0 in steps of 3 gives 10, 7, 4, 1; the next value would be -2, below 0, so
    // the walk stops without reaching 0.
    assertEquals(List.of(10, 7, 4, 1), values(Ranges.step(Ranges.downTo(10, 0), 3).iterator()));
    // until leaves out its end: 0 until 3 gives 0, 1, 2, and 3 until 3 is empty.
    assertEquals(List.of(0, 1, 2), values(Ranges.until(0, 3).iterator()));
    assertTrue(Ranges.until(3, 3).isEmpty());
  }
}
