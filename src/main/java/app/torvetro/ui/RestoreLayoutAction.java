/*
 * No-argument action with two behaviours, and the constructor used decides which. Variant 0 clears
 * the captured state and reads a JSON layout saved under oncekiDuzen in the torvetro_anaekran
 * preferences. It parses that layout with DashboardComponents.fromJson; on success it removes the
 * key, saves the layout through DriveSettingsStore.save under onceki and sends a localized
 * message. Variant 1 reads a Pair from the state and launches the app named by its first element.
 * It sends a localized message when that app is missing or no name is set.
 */
package app.torvetro.ui;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.compose.runtime.MutableState;
import app.climate.theme.ScreenState;
import kotlin.jvm.functions.Function0;
import app.input.MediaUtilsKt;
import app.logging.DashboardUtils;
import kotlin.Result.Failure;
import kotlin.Pair;
import kotlin.Unit;

import org.json.JSONObject;

public final /* synthetic */ class RestoreLayoutAction implements Function0<Object> {
    public final /* synthetic */ int variant;
    public final /* synthetic */ ScreenState messages;
    public final /* synthetic */ Context context;
    public final /* synthetic */ MutableState state;

    public /* synthetic */ RestoreLayoutAction(Context context, ScreenState screenState, MutableState mutableState) {
        this.variant = 0;
        this.context = context;
        this.messages = screenState;
        this.state = mutableState;
    }

    public /* synthetic */ RestoreLayoutAction(ScreenState screenState, MutableState mutableState, Context context) {
        this.variant = 1;
        this.messages = screenState;
        this.state = mutableState;
        this.context = context;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        Object wrapFailure;
        Unit unit = Unit.INSTANCE;
        Context context = this.context;
        ScreenState screenState = this.messages;
        MutableState mutableState = this.state;
        switch (this.variant) {
            case 0:
                // The state is cleared before the preferences are read, so it ends up null even
                // when nothing is restored.
                mutableState.setValue(null);
                MutableState settingsState = DriveSettingsStore.settingsState;
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = context.getSharedPreferences("torvetro_anaekran", 0);
                Object layout2 = null;
                String string = sharedPreferences.getString("oncekiDuzen", null);
                if (string != null) {
                    // Malformed JSON or a failing parse is caught and becomes a failure value.
                    // That leaves layout null, so nothing is removed or saved.
                    try {
                        Layout2.Companion companion = Layout2.Companion;
                        JSONObject jsonObject = new JSONObject(string);
                        wrapFailure = DashboardComponents.fromJson(jsonObject);
                    } catch (Throwable th) {
                        wrapFailure = DashboardUtils.wrapFailure(th);
                    }
                    if (!(wrapFailure instanceof Failure)) {
                        layout2 = wrapFailure;
                    }
                    Layout2 layout = (Layout2) layout2;
                    if (layout != null) {
                        // The key is removed before saving, so a second invoke finds no stored
                        // string and does nothing.
                        sharedPreferences.edit().remove("oncekiDuzen").apply();
                        DriveSettingsStore.save(context, layout, "onceki");
                        screenState.sendText(MediaUtilsKt.localize("sb.geriDondu"));
                    }
                }
                return unit;
            default:
                Pair pair = (Pair) mutableState.getValue();
                String str = pair != null ? (String) pair.getFirst() : null;
                if (str != null) {
                    // A false result from launchAppIfInstalled sends ae.uygulamaYok; a null pair
                    // or a null first element sends ae.navYok instead.
                    if (!BatteryScreens.launchAppIfInstalled(context, str)) {
                        screenState.sendText(MediaUtilsKt.localize("ae.uygulamaYok"));
                    }
                } else {
                    screenState.sendText(MediaUtilsKt.localize("ae.navYok"));
                }
                return unit;
        }
    }
}
