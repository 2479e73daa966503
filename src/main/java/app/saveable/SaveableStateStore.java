package app.saveable;

import B.z_2;

import K.W_2;
import K.p_2;
import K.t0_2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SaveableStateStore implements T.c_2 {
    public static final z_2 stateSaver;
    public SaveableRegistry parentRegistry;
    public final Map savedStates;
    public final LinkedHashMap entries;

    static {
        T.d_2 first = T.d_2.i;
        T.e_2 second = T.e_2.i;
        stateSaver = new z_2(first, 16, second);
    }

    public SaveableStateStore(Map map) {
        this.savedStates = map;
        this.entries = new LinkedHashMap();
    }

    @Override
    public final void d(Object obj) {
        RegistryEntry registryEntry = (RegistryEntry) this.entries.get(obj);
        if (registryEntry != null) {
            registryEntry.shouldSave = false;
        } else {
            this.savedStates.remove(obj);
        }
    }

    @Override
    public final void e(Object obj, S.a_2 content, p_2 composer, int changedFlags) {
        composer.a0(-1198538093);
        int dirty;
        // Each argument has a field in changedFlags. If the caller gave no state for it, it is
        // worked out here: 4 means changed, 2 means unchanged.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.i(obj) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= composer.i(content) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            dirty |= composer.i(this) ? 256 : 128;
        }
        // If no argument changed and the composer allows skipping, the body is skipped.
        if ((dirty & 147) == 146 && composer.D()) {
            composer.S();
        } else {
            composer.b0(obj);
            Object cached = composer.N();
            W_2 emptyMarker = K.l_2.a;
            if (cached == emptyMarker) {
                SaveableRegistry saveableRegistry = this.parentRegistry;
                // The key is checked only when its entry is first created. With no parent
                // registry, any key is accepted.
                if (!(saveableRegistry == null ? true : saveableRegistry.isSupported(obj))) {
                    throw new IllegalArgumentException(("Type of the key " + obj + " is not supported. On Android you can only use types which can be stored inside the Bundle.").toString());
                }
                // Remembered in the composition, so the same entry and its registry survive
                // recomposition.
                cached = new RegistryEntry(this, obj);
                composer.i0(cached);
            }
            RegistryEntry registryEntry = (RegistryEntry) cached;
            // content runs with this entry's registry provided to it.
            K.d_2.a(T.m_2.a.a(registryEntry.registry), content, composer, (dirty & 112) | 8);
            A3.o_2 unit = A3.o_2.a;
            boolean depsChanged = composer.i(this) | composer.i(obj) | composer.i(registryEntry);
            Object effect = composer.N();
            // The effect is rebuilt when the store, key or entry change, or on first composition.
            if (depsChanged || effect == emptyMarker) {
                effect = new D.n_2(this, obj, registryEntry, 2);
                composer.i0(effect);
            }
            K.d_2.c(unit, (O3.c_2) effect, composer);
            if (composer.x && composer.F.i == composer.y) {
                composer.y = -1;
                composer.x = false;
            }
            composer.q(false);
        }
        t0_2 recomposeScope = composer.v();
        if (recomposeScope != null) {
            // On recomposition, this method is called again with the same arguments.
            recomposeScope.d = new D.a_2(this, obj, content, changedFlags, 2);
        }
    }
}
