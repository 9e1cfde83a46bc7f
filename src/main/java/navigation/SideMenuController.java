package navigation;

import android.content.Context;
import android.util.Log;

import v.a_2;

public class SideMenuController extends a_2 {
  public SideMenuController(Context context) {
    super(context);
  }

  @Override
  public void K(int side, boolean animated) {
    // Any IllegalArgumentException from the superclass is logged as a warning and swallowed, so it
    // never reaches the caller.
    try {
      super.K(side, animated);
    } catch (IllegalArgumentException e) {
      Log.w("RNN", "Tried to open sideMenu, but it's not defined");
    }
  }

  @Override
  public void S(int tabIndex, int qShow) {
    // Only pass the value on when it differs from the current one.
    if (q(qShow) != tabIndex) {
      super.S(tabIndex, qShow);
    }
  }
}
