/*
 * Holds thirteen layout resource ids as plain int fields, rising with the entry number.
 */
package app.res.second;

/** Layout resource ids. */
public abstract class LayoutIds {
    /**
     * 2131558439 is 0x7f0d0027: package 0x7f, type 0x0d, entry 0x27. No other table here uses type
     * 0x0d.
     */
    public static int entry1 = 2131558439;
    public static int entry2 = 2131558440;
    /**
     * Gaps appear between entries. entry2 is 0x7f0d0028 and entry3 is 0x7f0d002f, and the table
     * ends with entry13 at 0x7f0d0048.
     */
    public static int entry3 = 2131558447;
    public static int entry4 = 2131558448;
    public static int entry5 = 2131558449;
    public static int entry6 = 2131558458;
    public static int entry7 = 2131558459;
    public static int entry8 = 2131558461;
    public static int entry9 = 2131558463;
    public static int entry10 = 2131558466;
    public static int entry11 = 2131558467;
    public static int entry12 = 2131558471;
    public static int entry13 = 2131558472;
}
