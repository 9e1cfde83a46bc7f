package ic;

import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

/**
 * Every method passes its arguments unchanged to the same-named static in i_2 and returns that
 * result, so any behaviour lives there.
 */
public abstract class g_2 extends i_2 {
   public static float b(float a, float b) {
      return i_2.b(a, b);
   }

   public static int c(int a, int b) {
      return i_2.c(a, b);
   }

   public static float d(float a, float b) {
      return i_2.d(a, b);
   }

   public static int e(int a, int b) {
      return i_2.e(a, b);
   }

   public static long f(long a, long b) {
      return i_2.f(a, b);
   }

   public static int g(int value, int minimumValue, int maximumValue) {
      return i_2.g(value, minimumValue, maximumValue);
   }

   public static IntProgression h(int $receiver, int to) {
      return i_2.h($receiver, to);
   }

   public static IntProgression i(IntProgression $receiver, int step) {
      return i_2.i($receiver, step);
   }

   public static IntRange j(int $receiver, int to) {
      return i_2.j($receiver, to);
   }
}
