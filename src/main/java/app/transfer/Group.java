/*
 * A CategoryIds subtype that holds a width, a height and a list of items.
 */
package app.transfer;

import java.util.ArrayList;

public final class Group extends CategoryIds {
    public final int width;
    public final int height;
    public final ArrayList items;

    public Group(int width, int height, ArrayList items) {
        this.width = width;
        this.height = height;
        this.items = items;
    }
}
