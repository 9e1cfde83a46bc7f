/*
 * Rejects a device that looks rooted. ensureNotRooted first checks the build tags for test-keys,
 * then probes a fixed list of su locations. It throws RootedDeviceException naming the first
 * match, and returns normally only when neither check matches.
 */
package util;

import android.os.Build;

import java.io.File;

/** A device counts as rooted when it runs a test-keys build or has an su binary. */
public class RootDetection {
    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/system/bin/failsafe/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su",
            "/su/bin/su", "/system/app/Superuser.apk"
    };

    public static void ensureNotRooted() throws RootedDeviceException {
        if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
            throw new RootedDeviceException("Build signed with test-keys");
        }
        // Stops at the first path that exists, so the message names one location even when several
        // are present.
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                throw new RootedDeviceException("Found " + path);
            }
        }
    }
}
