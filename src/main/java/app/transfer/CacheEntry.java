/*
 * Pairs a string key with a list of items, which are stored as given.
 */
package app.transfer;

import java.util.ArrayList;

public final class CacheEntry {
    public final ArrayList items;
    public final String key;

    public CacheEntry(String str, ArrayList items) {
        this.items = items;
        this.key = str;
    }
}
