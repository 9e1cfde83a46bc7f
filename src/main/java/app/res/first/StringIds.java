/*
 * Holds fifteen string resource ids as plain int fields, all in package 0x7f with type 0x12.
 */
package app.res.first;

/** String resource ids. */
public abstract class StringIds {
    /**
     * Layout is 0xPPTTEEEE: package 0x7f, type 0x12, entry 0x41. second.StringIds uses the same
     * type, and no value appears in both.
     */
    public static int entry1  = 0x7f120041;
    public static int entry2  = 0x7f120042;
    public static int entry3  = 0x7f120043;
    public static int entry4  = 0x7f120044;
    public static int entry5  = 0x7f120045;
    public static int entry6  = 0x7f120046;
    public static int entry7  = 0x7f120047;
    public static int entry8  = 0x7f120048;
    /**
     * The run skips 0x49: entry8 is 0x7f120048 and entry9 is 0x7f12004a. Neither this table nor
     * second.StringIds has entry 0x49.
     */
    public static int entry9  = 0x7f12004a;
    public static int entry10 = 0x7f12004b;
    public static int entry11 = 0x7f12004c;
    public static int entry12 = 0x7f12004d;
    public static int entry13 = 0x7f12004e;
    public static int entry14 = 0x7f12004f;
    public static int entry15 = 0x7f120050;
}
