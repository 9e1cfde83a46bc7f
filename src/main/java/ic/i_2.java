package ic;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/** The range helpers of kotlin-stdlib under the names that g_2 calls. */
public abstract class i_2 {
   public static float b(float a, float b) {
      return RangesKt.coerceAtLeast(a, b);
   }

   public static int c(int a, int b) {
      return RangesKt.coerceAtLeast(a, b);
   }

   public static float d(float a, float b) {
      return RangesKt.coerceAtMost(a, b);
   }

   public static int e(int a, int b) {
      return RangesKt.coerceAtMost(a, b);
   }

   public static long f(long a, long b) {
      return RangesKt.coerceAtMost(a, b);
   }

   public static int g(int value, int minimumValue, int maximumValue) {
      return RangesKt.coerceIn(value, minimumValue, maximumValue);
   }

   public static IntProgression h(int $receiver, int to) {
      return RangesKt.downTo($receiver, to);
   }

   public static IntProgression i(IntProgression $receiver, int step) {
      return RangesKt.step($receiver, step);
   }

   public static IntRange j(int $receiver, int to) {
      return RangesKt.until($receiver, to);
   }
}
