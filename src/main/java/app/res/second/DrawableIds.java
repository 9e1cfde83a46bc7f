/*
 * Holds seven drawable resource ids, rising from 0x7f0800d5 to 0x7f0800f3. All of them lie above
 * first.DrawableIds' 0x7f0800ba.
 */
package app.res.second;

/** Drawable resource ids. */
public abstract class DrawableIds {
    /**
     * 2131230933 is 0x7f0800d5, with the same type 0x08 as first.DrawableIds.
     */
    public static int entry1 = 2131230933;
    public static int entry2 = 2131230940;
    public static int entry3 = 2131230942;
    public static int entry4 = 2131230955;
    public static int entry5 = 2131230956;
    public static int entry6 = 2131230958;
    public static int entry7 = 2131230963;
}
