/*
 * Holds five color resource ids of type 0x06 as plain int fields. They rise with the entry number,
 * from 0x7f060092 to 0x7f06012a.
 */
package app.res.second;

/** Color resource ids. */
public abstract class ColorIds {
    /**
     * 2131099794 is 0x7f060092: type 0x06, entry 0x92.
     */
    public static int entry1 = 2131099794;
    public static int entry2 = 2131099924;
    public static int entry3 = 2131099942;
    public static int entry4 = 2131099943;
    public static int entry5 = 2131099946;
}
