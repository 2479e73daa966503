/*
 * A LinkedHashMap in access order that keeps at most config.size entries, from String keys to
 * CacheEntry values. Lookups and removals given keys or values of any other type return null,
 * false or the default, and leave the map as it was.
 */
package app.transfer;

import java.util.LinkedHashMap;
import java.util.Map;

public final class LruCache2 extends LinkedHashMap {
    public final UsageLog config;

    public LruCache2(UsageLog usageLog) {
        // The third argument, true, selects access order, so each successful get moves the entry
        // to the end and eviction drops the entry read least recently.
        super(16, 0.75f, true);
        this.config = usageLog;
    }

    /**
     * LinkedHashMap calls this after each insert. With size 2, putting a, b, reading a and then
     * putting c evicts b.
     */
    @Override
    public final boolean removeEldestEntry(Map.Entry entry) {
        return super.size() > this.config.size;
    }

    @Override
    public final Object remove(Object obj) {
        if (obj instanceof String) {
            return (CacheEntry) super.remove((String) obj);
        }
        return null;
    }

    @Override
    public final boolean remove(Object obj, Object obj2) {
        if ((obj instanceof String) && (obj2 instanceof CacheEntry)) {
            return super.remove((String) obj, (CacheEntry) obj2);
        }
        return false;
    }

    @Override
    public final boolean containsKey(Object obj) {
        if (obj instanceof String) {
            return super.containsKey((String) obj);
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object obj) {
        if (obj instanceof CacheEntry) {
            return super.containsValue((CacheEntry) obj);
        }
        return false;
    }

    @Override
    public final Object get(Object obj) {
        if (obj instanceof String) {
            return (CacheEntry) super.get((String) obj);
        }
        return null;
    }

    /**
     * For a String key the default is cast to CacheEntry, so it must be a CacheEntry or null
     * there.
     */
    @Override
    public final Object getOrDefault(Object obj, Object defaultValue) {
        if (obj instanceof String) {
            return (CacheEntry) super.getOrDefault((String) obj, (CacheEntry) defaultValue);
        }
        return defaultValue;
    }
}
