/*
 * Turns a climate control press into a call on a ClimateController. Each instance holds the
 * controller and a kind number, and invoke() runs the matching controller method and returns Unit.
 * Kinds 10 to 17 repeat kinds 4, 0, 2, 5, 6, 7, 8 and 9 in that order. Any kind not listed falls
 * back to toggleSync, as kind 1 does. Only kind 3 has logic of its own beyond a single call.
 */
package app.climate.ui;

import java.util.HashMap;

import app.actions.MultiLambda;
import app.torvetro.arac.byd.KlimaYonKurali;

public final class ClimateActionDispatcher implements kotlin.jvm.functions.Function0<Object> {

    // selects which controller action invoke() runs
    public final int kind;

    /**
     * Every branch calls this controller, and it is never reassigned.
     */
    public final ClimateController controller;

    public ClimateActionDispatcher(ClimateController climateController, int kind) {
        this.kind = kind;
        this.controller = climateController;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.controller.toggleCompressor();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.controller.toggleSync();
                return kotlin.Unit.INSTANCE;
            case 2:
                this.controller.toggleVentilation();
                return kotlin.Unit.INSTANCE;
            case 3:
                ClimateController climateController = this.controller;
                // When sendCommand returns true the press ends here. Only on false is the next
                // direction computed locally and applied.
                if (!climateController.sendCommand("klimaYon")) {
                    // KlimaYonKurali.sonraki derives the next value from the current airFlow and
                    // defrost values. It is computed once, so the value given to applyStateChange
                    // and the value the callback writes are the same.
                    Integer nextDirection = Integer.valueOf(KlimaYonKurali.INSTANCE.sonraki(((Number) climateController.getState().getAirFlow().getValue()).intValue(), ((Number) climateController.getState().getDefrost().getValue()).intValue()));
                    // The callback writes nextDirection into the airFlow state. The two keys and
                    // 400L are passed to applyStateChange as given.
                    climateController.applyStateChange("yon", "klimaYon", nextDirection, 400L, () -> { climateController.getState().getAirFlow().setValue(nextDirection); return kotlin.Unit.INSTANCE; });
                }
                return kotlin.Unit.INSTANCE;
            case 4:
                this.controller.toggleClimate();
                return kotlin.Unit.INSTANCE;
            case 5:
                // The false and true arguments choose the two step directions of stepFanSpeed, and
                // kinds 13 and 14 repeat this pair.
                this.controller.stepFanSpeed(false);
                return kotlin.Unit.INSTANCE;
            case 6:
                this.controller.stepFanSpeed(true);
                return kotlin.Unit.INSTANCE;
            case 7:
                this.controller.toggleOnBuzzer();
                return kotlin.Unit.INSTANCE;
            case 8:
                this.controller.toggleRearBuzzer();
                return kotlin.Unit.INSTANCE;
            case 9:
                this.controller.toggleSteeringHeat();
                return kotlin.Unit.INSTANCE;
            case 10:
                this.controller.toggleClimate();
                return kotlin.Unit.INSTANCE;
            case 11:
                this.controller.toggleCompressor();
                return kotlin.Unit.INSTANCE;
            case 12:
                this.controller.toggleVentilation();
                return kotlin.Unit.INSTANCE;
            case 13:
                this.controller.stepFanSpeed(false);
                return kotlin.Unit.INSTANCE;
            case 14:
                this.controller.stepFanSpeed(true);
                return kotlin.Unit.INSTANCE;
            case 15:
                this.controller.toggleOnBuzzer();
                return kotlin.Unit.INSTANCE;
            case 16:
                this.controller.toggleRearBuzzer();
                return kotlin.Unit.INSTANCE;
            case 17:
                this.controller.toggleSteeringHeat();
                return kotlin.Unit.INSTANCE;
            default:
                this.controller.toggleSync();
                return kotlin.Unit.INSTANCE;
        }
    }
}
