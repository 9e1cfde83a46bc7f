/*
 * Tests SideMenuController under Robolectric: opening a side that has no drawer view must be
 * logged under the tag "RNN" instead of throwing, and setDrawerLockMode must pass a lock mode on
 * only when it differs from the current one, since DrawerLayout closes an open drawer whenever it
 * is locked closed.
 */
package navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SideMenuControllerTest {
  @Test
  public void openingAnUndefinedSideIsLoggedNotThrown() {
    // The controller gets no child views, so neither side has a drawer.
    SideMenuController menu = new SideMenuController(RuntimeEnvironment.getApplication());
    menu.openDrawer(Gravity.LEFT, false);
    // ShadowLog captures Android log calls, so the test can read the first message under the tag.
    assertTrue(ShadowLog.getLogsForTag("RNN").get(0).msg.contains("not defined"));
  }

  @Test
  public void lockModeIsSetOnlyWhenItDiffers() {
    SideMenuController menu = new SideMenuController(RuntimeEnvironment.getApplication());
    View drawer = new View(RuntimeEnvironment.getApplication());
    // The LEFT gravity in the layout params makes this view the left drawer.
    menu.addView(drawer, new DrawerLayout.LayoutParams(100, 100, Gravity.LEFT));

    menu.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
    assertEquals(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, menu.getDrawerLockMode(Gravity.LEFT));
    // A drawer locked closed can still be opened from code, which sets up the open state the
    // repeated lock must leave alone.
    menu.openDrawer(Gravity.LEFT, false);
    // The same mode again is not passed on, so the drawer is not closed by it.
    menu.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
    assertTrue(menu.isDrawerOpen(Gravity.LEFT));

    // Going through LOCKED_OPEN makes the next LOCKED_CLOSED a real change, so it reaches the
    // layout and closes the drawer.
    menu.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN, Gravity.LEFT);
    menu.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED, Gravity.LEFT);
    assertFalse(menu.isDrawerOpen(Gravity.LEFT));
  }
}
