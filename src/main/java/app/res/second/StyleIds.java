/*
 * Holds seventeen style resource ids of type 0x13 as plain int fields, written in decimal.
 */
package app.res.second;

/** Style resource ids. */
public abstract class StyleIds {
    /**
     * 2131951930 is 0x7f13013a: type 0x13, entry 0x13a.
     */
    public static int entry1 = 2131951930;
    public static int entry2 = 2131951994;
    public static int entry3 = 2131951995;
    /**
     * A wide jump: entry3 is 0x7f13017b and entry4 is 0x7f13026a.
     */
    public static int entry4 = 2131952234;
    public static int entry5 = 2131952236;
    public static int entry6 = 2131952242;
    public static int entry7 = 2131952243;
    public static int entry8 = 2131952255;
    public static int entry9 = 2131952256;
    public static int entry10 = 2131952264;
    public static int entry11 = 2131952282;
    /**
     * This entry is out of order: entry12 (0x7f130296) is below entry11 (0x7f13029a).
     */
    public static int entry12 = 2131952278;
    /**
     * entry13 is 0x7f13029b, directly after entry11's 0x7f13029a, so the order holds again once
     * entry12 is skipped.
     */
    public static int entry13 = 2131952283;
    public static int entry14 = 2131952284;
    public static int entry15 = 2131952287;
    public static int entry16 = 2131952291;
    public static int entry17 = 2131952335;
}
