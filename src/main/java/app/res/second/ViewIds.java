/*
 * Holds twenty-six view id resource ids of type 0x0a as plain int fields.
 */
package app.res.second;

/** View id resource ids. */
public abstract class ViewIds {
    /**
     * 2131361914 is 0x7f0a007a: type 0x0a, entry 0x7a. Ids are not contiguous (entry2 is
     * 0x7f0a008f), so one entry cannot be found by adding an offset to another.
     */
    public static int entry1 = 2131361914;
    public static int entry2 = 2131361935;
    public static int entry3 = 2131361956;
    public static int entry4 = 2131361957;
    /**
     * entry4 is 0x7f0a00a5 and entry5 is 0x7f0a0111. entry5 through entry14 fill 0x111 to 0x11c
     * except 0x112 and 0x117.
     */
    public static int entry5 = 2131362065;
    public static int entry6 = 2131362067;
    public static int entry7 = 2131362068;
    public static int entry8 = 2131362069;
    public static int entry9 = 2131362070;
    public static int entry10 = 2131362072;
    public static int entry11 = 2131362073;
    public static int entry12 = 2131362074;
    public static int entry13 = 2131362075;
    public static int entry14 = 2131362076;
    public static int entry15 = 2131362079;
    public static int entry16 = 2131362085;
    public static int entry17 = 2131362087;
    public static int entry18 = 2131362091;
    /**
     * entry19 (0x7f0a0189) and entry20 (0x7f0a018a) are adjacent, after a gap from entry18's
     * 0x7f0a012b.
     */
    public static int entry19 = 2131362185;
    public static int entry20 = 2131362186;
    /**
     * entry21 through entry26 run consecutively, from 0x7f0a01c2 to 0x7f0a01c7.
     */
    public static int entry21 = 2131362242;
    public static int entry22 = 2131362243;
    public static int entry23 = 2131362244;
    public static int entry24 = 2131362245;
    public static int entry25 = 2131362246;
    public static int entry26 = 2131362247;
}
