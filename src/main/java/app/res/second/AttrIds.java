/*
 * Holds thirty attribute resource ids as plain int fields in decimal, all with type 0x04.
 */
package app.res.second;

/** Attribute resource ids. */
public abstract class AttrIds {
    /**
     * Decimal form of 0xPPTTEEEE: 2130969461 is 0x7f040375, so package 0x7f, type 0x04, entry
     * 0x375. These fields are not final, so they are not compile-time constants and cannot be
     * switch case labels.
     */
    public static int entry1 = 2130969461;
    /**
     * entry2 is 0x7f040383: taking away 0x7f040000 (2130968576) leaves 899, which is 0x383.
     */
    public static int entry2 = 2130969475;
    public static int entry3 = 2130969478;
    public static int entry4 = 2130969508;
    /**
     * Names do not follow id order. entry5 is 0x7f040033, which is below entry1.
     */
    public static int entry5 = 2130968627;
    /**
     * From entry5 on, ids rise with the names again. entry6 is 0x7f040039, six above entry5.
     */
    public static int entry6 = 2130968633;
    public static int entry7 = 2130968658;
    public static int entry8 = 2130968679;
    public static int entry9 = 2130968718;
    public static int entry10 = 2130968729;
    public static int entry11 = 2130968744;
    public static int entry12 = 2130968765;
    public static int entry13 = 2130968766;
    public static int entry14 = 2130968774;
    public static int entry15 = 2130968775;
    public static int entry16 = 2130968778;
    public static int entry17 = 2130968782;
    public static int entry18 = 2130968878;
    public static int entry19 = 2130968880;
    public static int entry20 = 2130968881;
    public static int entry21 = 2130969020;
    public static int entry22 = 2130969165;
    public static int entry23 = 2130969175;
    public static int entry24 = 2130969178;
    public static int entry25 = 2130969311;
    public static int entry26 = 2130969393;
    public static int entry27 = 2130969394;
    public static int entry28 = 2130969396;
    public static int entry29 = 2130969397;
    /**
     * entry30 is 0x7f040361, still below entry1's 0x375, so entry1 through entry4 hold the four
     * highest ids here.
     */
    public static int entry30 = 2130969441;
}
