/*
 * Keeps saved state per key in one map and lets composed content restore from it. The composable e
 * remembers one RegistryEntry per key. It rejects the key when parentRegistry reports its type as
 * unsupported. It then passes the entry's registry to content and registers an effect built from
 * the store, the key and the entry. d forgets a key: a key with an entry in entries is only marked
 * not to save, while any other key loses its stored state at once.
 */
package app.saveable;

import androidx.compose.runtime.saveable.Saver;

import K.W_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import java.util.LinkedHashMap;
import java.util.Map;
import androidx.compose.runtime.internal.ComposableLambda;

public final class SaveableStateStore implements T.c_2 {
    public static final Saver stateSaver;
    /**
     * May be null, in which case e accepts any key type.
     */
    public SaveableRegistry parentRegistry;
    /**
     * Stored state per key. A new RegistryEntry reads from it, and d removes keys that have no
     * entry.
     */
    public final Map savedStates;
    public final LinkedHashMap entries;

    static {
        T.d_2 first = T.d_2.i;
        T.e_2 second = T.e_2.i;
        stateSaver = new Saver(first, 16, second);
    }

    public SaveableStateStore(Map map) {
        this.savedStates = map;
        this.entries = new LinkedHashMap();
    }

    @Override
    public final void d(Object obj) {
        RegistryEntry registryEntry = (RegistryEntry) this.entries.get(obj);
        // A key that has an entry keeps its entry but stops saving. Without an entry, the stored
        // state is discarded right away.
        if (registryEntry != null) {
            registryEntry.shouldSave = false;
        } else {
            this.savedStates.remove(obj);
        }
    }

    @Override
    public final void e(Object obj, ComposableLambda content, Composer composer, int changedFlags) {
        composer.startRestartGroup(-1198538093);
        int dirty;
        // Each two-bit group of changedFlags (mask 6 for the key, 48 for content, 384 for the
        // store) is filled in only when the caller left it at zero. The values 4, 32 and 256 mean
        // changed; 2, 16 and 128 mean unchanged.
        if ((changedFlags & 6) == 0) {
            dirty = (composer.changedInstance(obj) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= composer.changedInstance(content) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            dirty |= composer.changedInstance(this) ? 256 : 128;
        }
        // Mask 147 covers the three unchanged bits plus bit 1. For example, 2|16|128 = 146, so the
        // body is skipped only when no input changed and the composer allows skipping.
        if ((dirty & 147) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.b0(obj);
            Object cached = composer.rememberedValue();
            Object emptyMarker = Composer.Companion.getEmpty();
            // An entry is created only when nothing is remembered yet in this key's group, so
            // later recompositions reuse the same RegistryEntry.
            if (cached == emptyMarker) {
                SaveableRegistry saveableRegistry = this.parentRegistry;
                // A null parentRegistry counts as supporting every key.
                if (!(saveableRegistry == null ? true : saveableRegistry.isSupported(obj))) {
                    throw new IllegalArgumentException(("Type of the key " + obj + " is not supported. On Android you can only use types which can be stored inside the Bundle.").toString());
                }
                cached = new RegistryEntry(this, obj);
                composer.updateRememberedValue(cached);
            }
            RegistryEntry registryEntry = (RegistryEntry) cached;
            K.d_2.a(T.m_2.a.a(registryEntry.registry), content, composer, (dirty & 112) | 8);
            kotlin.Unit unit = kotlin.Unit.INSTANCE;
            boolean depsChanged = composer.changedInstance(this) | composer.changedInstance(obj) | composer.changedInstance(registryEntry);
            Object effect = composer.rememberedValue();
            // The effect is rebuilt when the store, key or entry instance changes, so it does not
            // keep referring to an earlier entry.
            if (depsChanged || effect == emptyMarker) {
                effect = new D.n_2(this, obj, registryEntry, 2);
                composer.updateRememberedValue(effect);
            }
            K.d_2.c(unit, (kotlin.jvm.functions.Function1) effect, composer);
            if (composer.x && composer.F.i == composer.y) {
                composer.y = -1;
                composer.x = false;
            }
            composer.endReplaceGroup();
        }
        ScopeUpdateScope recomposeScope = composer.endRestartGroup();
        if (recomposeScope != null) {
            recomposeScope.updateScope(new D.a_2(this, obj, content, changedFlags, 2));
        }
    }
}
