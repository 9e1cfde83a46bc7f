/*
 * Checked exception carrying the reason a device was judged rooted.
 */
package util;

public class RootedDeviceException extends Exception {
    public RootedDeviceException(String message) {
        super(message);
    }
}
