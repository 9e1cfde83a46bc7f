/*
 * Tests IterableMap, an insertion-ordered map whose putIfAbsent keeps the first value. Its
 * ascending and descending iterators keep working when entries are removed under them; the
 * ascending one stops at the node that was last when it was created, while the listening iterator
 * also sees entries appended later. Equality depends on order, the hash code does not.
 */
package mapiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class IterableMapTest {
  /**
   * Values follow the key positions: "a", "b", "c" map to 1, 2, 3, and a repeated key keeps its
   * first value.
   */
  private static IterableMap<String, Integer> map(String... keys) {
    IterableMap<String, Integer> map = new IterableMap<>();
    for (int i = 0; i < keys.length; i++) {
      map.putIfAbsent(keys[i], i + 1);
    }
    return map;
  }

  /**
   * Collects the keys still ahead of the iterator, draining it.
   */
  private static List<String> rest(Iterator<Map.Entry<String, Integer>> iterator) {
    List<String> keys = new ArrayList<>();
    while (iterator.hasNext()) {
      keys.add(iterator.next().getKey());
    }
    return keys;
  }

  @Test
  public void keepsInsertionOrderAndTheFirstValue() {
    IterableMap<String, Integer> map = map("a", "b", "c");
    // The key is already present, so the call returns the existing 1 and the 9 is dropped, as
    // toString then shows.
    assertEquals(Integer.valueOf(1), map.putIfAbsent("a", 9));
    assertEquals("[a=1, b=2, c=3]", map.toString());
    assertEquals("a", map.eldest().getKey());
    assertEquals("c", map.newest().getKey());
    // The descending iterator starts at the newest entry.
    assertEquals(List.of("c", "b", "a"), rest(map.descendingIterator()));
    assertEquals(Integer.valueOf(2), map.remove("b"));
    // Removing a key that is no longer there gives null and changes nothing.
    assertNull(map.remove("b"));
    assertEquals(2, map.size());
  }

  @Test
  public void iteratorsSurviveRemovals() {
    IterableMap<String, Integer> map = map("a", "b", "c", "d");
    Iterator<Map.Entry<String, Integer>> ascending = map.iterator();
    Iterator<Map.Entry<String, Integer>> descending = map.descendingIterator();
    // Each iterator has passed one end (a and d); removing b and c, the entries each would visit
    // next, must make them skip to the other end rather than throw.
    ascending.next();
    descending.next();
    map.remove("b");
    map.remove("c");
    assertEquals(List.of("d"), rest(ascending));
    assertEquals(List.of("a"), rest(descending));

    IterableMap<String, Integer> two = map("x", "y");
    Iterator<Map.Entry<String, Integer>> last = two.iterator();
    last.next();
    // With the only entry ahead removed, hasNext turns false.
    two.remove("y");
    assertFalse(last.hasNext());
  }

  @Test
  public void ascendingIteratorStopsAtItsLastNodeButTheListeningOneSeesAppends() {
    IterableMap<String, Integer> map = map("a", "b");
    Iterator<Map.Entry<String, Integer>> ascending = map.iterator();
    // Both iterators are made while b is the newest entry, so only the listening one may go on to
    // c.
    Iterator<Map.Entry<String, Integer>> listening = map.listeningIterator();
    assertEquals("a", listening.next().getKey());
    map.remove("a");
    map.putIfAbsent("c", 3);
    // The listening iterator had returned a; after a is removed and c appended it yields b and
    // then c.
    assertEquals(List.of("b", "c"), rest(listening));
    assertEquals(List.of("b"), rest(ascending));

    // Here the ascending iterator's last node z is removed before w is appended, and it still
    // stops after y instead of moving on to w.
    IterableMap<String, Integer> three = map("x", "y", "z");
    Iterator<Map.Entry<String, Integer>> bounded = three.iterator();
    bounded.next();
    three.remove("z");
    three.putIfAbsent("w", 4);
    assertEquals(List.of("y"), rest(bounded));
  }

  @Test
  public void equalityFollowsOrderWhileHashIgnoresIt() {
    assertEquals(map("a", "b"), map("a", "b"));
    IterableMap<String, Integer> reversed = new IterableMap<>();
    reversed.putIfAbsent("b", 2);
    reversed.putIfAbsent("a", 1);
    assertNotEquals(map("a", "b"), reversed);
    assertEquals(map("a", "b").hashCode(), reversed.hashCode());
    // A map holding only a prefix of another's entries is not equal to it.
    assertNotEquals(map("a"), map("a", "b"));
  }
}
