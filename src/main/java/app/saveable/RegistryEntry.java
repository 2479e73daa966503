/*
 * Holds one key's saved-state record: it starts out marked for saving and builds its registry from
 * the map stored under that key in the store.
 */
package app.saveable;

import java.util.Map;

public final class RegistryEntry {
    public final Object key;
    public boolean shouldSave;
    public final T.l_2 registry;

    public RegistryEntry(SaveableStateStore store, Object key) {
        this.key = key;
        this.shouldSave = true;
        Map map = (Map) store.savedStates.get(key);
        A0.i_2 validator = new A0.i_2(store, 12);
        this.registry = new T.l_2(map, validator);
    }
}
