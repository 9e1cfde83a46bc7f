/*
 * Holds two integer resource ids of type 0x0b as plain int fields.
 */
package app.res.second;

/** Integer resource ids. */
public abstract class IntegerIds {
    /**
     * 2131427330 is 0x7f0b0002: type 0x0b, entry 0x02.
     */
    public static int entry1 = 2131427330;
    /**
     * 2131427343 is 0x7f0b000f, entry 0x0f.
     */
    public static int entry2 = 2131427343;
}
