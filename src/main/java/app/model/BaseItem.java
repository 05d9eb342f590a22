package app.model;

/**
 * Abstract list row carrying a title and a type tag taken from the TYPE constants.
 */
public abstract class BaseItem {
    public static final int TYPE_HEADER = 0;

    public static final int TYPE_ITEM = 1;

    public static final int TYPE_FOOTER = 2;

    public int type;

    public String title;
}
