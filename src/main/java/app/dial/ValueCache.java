package app.dial;

import java.util.HashMap;
import java.util.IdentityHashMap;

/** Kimlik ve anahtar tabanlı önbellek tabloları. */
public final class ValueCache {
    /**
     * Identity maps match keys by reference. The HashMaps match by equals and hashCode.
     */
    public final IdentityHashMap identityValues = new IdentityHashMap<>();
    public final HashMap keyMap = new HashMap<>();
    public final IdentityHashMap identityIndex = new IdentityHashMap<>();
    public final IdentityHashMap identityCache = new IdentityHashMap<>();
    public final HashMap stringMap = new HashMap<>();
    public final HashMap nameMap = new HashMap<>();
}
