/*
 * Click action that applies one integer setting with a captured context. The variant selects the
 * target: the gauge size preference, one of two vehicle command calls, or the Bluetooth search
 * interval stored in preferences.
 */
package app.byd.ui;

import android.content.Context;

import app.torvetro.arac.byd.AracKomutlari;
import app.torvetro.arac.gosterge.GaugeAssistController;
import app.rssi.observer.BluetoothMonitor;
import app.rssi.observer.PreferenceStore;
import app.rssi.observer.SearchIntervals;

public final class ContextCommandLambda implements kotlin.jvm.functions.Function0<Object> {
    public final Context commandContext;
    public final int commandValue;
    public final int directoryBytes;

    public ContextCommandLambda(Context context, int i, int i2) {
        this.directoryBytes = i2;
        this.commandContext = context;
        this.commandValue = i;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int i = this.commandValue;
        Context context = this.commandContext;
        int i2 = this.directoryBytes;
        // Variants 1 and 2 return whatever AracKomutlari returns. All other variants return Unit.
        switch (i2) {
            case 0:
                GaugeAssistController gaugeAssistController = GaugeAssistController.INSTANCE;
                GaugeAssistController.setSizePreference(context, i);
                break;
            case 1:
                return AracKomutlari.setCommand(context, i);
            case 2:
                return AracKomutlari.setCommandPlain(context, i);
            default:
                BluetoothMonitor bluetoothMonitor = BluetoothMonitor.INSTANCE;
                PreferenceStore preferenceStore = BluetoothMonitor.createBluetoothReader(context);
                // Only values listed in SearchIntervals.VALUES are accepted. Any other value
                // throws IllegalArgumentException before anything is written.
                if (!SearchIntervals.VALUES.contains(i)) {
                    throw new IllegalArgumentException("Failed requirement.");
                }
                // commit() writes synchronously and reports success. A false result throws
                // IllegalStateException, and in that case the revision is not bumped.
                if (!preferenceStore.prefs.edit().putInt("aramaAralikSn", i).commit()) {
                    throw new IllegalStateException("Check failed.");
                }
                kotlinx.coroutines.flow.MutableStateFlow revisionFlow = PreferenceStore.revisionFlow;
                // The revision is raised by one only after a successful write, so observers of
                // revisionFlow are told of the change after the value is stored. For example, 4
                // becomes 5.
                revisionFlow.setValue(Integer.valueOf(((Number) revisionFlow.getValue()).intValue() + 1));
                break;
        }
        return unit;
    }
}
