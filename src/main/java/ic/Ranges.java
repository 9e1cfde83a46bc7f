/*
 * Gives Java code the Kotlin range helpers as plain static methods, one overload for each
 * primitive type used. They cover clamping a value against bounds and building int progressions.
 */
package ic;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * Every method passes its arguments unchanged to the same-named range helper of kotlin-stdlib and
 * returns that result, so any behaviour lives there.
 */
public abstract class Ranges {
   /**
    * Example: coerceAtLeast(3, 5) is 5 and coerceAtLeast(8, 5) is 8.
    */
   public static float coerceAtLeast(float a, float b) {
      return RangesKt.coerceAtLeast(a, b);
   }

   public static int coerceAtLeast(int a, int b) {
      return RangesKt.coerceAtLeast(a, b);
   }

   /**
    * Example: coerceAtMost(7, 5) is 5 and coerceAtMost(2, 5) is 2.
    */
   public static float coerceAtMost(float a, float b) {
      return RangesKt.coerceAtMost(a, b);
   }

   public static int coerceAtMost(int a, int b) {
      return RangesKt.coerceAtMost(a, b);
   }

   public static long coerceAtMost(long a, long b) {
      return RangesKt.coerceAtMost(a, b);
   }

   /**
    * Example: coerceIn(12, 0, 10) is 10. A minimum above the maximum throws
    * IllegalArgumentException.
    */
   public static int coerceIn(int value, int minimumValue, int maximumValue) {
      return RangesKt.coerceIn(value, minimumValue, maximumValue);
   }

   /**
    * Example: downTo(5, 1) gives 5, 4, 3, 2, 1, and is empty when to is above start.
    */
   public static IntProgression downTo(int start, int to) {
      return RangesKt.downTo(start, to);
   }

   /**
    * The step must be positive or this throws. Example: step(downTo(9, 0), 3) gives 9, 6, 3, 0.
    */
   public static IntProgression step(IntProgression progression, int step) {
      return RangesKt.step(progression, step);
   }

   /**
    * Example: until(0, 3) gives 0, 1, 2. It is empty when to is not above start.
    */
   public static IntRange until(int start, int to) {
      return RangesKt.until(start, to);
   }
}
