/*
 * Walks an arithmetic int progression as a Kotlin IntIterator. hasNext is kept as its own flag
 * rather than derived from next, so the value equal to last is still returned and then ends the
 * walk.
 */
package ic;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

/**
 * Yields first, first+step, and so on through last inclusive; (1, 7, 3) gives 1, 4, 7. Only
 * equality with last ends it, so last must be first plus whole steps.
 */
public final class IntProgressionIterator extends IntIterator {
   private final int last;
   private boolean hasNext;
   private final int step;
   private int next;

   public IntProgressionIterator(int first, int last, int step) {
      this.step = step;
      this.last = last;
      // Example: (5, 1, 1) is empty, because the step is positive and 5 > 1; (5, 1, -2) gives 5,
      // 3, 1.
      boolean hasMore = true;
      // Empty when the first value already lies past the last one in the step's direction.
      if (step > 0 ? first > last : first < last) {
         hasMore = false;
      }

      this.hasNext = hasMore;
      int start = first;
      if (!this.hasNext) {
         // An empty range parks next on last so that nextInt throws.
         start = this.last;
      }

      this.next = start;
   }

   @Override
   public boolean hasNext() {
      return this.hasNext;
   }

   @Override
   public int nextInt() {
      int value = this.next;
      // Returning last clears hasNext; any later call finds next still on last with hasNext false,
      // and throws.
      if (value == this.last) {
         if (this.hasNext) {
            this.hasNext = false;
         } else {
            throw new NoSuchElementException();
         }
      } else {
         // Tracing (1, 7, 3): returning 1 sets next to 4, returning 4 sets next to 7, and 7 equals
         // last, so the next branch taken is the one that ends the walk.
         this.next = this.step + value;
      }

      return value;
   }
}
