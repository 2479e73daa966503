/*
 * Builds a callback that applies one on/off setting chosen by the variant. 0 passes the negated
 * flag to DividerLayout.setWidgetEnabled. 1 and 2 return the result of AracKomutlari.sendCommand
 * and YerelKontrol.apply. 3 calls durdur or baslat on AnahtarGozlemi. The remaining variants write
 * the flag under a SharedPreferences key and then increase PreferenceStore.revisionFlow by one.
 * The two constructors differ only in whether context or enabled comes first, and both store the
 * same fields.
 */
package app.torvetro.ui;

import android.content.Context;

import kotlin.jvm.functions.Function0;
import app.rssi.observer.BluetoothMonitor;
import app.rssi.observer.PreferenceStore;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.torvetro.arac.byd.AnahtarGozlemi;
import app.torvetro.arac.byd.AracKomutlari;
import app.torvetro.arac.byd.YerelKontrol;
import kotlin.Unit;

public final class SettingToggleAction implements Function0<Object> {
    public final int variant;
    public final Context context;
    public final boolean enabled;

    public SettingToggleAction(Context context, boolean enabled, int variant) {
        this.variant = variant;
        this.context = context;
        this.enabled = enabled;
    }

    public SettingToggleAction(boolean enabled, Context context, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        boolean z = this.enabled;
        Context context = this.context;
        switch (variant) {
            case 0:
                // Negated on purpose: enabled true calls setWidgetEnabled with false, and enabled
                // false calls it with true.
                DividerLayout.INSTANCE.setWidgetEnabled(context, !z);
                return unit;
            case 1:
                // Variants 1 and 2 return whatever the helper returns instead of Unit.
                return AracKomutlari.sendCommand(context, z);
            case 2:
                return YerelKontrol.apply(context, z);
            case 3:
                {
                    AnahtarGozlemi anahtarGozlemi = AnahtarGozlemi.INSTANCE;
                    // true calls durdur with no arguments; false calls baslat with the context.
                    if (z) {
                        anahtarGozlemi.durdur();
                    } else {
                        anahtarGozlemi.baslat(context);
                    }
                    return unit;
                }
            case 4:
                {
                    // commit writes synchronously and returns false when the write fails. That
                    // false becomes IllegalStateException, so the revision is bumped only after
                    // the value has been stored.
                    if (!BluetoothMonitor.createBluetoothReader(context).prefs.edit().putBoolean("aracArasin", z).commit()) {
                        throw new IllegalStateException("Check failed.".toString());
                    }
                    // Bump the revision so observers reload the preferences
                    MutableStateFlow stateHolder = PreferenceStore.revisionFlow;
                    // Example: a revision of 4 becomes 5. The cast to Number expects the flow to
                    // hold a number.
                    stateHolder.setValue(Integer.valueOf(((Number) stateHolder.getValue()).intValue() + 1));
                    return unit;
                }
            case 5:
                {
                    // The store is kept in a local here, as in the default branch, so
                    // markPreferenceChanged can be called after the bump; variants 4 and 6 never
                    // call it.
                    PreferenceStore cls = BluetoothMonitor.createBluetoothReader(context);
                    if (!cls.prefs.edit().putBoolean("evde", z).commit()) {
                        throw new IllegalStateException("Check failed.".toString());
                    }
                    MutableStateFlow stateHolder = PreferenceStore.revisionFlow;
                    stateHolder.setValue(Integer.valueOf(((Number) stateHolder.getValue()).intValue() + 1));
                    cls.markPreferenceChanged();
                    return unit;
                }
            case 6:
                {
                    if (!BluetoothMonitor.createBluetoothReader(context).prefs.edit().putBoolean("btAcikTut", z).commit()) {
                        throw new IllegalStateException("Check failed.".toString());
                    }
                    MutableStateFlow stateHolder = PreferenceStore.revisionFlow;
                    stateHolder.setValue(Integer.valueOf(((Number) stateHolder.getValue()).intValue() + 1));
                    return unit;
                }
            // Reached by 7 and by every value outside 0 to 6, and writes the "gece" key.
            default:
                {
                    PreferenceStore cls = BluetoothMonitor.createBluetoothReader(context);
                    if (!cls.prefs.edit().putBoolean("gece", z).commit()) {
                        throw new IllegalStateException("Check failed.".toString());
                    }
                    MutableStateFlow stateHolder = PreferenceStore.revisionFlow;
                    stateHolder.setValue(Integer.valueOf(((Number) stateHolder.getValue()).intValue() + 1));
                    cls.markPreferenceChanged();
                    return unit;
                }
        }
    }
}
