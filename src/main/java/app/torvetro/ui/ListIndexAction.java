/*
 * Applies one list-index edit as a no-argument callback: stepping a recording setting through a
 * fixed list of choices, removing one stored scene item, or setting one end of a Bluetooth night
 * window. The action code picks the edit, and the index is either a position or a minute value,
 * depending on the branch. The result is written through DashcamManager, SceneStorage or a freshly
 * created Bluetooth reader rather than returned.
 */
package app.torvetro.ui;

import android.content.Context;

import L2.DashcamManager;
import L2.RecordingSettings;
import app.panel.PinComponents;
import app.rssi.observer.BluetoothMonitor;
import app.rssi.observer.ScanConfig;

import java.util.ArrayList;
import java.util.List;
import androidx.compose.runtime.MutableState;

public final class ListIndexAction implements kotlin.jvm.functions.Function0<Object> {
    public final int action;
    public final Context context;
    public final int index;
    public final MutableState state;

    /**
     * The first two constructors differ only in parameter order. The last one always fixes action
     * to 2, item removal.
     */
    public ListIndexAction(int i, Context context, MutableState mutableState, int i2) {
        this.action = i2;
        this.index = i;
        this.context = context;
        this.state = mutableState;
    }

    public ListIndexAction(Context context, int i, MutableState mutableState, int i2) {
        this.action = i2;
        this.context = context;
        this.index = i;
        this.state = mutableState;
    }

    public ListIndexAction(Context context, MutableState mutableState, int i) {
        this.action = 2;
        this.context = context;
        this.state = mutableState;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0: {
                List list = RecordingRetention.RETAIN_MINUTES;
                // Looks up the entry one before index in RECORDING_RETAIN_MINUTES. When the lookup
                // yields null, nothing is saved, which makes the first choice a floor.
                Integer num = (Integer) B3.p_2.x0(this.index - 1, list);
                if (num != null) {
                    int intValue = num.intValue();
                    DashcamManager dashcamManager = DashcamManager.INSTANCE;
                    // Mask 16379 sets every bit for the 14 parameters except bit 2 (value 4). So
                    // only the third argument replaces the current setting, and every other field
                    // keeps its value.
                    DashcamManager.setRecordingSettings(this.context, RecordingSettings.copy$default((RecordingSettings) this.state.getValue(), null, null, intValue, null, false, null, false, false, 0, null, false, 0, null, false, 16379), false);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                List list2 = RecordingRetention.RETAIN_MINUTES;
                // Same as the previous branch but one entry later, so the last choice acts as a
                // ceiling.
                Integer num2 = (Integer) B3.p_2.x0(this.index + 1, list2);
                if (num2 != null) {
                    int intValue2 = num2.intValue();
                    DashcamManager dashcamManager2 = DashcamManager.INSTANCE;
                    DashcamManager.setRecordingSettings(this.context, RecordingSettings.copy$default((RecordingSettings) this.state.getValue(), null, null, intValue2, null, false, null, false, false, 0, null, false, 0, null, false, 16379), false);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                app.state.N_2 items = SceneStorage.itemsState;
                ArrayList arrayList = new ArrayList();
                int i2 = 0;
                // Copies every item except the one at index. For example, [a, b, c] with index 1
                // saves [a, c]. An index outside the list saves an unchanged copy.
                for (Object obj : (Iterable) this.state.getValue()) {
                    int i3 = i2 + 1;
                    // The counter can only be negative after it overflows int. This branch ends by
                    // throwing.
                    if (i2 < 0) {
                        B3.q.a0();
                        throw null;
                    }
                    if (i2 != this.index) {
                        arrayList.add(obj);
                    }
                    i2 = i3;
                }
                SceneStorage.saveItems(this.context, arrayList);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                List list3 = PinComponents.SUBTLE_BORDER_WIDTH;
                // The same step-down edit as action 0, but the choices come from
                // PinComponents.SUBTLE_BORDER_WIDTH. The result still lands in the same third
                // field of the settings.
                Integer num3 = (Integer) B3.p_2.x0(this.index - 1, list3);
                if (num3 != null) {
                    int intValue3 = num3.intValue();
                    DashcamManager dashcamManager3 = DashcamManager.INSTANCE;
                    DashcamManager.setRecordingSettings(this.context, RecordingSettings.copy$default((RecordingSettings) this.state.getValue(), null, null, intValue3, null, false, null, false, false, 0, null, false, 0, null, false, 16379), false);
                }
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                List list4 = PinComponents.SUBTLE_BORDER_WIDTH;
                Integer num4 = (Integer) B3.p_2.x0(this.index + 1, list4);
                if (num4 != null) {
                    int intValue4 = num4.intValue();
                    DashcamManager dashcamManager4 = DashcamManager.INSTANCE;
                    DashcamManager.setRecordingSettings(this.context, RecordingSettings.copy$default((RecordingSettings) this.state.getValue(), null, null, intValue4, null, false, null, false, false, 0, null, false, 0, null, false, 16379), false);
                }
                return kotlin.Unit.INSTANCE;
            }
            // Action 5 makes index the new start of the night window and keeps the current end.
            // The default branch makes index the new end and keeps the current start.
            case 5: {
                BluetoothMonitor bluetoothMonitor = BluetoothMonitor.INSTANCE;
                BluetoothMonitor.createBluetoothReader(this.context).setNightWindow(this.index, ((ScanConfig) this.state.getValue()).nightEndMin);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                BluetoothMonitor bluetoothMonitor2 = BluetoothMonitor.INSTANCE;
                BluetoothMonitor.createBluetoothReader(this.context).setNightWindow(((ScanConfig) this.state.getValue()).nightStartMin, this.index);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
