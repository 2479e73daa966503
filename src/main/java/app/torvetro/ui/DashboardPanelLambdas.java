/*
 * Compose content lambdas for ProjectionSettings rows, chosen by id: id 0 draws a text button
 * labelled with the localized "kdp.panel" string, id 1 a switch row for the fill flag, and every
 * other id a switch row for the auto-fit flag. Each body first checks the changed mask and may
 * skip. Otherwise it reads the settings, remembers a callback built from the settings and
 * onChange, and passes the label, value and callback to a DashboardComponents helper. The callback
 * is rebuilt only when onChange or the settings object changes, or on the first pass.
 */
package app.torvetro.ui;

import app.dashboard.ProjectionSettings;
import app.input.MediaUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class DashboardPanelLambdas implements Function2 {
    /**
     * Picks the body invoke runs: 0 is the panel button, 1 the fill switch, and any other value,
     * negatives included, the auto-fit switch.
     */
    public final int id;
    public final ProjectionSettings projectionSettings;
    public final Function1 onChange;

    public DashboardPanelLambdas(int i, ProjectionSettings projectionSettings, Function1 function1) {
        this.id = i;
        this.projectionSettings = projectionSettings;
        this.onChange = function1;
    }

    /**
     * Always yields the panel-button body (id 0); note the argument order is callback first, the
     * reverse of the three-argument constructor.
     */
    public DashboardPanelLambdas(Function1 function1, ProjectionSettings projectionSettings) {
        this.id = 0;
        this.onChange = function1;
        this.projectionSettings = projectionSettings;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                Composer composer = (Composer) obj;
                // The low two bits of the changed mask equal 2 when the caller reports no change;
                // if skipping is also allowed, the group keeps its last output. For example, mask
                // 6 gives 6 & 3 = 2 and skips, while mask 1 or 3 redraws.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    String strLocalize = MediaUtilsKt.localize("kdp.panel");
                    // The fixed key gives this body's remembered callback its own slot, so the
                    // same stored object is found again on each recomposition.
                    composer.startReplaceGroup(-828106735);
                    Function1 function1 = this.onChange;
                    ProjectionSettings projectionSettings = this.projectionSettings;
                    // A plain | runs both changed calls every time, so each records its current
                    // value; short-circuiting after the first change would leave the second
                    // unrecorded.
                    boolean zChanged = composer.changed(function1) | composer.changed(projectionSettings);
                    Object objRememberedValue = composer.rememberedValue();
                    // Empty is what rememberedValue returns for a slot never written, so the first
                    // composition always builds the callback; later passes reuse the stored
                    // instance unless an input changed.
                    if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                        objRememberedValue = new DisplayStateUpdate(1, projectionSettings, function1);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    Function0 function0 = (Function0) objRememberedValue;
                    composer.endReplaceGroup();
                    DashboardComponents.TextIconButton(strLocalize, false, null, null, false, false, function0, composer, 0, 62);
                }
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    ProjectionSettings projectionSettings2 = this.projectionSettings;
                    // The switch shows fill as it stands when this body runs; changing it is left
                    // to the remembered ProjectionToggle built with tag 9.
                    boolean fillEnabled = projectionSettings2.getFill();
                    String strLocalize2 = MediaUtilsKt.localize("kdp.doldur");
                    composer2.startReplaceGroup(-828170329);
                    Function1 function12 = this.onChange;
                    boolean zChanged2 = composer2.changed(function12) | composer2.changed(projectionSettings2);
                    Object objRememberedValue2 = composer2.rememberedValue();
                    if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                        objRememberedValue2 = new ProjectionToggle(9, projectionSettings2, function12);
                        composer2.updateRememberedValue(objRememberedValue2);
                    }
                    Function1 toggle = (Function1) objRememberedValue2;
                    composer2.endReplaceGroup();
                    DashboardComponents.settingSwitchRow(fillEnabled, strLocalize2, false, toggle, composer2, 0, 4);
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    ProjectionSettings projectionSettings3 = this.projectionSettings;
                    // Same pattern as the fill row, bound to autoFit and to a ProjectionToggle
                    // with tag 10.
                    boolean autoEnabled = projectionSettings3.getAutoFit();
                    String strLocalize3 = MediaUtilsKt.localize("kdp.otomatik");
                    composer3.startReplaceGroup(-828165559);
                    Function1 function13 = this.onChange;
                    boolean zChanged3 = composer3.changed(function13) | composer3.changed(projectionSettings3);
                    Object objRememberedValue3 = composer3.rememberedValue();
                    if (zChanged3 || objRememberedValue3 == Composer.Companion.getEmpty()) {
                        objRememberedValue3 = new ProjectionToggle(10, projectionSettings3, function13);
                        composer3.updateRememberedValue(objRememberedValue3);
                    }
                    Function1 toggle2 = (Function1) objRememberedValue3;
                    composer3.endReplaceGroup();
                    DashboardComponents.settingSwitchRow(autoEnabled, strLocalize3, false, toggle2, composer3, 0, 4);
                }
                return Unit.INSTANCE;
        }
    }
}
