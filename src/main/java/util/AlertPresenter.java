/*
 * Shows a simple OK-only alert. A null activity makes the call a no-op, so callers can pass the
 * current activity without checking it first.
 */
package util;

import android.app.Activity;
import android.app.AlertDialog;

public class AlertPresenter {
    /** Shows the texts in an AlertDialog on the activity; without one there is nothing to show on. */
    public static void show(Activity activity, String title, String message) {
        if (activity == null) {
            return;
        }
        // The OK button has a null listener, so pressing it only dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
