/*
 * Opening a side that has no drawer logs a warning instead of throwing. A lock-mode change is
 * passed to the base layout only when it alters that edge's mode.
 */
package navigation;

import android.content.Context;
import android.util.Log;

import androidx.drawerlayout.widget.DrawerLayout;

public class SideMenuController extends DrawerLayout {
  public SideMenuController(Context context) {
    super(context);
  }

  @Override
  public void openDrawer(int side, boolean animated) {
    try {
      super.openDrawer(side, animated);
    } catch (IllegalArgumentException e) {
      Log.w("RNN", "Tried to open sideMenu, but it's not defined");
    }
  }

  @Override
  public void setDrawerLockMode(int lockMode, int edgeGravity) {
    // Only pass the value on when it differs from the current one.
    if (getDrawerLockMode(edgeGravity) != lockMode) {
      super.setDrawerLockMode(lockMode, edgeGravity);
    }
  }
}
