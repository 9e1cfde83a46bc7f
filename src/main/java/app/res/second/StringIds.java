/*
 * Holds seventeen string resource ids as plain int fields, rising with the entry number.
 */
package app.res.second;

/** String resource ids. */
public abstract class StringIds {
    /**
     * 2131886139 is 0x7f12003b, with the same string type 0x12 as first.StringIds. This table
     * jumps from 0x3f to 0x56 around first.StringIds' 0x41 to 0x50.
     */
    public static int entry1 = 2131886139;
    public static int entry2 = 2131886140;
    public static int entry3 = 2131886141;
    public static int entry4 = 2131886143;
    /**
     * entry4 is 0x7f12003f and entry5 is 0x7f120056, which gives the jump. Entries 0x40 and 0x51
     * to 0x55 are in neither string table.
     */
    public static int entry5 = 2131886166;
    public static int entry6 = 2131886167;
    public static int entry7 = 2131886186;
    public static int entry8 = 2131886187;
    public static int entry9 = 2131886188;
    public static int entry10 = 2131886191;
    public static int entry11 = 2131886197;
    public static int entry12 = 2131886202;
    public static int entry13 = 2131886216;
    public static int entry14 = 2131886217;
    public static int entry15 = 2131886218;
    public static int entry16 = 2131886219;
    /**
     * entry13 through entry17 run consecutively, from 0x7f120088 to 0x7f12008c.
     */
    public static int entry17 = 2131886220;
}
