package app.res.first;

/** Drawable resource ids. */
public abstract class DrawableIds {
    /**
     * Type byte 0x08 is the same as the drawable ids in second.DrawableIds, e.g. 0x7f0800d5.
     */
    public static int entry1 = 0x7f0800ba;
}
