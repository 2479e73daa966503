/*
 * A switch callback that receives the new checked value for a toggle. Turning it on posts an
 * "acik" event and calls onEnable, and any non-zero variant then also sets the cloud-sync
 * dashboard settings flag to TRUE. Turning it off sets the enabled state to FALSE, turns phone
 * control off in preferences, posts a "kapali" event and launches a key refresh job in the
 * captured scope. Variant 0 launches KeyRefreshTask, and the default launches AnahtarYenileyici.
 */
package app.torvetro.ui;

import app.automation2.AnahtarYenileyici;
import app.automation2.SettingsScreensKt;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.flow.MutableStateFlow;
import app.sync.CloudSync;
import app.telemetry.RecognitionUploader;
import app.trip.AppPreferences;
import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import scopes.CoroutineBuilders;

import java.util.List;
import java.util.Set;

public final class ToggleSwitchHandler implements Function1<Object, Object> {
    public final int variant;
    public final Function0 onEnable;
    public final AppPreferences preferences;
    public final CoroutineScope scope;
    public final MutableState enabledState;

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineScope appFlowStore = this.scope;
        AppPreferences appPreferences = this.preferences;
        MutableState mutableState = this.enabledState;
        Function0 function0 = this.onEnable;
        switch (this.variant) {
            case 0:
                // A null argument fails the unboxing and a non-Boolean one fails the cast, and
                // either happens before anything is posted.
                if (((Boolean) obj).booleanValue()) {
                    RecognitionUploader.INSTANCE.postEvent("anahtar.degisti", "onay", "bilgi", null, null, null, "anahtar", "acik", false, 0L, null);
                    // On enable, nothing here sets the enabled state or preferences; that is left
                    // to onEnable.
                    function0.invoke();
                } else {
                    List bufferSizes = DashboardScreens.bufferSizes;
                    // The local state is set before the preference, the event and the job, so it
                    // already reads FALSE if a later step throws.
                    mutableState.setValue(Boolean.FALSE);
                    appPreferences.setPhoneControlEnabled(false);
                    RecognitionUploader.INSTANCE.postEvent("anahtar.degisti", "onay", "bilgi", null, null, null, "anahtar", "kapali", false, 0L, null);
                    // The job is launched and not awaited, so this callback returns before the
                    // refresh runs.
                    CoroutineBuilders.launch(appFlowStore, null, null, new KeyRefreshTask(2, null), 3);
                }
                return unit;
            default:
                if (((Boolean) obj).booleanValue()) {
                    RecognitionUploader.INSTANCE.postEvent("anahtar.degisti", "onay", "bilgi", null, null, null, "anahtar", "acik", false, 0L, null);
                    function0.invoke();
                    // Only this variant sets dashboard settings to TRUE, and it does so after
                    // onEnable returns.
                    MutableStateFlow stateHolder = CloudSync.dashboardSettings;
                    Boolean bool = Boolean.TRUE;
                    stateHolder.getClass();
                    stateHolder.setValue(bool);
                } else {
                    Set licenseTypes = SettingsScreensKt.licenseTypes;
                    mutableState.setValue(Boolean.FALSE);
                    appPreferences.setPhoneControlEnabled(false);
                    RecognitionUploader.INSTANCE.postEvent("anahtar.degisti", "onay", "bilgi", null, null, null, "anahtar", "kapali", false, 0L, null);
                    CoroutineBuilders.launch(appFlowStore, null, null, new AnahtarYenileyici(2, null), 3);
                }
                return unit;
        }
    }

    public ToggleSwitchHandler(Function0 function0, AppPreferences appPreferences, CoroutineScope appFlowStore, MutableState mutableState, int i) {
        this.variant = i;
        this.onEnable = function0;
        this.preferences = appPreferences;
        this.scope = appFlowStore;
        this.enabledState = mutableState;
    }
}
