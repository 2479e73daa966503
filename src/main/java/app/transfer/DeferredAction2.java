/*
 * Deferred action whose kind, fixed at construction, picks one of five behaviours over an untyped
 * payload and an integer. Kind 0 reports whether a dispatcher slot should be abandoned. Kind 1
 * sends localized 'bol.gizliIpucu' text, with n set to the integer, to a ScreenState. Kind 2
 * passes the scope and a LimitErrorReporter built from the integer to Y3.B_2.w. Kind 3 returns the
 * result of AracKomutlari.execute. Any other kind stores a telemetry interval in seconds in
 * settings.
 */
package app.transfer;

import app.byd.ui.LimitErrorReporter;
import app.torvetro.arac.byd.AracKomutlari;
import app.input.MediaUtilsKt;
import app.climate.theme.ScreenState;
import app.tracker.SettingsStore;
import app.tracker.TelemetryPayload;

import java.util.LinkedHashMap;

public final class DeferredAction2 implements kotlin.jvm.functions.Function0<Object> {

    public final int kind;

    public final Object payload;

    public final int index;

    /**
     * The payload's type must match the kind: CommandDispatcher for 0, ScreenState for 1,
     * CoroutineScope for 2 and SettingsStore for the default. A mismatch only throws
     * ClassCastException when invoke runs.
     */
    public DeferredAction2(Object payload, int index, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        boolean z;
        switch (this.kind) {
            case 0: {
                // True once the session is closed or its slot is no longer held.
                CommandDispatcher commandDispatcher = (CommandDispatcher) this.payload;
                int slot = this.index;
                if (!commandDispatcher.authenticated && !commandDispatcher.closed) {
                    TimedLruCache slots = commandDispatcher.slots;
                    boolean containsKey;
                    synchronized (slots) {
                        // Locks the slot cache itself, because entries is a shared LinkedHashMap.
                        containsKey = ((LinkedHashMap) slots.entries).containsKey(slot);
                    }
                    z = !containsKey;
                } else {
                    z = true;
                }
                return Boolean.valueOf(z);
            }
            case 1: {
                String localize = MediaUtilsKt.localize("bol.gizliIpucu", new kotlin.Pair[]{new kotlin.Pair("n", Integer.valueOf(this.index))});
                ScreenState screenState = (ScreenState) this.payload;
                screenState.sendText(localize);
                return kotlin.Unit.INSTANCE;
            }
            case 2:
                Y3.B_2.w((kotlinx.coroutines.CoroutineScope) this.payload, null, null, new LimitErrorReporter(this.index, null), 3);
                return kotlin.Unit.INSTANCE;
            case 3:
                return AracKomutlari.execute(this.index, this.payload);
            default: {
                SettingsStore settingsStore = (SettingsStore) this.payload;
                int seconds = this.index;
                // Holding the store's lock keeps the check and the write together.
                synchronized (settingsStore) {
                    // Only values in INTERVAL_OPTIONS are accepted; any other value throws
                    // IllegalArgumentException and nothing is written.
                    if (TelemetryPayload.INTERVAL_OPTIONS.contains(Integer.valueOf(seconds))) {
                        // commit() writes synchronously, and a false return is turned into an
                        // IllegalStateException.
                        if (!settingsStore.prefs.edit().putInt("aralikSn", seconds).commit()) {
                            throw new IllegalStateException("Check failed.".toString());
                        }
                    } else {
                        throw new IllegalArgumentException("Failed requirement.".toString());
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
