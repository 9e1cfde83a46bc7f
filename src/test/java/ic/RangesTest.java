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
    assertEquals(List.of(1, 4, 7), values(new e_2(1, 7, 3)));
    assertEquals(List.of(5, 3, 1), values(new e_2(5, 1, -2)));
    e_2 iterator = new e_2(1, 7, 3);
    values(iterator);
    assertThrows(NoSuchElementException.class, iterator::nextInt);
  }

  @Test
  public void progressionPastItsLastIsEmpty() {
    e_2 empty = new e_2(5, 1, 1);
    assertFalse(empty.hasNext());
    assertThrows(NoSuchElementException.class, empty::nextInt);
    assertFalse(new e_2(1, 5, -1).hasNext());
  }

  @Test
  public void rangeHelpersCoerceAndBuildProgressions() {
    assertEquals(5, g_2.c(3, 5));
    assertEquals(2.5f, g_2.b(2.5f, 1f), 0f);
    assertEquals(5, g_2.e(7, 5));
    assertEquals(1f, g_2.d(2.5f, 1f), 0f);
    assertEquals(5L, g_2.f(7L, 5L));
    assertEquals(5, g_2.g(10, 0, 5));
    assertEquals(0, g_2.g(-3, 0, 5));
    assertEquals(List.of(10, 7, 4, 1), values(g_2.i(g_2.h(10, 0), 3).iterator()));
    assertEquals(List.of(0, 1, 2), values(g_2.j(0, 3).iterator()));
    assertTrue(g_2.j(3, 3).isEmpty());
  }
}
