/*
 * No-argument action with three behaviours, and the constructor used fixes the variant. Variant 0
 * takes a package name from the RoutingMessage in settings, or from the first element of the Pair
 * in navigation when settings is unset. It launches that app and sends a localized message if the
 * app is not installed or no name is found. Variant 1 forwards all four captured values to
 * Pm25PanelKt.enableRule with "hava" and 1. Variant 2 applies a copy of the DetectionSettings held
 * in navigation through ContentLocal.apply when settings holds true. Otherwise it sends a message
 * and calls VehicleUiHelpers.setupContent.
 */
package app.torvetro.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import app.climate.theme.ScreenState;
import app.enginesound.RoutingMessage;
import kotlin.jvm.functions.Function0;
import app.input.MediaUtilsKt;
import app.recording.ContentLocal;
import app.recording.DetectionSettings;
import kotlin.Pair;
import kotlin.Unit;
import app.torvetro.ui2.VehicleUiHelpers;

public final /* synthetic */ class StartupTask implements Function0<Object> {
    public final /* synthetic */ int variant;
    public final /* synthetic */ ScreenState messages;
    public final /* synthetic */ Context context;
    public final /* synthetic */ MutableState navigation;
    public final /* synthetic */ MutableState settings;

    /**
     * The three constructors take the same four types in different orders, and the order alone
     * selects the variant, so reordering the arguments changes the behaviour.
     */
    public /* synthetic */ StartupTask(ScreenState messages, MutableState settings, MutableState navigation, Context context) {
        this.variant = 0;
        this.messages = messages;
        this.settings = settings;
        this.navigation = navigation;
        this.context = context;
    }

    public /* synthetic */ StartupTask(ScreenState messages, MutableState settings, Context context, MutableState navigation) {
        this.variant = 1;
        this.messages = messages;
        this.settings = settings;
        this.context = context;
        this.navigation = navigation;
    }

    public /* synthetic */ StartupTask(Context context, ScreenState messages, MutableState settings, MutableState navigation) {
        this.variant = 2;
        this.context = context;
        this.messages = messages;
        this.settings = settings;
        this.navigation = navigation;
    }

    @Override // app.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                ScreenState messages = this.messages;
                MutableState settings = this.settings;
                Context context = this.context;
                MutableState navigation = this.navigation;
                Unit unit = Unit.INSTANCE;
                RoutingMessage routingMessage = (RoutingMessage) settings.getValue();
                // A set routing message decides alone; the navigation pair is only the fallback when none is set
                String packageName;
                if (routingMessage != null) {
                    // A RoutingMessage whose packageName is null still takes this branch and leads
                    // to the ae.navYok message, not to the navigation fallback.
                    packageName = routingMessage.packageName;
                } else {
                    Pair pair = (Pair) navigation.getValue();
                    packageName = pair != null ? (String) pair.getFirst() : null;
                }
                if (packageName != null) {
                    if (!BatteryScreens.launchAppIfInstalled(context, packageName)) {
                        messages.sendText(MediaUtilsKt.localize("ae.uygulamaYok"));
                    }
                } else {
                    messages.sendText(MediaUtilsKt.localize("ae.navYok"));
                }
                return unit;
            case 1:
                Pm25PanelKt.enableRule(this.messages, this.settings, this.context, this.navigation, "hava", 1);
                return Unit.INSTANCE;
            default:
                MutableState settings2 = this.settings;
                ScreenState messages2 = this.messages;
                MutableState navigation2 = this.navigation;
                Context context2 = this.context;
                // In this variant settings must hold a non-null Boolean, because unboxing null
                // throws.
                if (((Boolean) settings2.getValue()).booleanValue()) {
                    // Mask 8190 has every bit from 1 to 12 set and bit 0 clear. So only the first
                    // value, true, is applied, and the other twelve fields keep the values of the
                    // source settings.
                    ContentLocal.apply(context2, DetectionSettings.copy$default((DetectionSettings) navigation2.getValue(), true, 0, 0, 0, false, false, 0, 0, 0, 0, null, null, false, 8190), false, false, 12);
                } else {
                    messages2.sendText(MediaUtilsKt.localize("nb.modelYok"));
                    VehicleUiHelpers.setupContent(messages2);
                }
                return Unit.INSTANCE;
        }
    }
}
