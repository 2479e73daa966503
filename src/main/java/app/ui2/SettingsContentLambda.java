/*
 * Composable content with two bodies chosen by caseId. Case 0 remembers an ActionLambda built from
 * permission-related states, the callback, the context and the launcher, and passes it together
 * with a ButtonContentLambda to H.P0_2.b. Case 1 keeps the CarFeature entries that are in the
 * layout's top set but not in its topLeft set and renders them with
 * BatteryScreens.RenderStatusItems. It then draws three IconTextRow entries: two with remembered
 * ScreenStateActions using codes 5 and 6, and one using onClick directly. Fields are typed Object
 * and reused across cases, so each case casts them back to what its constructor stored.
 */
package app.ui2;

import app.climate.theme.AppIcons;
import app.climate.theme.ScreenState;
import app.climate.theme.TextStyles;
import app.dashboard.DashboardModel;
import app.input.MediaUtilsKt;
import app.trip.CarSnapshot;
import app.trip.ChargeReading;
import app.climate.theme.Dimens;
import app.torvetro.ui.BatteryScreens;
import app.torvetro.ui.CarFeature;
import app.torvetro.ui.Layout2;
import app.torvetro.ui.ScreenStateAction;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;

public final class SettingsContentLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds the permission-choice state in case 0 and the CarSnapshot in case 1.
     */
    public final Object set;
    public final Object state1;
    public final Object state2;
    public final Object state;
    public final Object state3;
    public final Object context;
    public final Object launcher;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int caseId;

    /**
     * Case 0 constructor. Its values reach ActionLambda in shifted positions: the granted
     * parameter becomes ActionLambda's fifth argument, stored there as dialogState, and this
     * permissionState parameter becomes ActionLambda's granted.
     */
    public SettingsContentLambda(MutableState permissionState, MutableState cameraGranted, MutableState audioGranted, MutableState dialogState, MutableState granted, kotlin.jvm.functions.Function0 callback, Context context, androidx.activity.compose.ManagedActivityResultLauncher permissionLauncher) {
        this.caseId = 0;
        this.onClick = callback;
        this.context = context;
        this.launcher = permissionLauncher;
        this.set = permissionState;
        this.state1 = cameraGranted;
        this.state2 = audioGranted;
        this.state = dialogState;
        this.state3 = granted;
    }

    /**
     * Case 1 constructor, again with names differing from fields: layout goes to context, the
     * ScreenState to launcher, the CarSnapshot to set, the feature set to state and the Function1
     * to state3.
     */
    public SettingsContentLambda(Layout2 layout, ScreenState context, CarSnapshot launcher, DashboardModel state1, ChargeReading state2, Set set, kotlin.jvm.functions.Function1 state3, kotlin.jvm.functions.Function0 onClick) {
        this.caseId = 1;
        this.context = layout;
        this.launcher = context;
        this.set = launcher;
        this.state1 = state1;
        this.state2 = state2;
        this.state = set;
        this.state3 = state3;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        Object composerEmpty = Composer.Companion.getEmpty();
        Object obj3 = this.state3;
        Object obj4 = this.state1;
        Object obj5 = this.set;
        Object obj6 = this.state2;
        Object obj7 = this.state;
        Object obj8 = this.launcher;
        Object obj9 = this.context;
        switch (this.caseId) {
            case 0:
                Composer composer = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer.getSkipping()) {
                    composer.startReplaceGroup(-1742409701);
                    // The action is rebuilt only when the callback, context or launcher changes.
                    // The five MutableState arguments are not compared, so the remembered
                    // ActionLambda keeps the states it captured first.
                    boolean changed = composer.changed(this.onClick) | composer.changedInstance((Context) obj9) | composer.changedInstance((androidx.activity.compose.ManagedActivityResultLauncher) obj8);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed || rememberedValue == composerEmpty) {
                        rememberedValue = new ActionLambda((MutableState) obj5, (MutableState) obj4, (MutableState) obj6, (MutableState) obj7, (MutableState) obj3, this.onClick, (Context) obj9, (androidx.activity.compose.ManagedActivityResultLauncher) obj8);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    kotlin.jvm.functions.Function0 function0 = (kotlin.jvm.functions.Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // The remembered action is the first argument, and a case-0
                    // ButtonContentLambda built from the state in set is passed through S.f_2.c as
                    // the tenth.
                    H.P0_2.b(function0, null, false, null, null, null, null, null, null, S.f_2.c(981935020, new ButtonContentLambda((MutableState) obj5, 0), composer), composer, 805306368, 510);
                    break;
                } else {
                    composer.skipToGroupEnd();
                    break;
                }
            default:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) != 2 || !composer2.getSkipping()) {
                    Layout2 layout = (Layout2) obj9;
                    Set set = layout.top;
                    // The result keeps the order of CarFeature.entries, not the order of
                    // layout.top. For example, with top holding X and Y and topLeft holding Y,
                    // only X is kept.
                    Iterable<CarFeature> iterable = CarFeature.entries;
                    List<CarFeature> arrayList = new ArrayList();
                    for (CarFeature element : iterable) {
                        if (set.contains(element) && !layout.topLeft.contains(element)) {
                            arrayList.add(element);
                        }
                    }
                    ScreenState screenState = (ScreenState) obj8;
                    BatteryScreens.RenderStatusItems(
                            arrayList,
                            screenState,
                            (CarSnapshot) obj5,
                            (DashboardModel) obj4,
                            (ChargeReading) obj6,
                            (Set) obj7,
                            set.contains(CarFeature.PIL),
                            (kotlin.jvm.functions.Function1) obj3,
                            composer2,
                            0
                    );
                    androidx.compose.ui.graphics.vector.ImageVector searchIcon = (androidx.compose.ui.graphics.vector.ImageVector) AppIcons.lazyIcon47.getValue();
                    String localize = MediaUtilsKt.localize("ae.ara");
                    androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
                    // The first float given to androidx.compose.foundation.layout.a_2.r for this
                    // row is 12 / 1.5 = 8, while the other two rows compute theirs with
                    // Dimens.ratioOf(1.5f, 6).
                    Number number = 12;
                    ProvidableCompositionLocal defaultTextStyle = TextStyles.defaultTextStyle;
                    androidx.compose.ui.Modifier searchModifier = androidx.compose.foundation.layout.a_2.r(modifierCompanion, number.floatValue() / 1.5f, 0.0f, 0.0f, 0.0f, 14);
                    composer2.startReplaceGroup(-1692403096);
                    // Each ScreenStateAction is remembered in its own group and rebuilt only when
                    // screenState changes; codes 5 and 6 tell the two actions apart.
                    boolean searchChanged = composer2.changed(screenState);
                    Object searchAction = composer2.rememberedValue();
                    if (searchChanged || searchAction == composerEmpty) {
                        searchAction = new ScreenStateAction(screenState, 5);
                        composer2.updateRememberedValue(searchAction);
                    }
                    kotlin.jvm.functions.Function0 onSearch = (kotlin.jvm.functions.Function0) searchAction;
                    composer2.endReplaceGroup();
                    BatteryScreens.IconTextRow(
                            0,
                            composer2,
                            onSearch,
                            searchModifier,
                            searchIcon,
                            localize);
                    androidx.compose.ui.graphics.vector.ImageVector settingsIcon = (androidx.compose.ui.graphics.vector.ImageVector) AppIcons.lazyIcon48.getValue();
                    String localize2 = MediaUtilsKt.localize("ae.ayarlar");
                    androidx.compose.ui.Modifier settingsModifier = androidx.compose.foundation.layout.a_2.r(modifierCompanion, Dimens.ratioOf(1.5f, 6), 0.0f, 0.0f, 0.0f, 14);
                    composer2.startReplaceGroup(-1692399478);
                    boolean settingsChanged = composer2.changed(screenState);
                    Object settingsAction = composer2.rememberedValue();
                    if (settingsChanged || settingsAction == composerEmpty) {
                        settingsAction = new ScreenStateAction(screenState, 6);
                        composer2.updateRememberedValue(settingsAction);
                    }
                    kotlin.jvm.functions.Function0 onSettings = (kotlin.jvm.functions.Function0) settingsAction;
                    composer2.endReplaceGroup();
                    BatteryScreens.IconTextRow(
                            0,
                            composer2,
                            onSettings,
                            settingsModifier,
                            settingsIcon,
                            localize2
                    );
                    // The third row takes onClick as stored, with no remembered wrapper.
                    androidx.compose.ui.graphics.vector.ImageVector editIcon = AppIcons.getLazyIcon62();
                    String localize3 = MediaUtilsKt.localize("ae.duzenle");
                    androidx.compose.ui.Modifier editModifier = androidx.compose.foundation.layout.a_2.r(modifierCompanion, Dimens.ratioOf(1.5f, 6), 0.0f, 0.0f, 0.0f, 14);
                    BatteryScreens.IconTextRow(
                            0,
                            composer2,
                            this.onClick,
                            editModifier,
                            editIcon,
                            localize3
                    );
                    break;
                } else {
                    composer2.skipToGroupEnd();
                    break;
                }
        }
        return unit;
    }
}
