/*
 * Keeps key-value entries in insertion order as a doubly linked list of immutable Node entries,
 * found by a linear scan from head. Each iterator handed out is registered in a WeakHashMap of
 * removal listeners. remove calls every listener with the node before unlinking it, so an iterator
 * can step past it while its links are still intact. Weak keys let iterators that are no longer
 * referenced drop out without being unregistered. Entries are never replaced: putIfAbsent only
 * appends new keys and Node.setValue throws.
 */
package mapiter;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class IterableMap<K, V> implements Iterable<Map.Entry<K, V>> {

	/**
	 * Oldest entry; null exactly when the map is empty, as is tail.
	 */
	Node<K, V> head;
	private Node<K, V> tail;
	/**
	 * Only the keys matter, and the Boolean values are always false; the iterators do not override
	 * equals, so each iterator is its own key.
	 */
	private WeakHashMap<RemovalListener<K, V>, Boolean> listeners = new WeakHashMap<RemovalListener<K, V>, Boolean>();
	private int count = 0;

	@Override
	public Iterator<Map.Entry<K, V>> iterator() {
		// The ascending walk is bounded by the tail at this moment, so entries appended later are
		// not visited.
		AscendingIterator<K, V> iterator = new AscendingIterator<K, V>(head, tail);
		listeners.put(iterator, false);
		return iterator;
	}

	public Iterator<Map.Entry<K, V>> descendingIterator() {
		DescendingIterator<K, V> iterator = new DescendingIterator<K, V>(tail, head);
		listeners.put(iterator, false);
		return iterator;
	}

	/**
	 * Unlike the other two iterators this one follows the live list, so it also reaches entries
	 * appended after it was created.
	 */
	public ListeningIterator listeningIterator() {
		ListeningIterator iterator = new ListeningIterator();
		listeners.put(iterator, false);
		return iterator;
	}

	/**
	 * Both return null on an empty map.
	 */
	public Map.Entry<K, V> eldest() {
		return head;
	}

	public Map.Entry<K, V> newest() {
		return tail;
	}

	/**
	 * Keys are expected non-null, since equals is called on each stored key; cost grows linearly
	 * with size.
	 */
	protected Node<K, V> findNode(K key) {
		Node<K, V> node = head;
		while (node != null) {
			if (node.key.equals(key)) {
				return node;
			}
			node = node.next;
		}
		return null;
	}

	/**
	 * No duplicate check here, which putIfAbsent does first; on an empty list the new node becomes
	 * both head and tail.
	 */
	protected Node<K, V> appendEntry(K key, V value) {
		Node<K, V> newNode = new Node<K, V>(key, value);
		count++;
		Node<K,V> last = tail;
		if (last == null) {
			head = newNode;
		} else {
			last.next = newNode;
			newNode.prev = last;
		}
		tail = newNode;
		return newNode;
	}

	/**
	 * An existing key keeps and returns its old value; a new key is appended at the tail and null
	 * is returned.
	 */
	public V putIfAbsent(K key, V value) {
		Node<K, V> node = findNode(key);
		if (node != null) {
			return node.value;
		}
		appendEntry(key, value);
		return null;
	}

	public V remove(K key) {
		Node<K, V> node = findNode(key);
		if (node == null) {
			return null;
		}

		count--;
		// Listeners run before unlinking so they can still follow the removed node's prev and next
		// links.
		if (!listeners.isEmpty()) {
			for (RemovalListener<K, V> listener : listeners.keySet()) {
				listener.onEntryRemoved(node);
			}
		}

		Node<K,V> prev = node.prev;
		Node<K,V> next = node.next;
		if (prev != null) {
			prev.next = next;
		} else {
			head = next;
		}

		// Example: removing the only entry sets head to its next (null) and tail to its prev
		// (null), leaving an empty map.
		if (node.next != null) {
			node.next.prev = prev;
		} else {
			tail = prev;
		}
		node.next = null;
		node.prev = null;
		return node.value;
	}

	public int size() {
		return count;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("[");
		Iterator<Map.Entry<K, V>> iterator = iterator();
		while (iterator.hasNext()) {
			sb.append(iterator.next().toString());
			if (iterator.hasNext()) {
				sb.append(", ");
			}
		}
		sb.append("]");

		return sb.toString();
	}

	/**
	 * Entries are compared pairwise in iteration order, so two maps holding the same entries in
	 * different orders are unequal.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == this) {
			return true;
		}
		if (!(o instanceof IterableMap<?, ?>)) {
			return false;
		}
		IterableMap<?, ?> map = (IterableMap<?, ?>) o;
		if (size() != map.size()) {
			return false;
		}

		Iterator<Map.Entry<K, V>> iterator = iterator();
		Iterator<?> om = map.iterator();
		while (iterator.hasNext() && om.hasNext()) {
			Map.Entry<K, V> next = iterator.next();
			Object otherNext = om.next();
			if ((next == null) ? (otherNext != null) : !next.equals(otherNext)) {
				return false;
			}
		}
		return !(iterator.hasNext() || om.hasNext());
	}

	/**
	 * The sum of entry hashes does not depend on order, so maps equal under equals share a hash.
	 */
	@Override
	public int hashCode() {
		int h = 0;
		for (Map.Entry<K, V> node : this) {
			h += node.hashCode();
		}
		return h;
	}

	static class Node<K, V> implements java.util.Map.Entry<K, V> {
		Node<K, V> prev;
		Node<K, V> next;

		final K key;
		final V value;

		Node(K key, V value) {
			this.key = key;
			this.value = value;
		}

		@Override
		public K getKey() {
			return key;
		}

		@Override
		public V getValue() {
			return value;
		}

		@Override
		public V setValue(V value) {
			throw new UnsupportedOperationException("An entry modification is not supported");
		}

		@Override
		public String toString() {
			return key + "=" + value;
		}

		/**
		 * Needs a non-null key and value; equality accepts only other Node instances, not other
		 * Map.Entry types.
		 */
		@Override
		public int hashCode() {
			return key.hashCode() ^ value.hashCode();
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == this) {
				return true;
			}

			if (!(obj instanceof Node<?, ?>)) {
				return false;
			}

			@SuppressWarnings("unchecked")
			Node<K, V> e = (Node<K, V>) obj;
			return key.equals(e.key) && value.equals(e.value);
		}
	}

	interface RemovalListener<K, V> {

		void onEntryRemoved(Node<K, V> removedNode);
	}

	/**
	 * nextNode is what next() returns and lastNode the final node to visit, fixed when the
	 * iterator was made.
	 */
	private abstract static class LinkedIterator<K, V> implements Iterator<Map.Entry<K, V>>, RemovalListener<K, V> {

		Node<K, V> nextNode;
		Node<K, V> lastNode;

		LinkedIterator(Node<K, V> nextNode, Node<K, V> lastNode) {
			this.lastNode = lastNode;
			this.nextNode = nextNode;
		}

		abstract Node<K, V> advance(Node<K, V> node);

		abstract Node<K, V> retreat(Node<K, V> node);

		/**
		 * Returns null once the bound node has been returned, or after a removal cleared the
		 * bound.
		 */
		private Node<K, V> computeNext() {
			if (nextNode == lastNode || lastNode == null) {
				return null;
			}
			return advance(nextNode);
		}

		@Override
		public boolean hasNext() {
			return nextNode != null;
		}

		/**
		 * Past the end this returns null rather than throwing.
		 */
		@Override
		public Map.Entry<K, V> next() {
			Node<K, V> curr = nextNode;
			nextNode = computeNext();
			return curr;
		}

		/**
		 * Example with A, B, C ascending, nextNode B and lastNode C: removing B moves nextNode to
		 * C through B's still-linked next; removing C instead moves lastNode back to B. Removing a
		 * node that is both next and bound ends the walk.
		 */
		@Override
		public void onEntryRemoved(Node<K, V> node) {
			if (lastNode == node && node == nextNode) {
				lastNode = null;
				nextNode = null;
			}
			if (lastNode == node) {
				lastNode = retreat(lastNode);
			}
			if (nextNode == node) {
				nextNode = computeNext();
			}
		}
	}

	static class AscendingIterator<K, V> extends LinkedIterator<K, V> {

		AscendingIterator(Node<K, V> head, Node<K, V> tail) {
			super(head, tail);
		}

		@Override
		Node<K, V> advance(Node<K, V> node) {
			return node.next;
		}

		@Override
		Node<K, V> retreat(Node<K, V> node) {
			return node.prev;
		}
	}

	private static class DescendingIterator<K, V> extends LinkedIterator<K, V> {

		DescendingIterator(Node<K, V> tail, Node<K, V> head) {
			super(tail, head);
		}

		@Override
		Node<K, V> advance(Node<K, V> node) {
			return node.prev;
		}

		@Override
		Node<K, V> retreat(Node<K, V> node) {
			return node.next;
		}
	}

	/**
	 * atStart means next() should return the current head; current is the entry last returned.
	 */
	private class ListeningIterator implements Iterator<Map.Entry<K, V>>, RemovalListener<K, V> {

		private Node<K, V> current;
		private boolean atStart = true;

		@Override
		public boolean hasNext() {
			if (atStart) {
				return head != null;
			}

			if (current == null || current.next == null) {
				return false;
			}
			return true;
		}

		@Override
		public Map.Entry<K, V> next() {
			if (atStart) {
				current = head;
				atStart = false;
			} else {
				current = (current != null) ? current.next : null;
			}
			return current;
		}

		/**
		 * With A, B, C and current B, removing B sets current to A, and next() then reads A.next,
		 * which after the unlink is C; removing the head sets atStart, so next() restarts at the
		 * new head.
		 */
		@Override
		public void onEntryRemoved(Node<K, V> removedNode) {
			if (removedNode == current) {
				current = current.prev;
				atStart = (current == null);
			}
		}
	}
}
