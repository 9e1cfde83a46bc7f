/*
 * Holds thirty-three dimension resource ids of type 0x07 as plain int fields, written in decimal.
 */
package app.res.second;

/** Dimension resource ids. */
public abstract class DimenIds {
    /**
     * 2131165475 is 0x7f070123: package 0x7f, type 0x07, entry 0x123.
     */
    public static int entry1 = 2131165475;
    public static int entry2 = 2131165515;
    public static int entry3 = 2131165527;
    public static int entry4 = 2131165533;
    /**
     * entry4 through entry7 are consecutive, 0x7f07015d to 0x7f070160, so 2131165533 plus 3 gives
     * entry7.
     */
    public static int entry5 = 2131165534;
    public static int entry6 = 2131165535;
    public static int entry7 = 2131165536;
    /**
     * Names do not follow id order: entry8 is 0x7f070082, below entry1 through entry7. Code must
     * not assume ids rise with the entry number.
     */
    public static int entry8 = 2131165314;
    public static int entry9 = 2131165328;
    public static int entry10 = 2131165338;
    public static int entry11 = 2131165352;
    public static int entry12 = 2131165353;
    public static int entry13 = 2131165356;
    public static int entry14 = 2131165358;
    public static int entry15 = 2131165359;
    /**
     * From entry8 on, ids rise again, up to entry33 at 0x7f070121.
     */
    public static int entry16 = 2131165389;
    public static int entry17 = 2131165390;
    public static int entry18 = 2131165391;
    public static int entry19 = 2131165392;
    public static int entry20 = 2131165394;
    public static int entry21 = 2131165425;
    public static int entry22 = 2131165426;
    public static int entry23 = 2131165428;
    public static int entry24 = 2131165432;
    public static int entry25 = 2131165433;
    public static int entry26 = 2131165434;
    public static int entry27 = 2131165446;
    public static int entry28 = 2131165447;
    public static int entry29 = 2131165448;
    public static int entry30 = 2131165449;
    public static int entry31 = 2131165450;
    public static int entry32 = 2131165472;
    /**
     * entry33 (0x7f070121) is still just below entry1 (0x7f070123), so the highest ids here are
     * entry1 through entry7.
     */
    public static int entry33 = 2131165473;
}
