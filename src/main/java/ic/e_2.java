package ic;

import java.util.NoSuchElementException;

import kotlin.collections.IntIterator;

/**
 * Yields first, first+step, and so on through last inclusive; (1, 7, 3) gives 1, 4, 7. Only
 * equality with last ends it, so last must be first plus whole steps.
 */
public final class e_2 extends IntIterator {
   private final int f;
   private boolean g;
   private final int e;
   private int h;

   public e_2(int first, int last, int step) {
      this.e = step;
      this.f = last;
      boolean hasMore = true;
      // Empty when the first value already lies past the last one in the step's direction.
      if (step > 0 ? first > last : first < last) {
         hasMore = false;
      }

      this.g = hasMore;
      int start = first;
      if (!this.g) {
         // An empty range parks h on f so that nextInt throws.
         start = this.f;
      }

      this.h = start;
   }

   @Override
   public boolean hasNext() {
      return this.g;
   }

   @Override
   public int nextInt() {
      int value = this.h;
      if (value == this.f) {
         if (this.g) {
            this.g = false;
         } else {
            throw new NoSuchElementException();
         }
      } else {
         this.h = this.e + value;
      }

      return value;
   }
}
