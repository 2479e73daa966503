/*
 * Click handler whose behaviour is chosen by kind. first and second are two MutableState holders
 * whose meaning depends on the kind, and context is passed to every action. Depending on kind, it
 * recomputes a permission flag, saves two strings, or toggles between clearing a list and showing
 * route settings. It can also add a station at the current location, or update display settings
 * with one of two ActionRouter values.
 */
package app.ui2;

import android.content.Context;

import app.climate.theme.ActionRouter;
import app.input.MediaUtilsKt;
import app.panel.RouteComposables;
import app.recording.AppScreenFunctions;
import app.recording.DetectionSettings;
import app.recording.KlipRecorder;
import app.support.WorkPermissions;
import app.torvetro.arac.veri.AracKimligi;
import app.torvetro.ui2.DashboardComponents;
import app.torvetro.ui2.VehicleUiHelpers;

import java.util.List;
import androidx.compose.runtime.MutableState;

public final class MultiActionCallback implements kotlin.jvm.functions.Function0<Object> {
    public final int kind;
    public final Context context;
    public final MutableState first;
    public final MutableState second;

    /**
     * Note the argument order: first, kind, second, context.
     */
    public MultiActionCallback(MutableState first, int i, MutableState second, Context context) {
        this.kind = i;
        this.context = context;
        this.first = first;
        this.second = second;
    }

    /**
     * Always builds the kind-2 list or route toggle.
     */
    public MultiActionCallback(MutableState first, MutableState second, Context context) {
        this.kind = 2;
        this.first = first;
        this.second = second;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.second;
        Context context = this.context;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MutableState mutableState2 = this.first;
        switch (this.kind) {
            case 0:
                // second receives the negation of isAllowedFor for the batteryExempt value of the
                // WorkPermissions held in first. For example, an allowed result stores false.
                mutableState.setValue(Boolean.valueOf(true ^ AppScreenFunctions.isAllowedFor(context, ((WorkPermissions) mutableState2.getValue()).batteryExempt)));
                return unit;
            case 1:
                // Both states must hold Strings here, or the casts fail.
                AracKimligi.INSTANCE.kaydet(context, (String) mutableState2.getValue(), (String) mutableState.getValue());
                return unit;
            case 2:
                int initialIndex = RouteComposables.initialIndex;
                // A non-empty list in first is cleared to the empty list. Only when the list is
                // already empty does the route call run, with a copy of the DetectionSettings in
                // second whose sekiller pass through B3.p_2.r0.
                if (!((List) mutableState2.getValue()).isEmpty()) {
                    mutableState2.setValue(kotlin.collections.EmptyList.INSTANCE);
                } else {
                    RouteComposables.isRouteVisible(context, ((DetectionSettings) mutableState.getValue()).copy(B3.p_2.r0(((DetectionSettings) mutableState.getValue()).getSekiller())));
                }
                return unit;
            case 3:
                kotlin.Pair pairCurrentSafeLocation = KlipRecorder.currentSafeLocation(context);
                // A null pair means no location: first shows the gy.konumYok text and no station
                // is created. Otherwise first shows gy.eklendi before createStation runs with
                // second, the gy.yeniAd name and the pair's two numbers as doubles.
                if (pairCurrentSafeLocation == null) {
                    mutableState2.setValue(MediaUtilsKt.localize("gy.konumYok"));
                } else {
                    mutableState2.setValue(MediaUtilsKt.localize("gy.eklendi"));
                    VehicleUiHelpers.createStation(context, mutableState, MediaUtilsKt.localize("gy.yeniAd"), ((Number) pairCurrentSafeLocation.getFirst()).doubleValue(), ((Number) pairCurrentSafeLocation.getSecond()).doubleValue());
                }
                return unit;
            case 4:
                // Kind 4 and every other value differ only in the ActionRouter argument, 16 versus
                // 15.
                DashboardComponents.updateDisplaySettings(context, mutableState2, mutableState, new ActionRouter(16));
                return unit;
            default:
                DashboardComponents.updateDisplaySettings(context, mutableState2, mutableState, new ActionRouter(15));
                return unit;
        }
    }
}
