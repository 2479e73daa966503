package app.climate.ui;

import java.util.HashMap;

import app.actions.MultiLambda;
import app.torvetro.arac.byd.KlimaYonKurali;

/**
 * Kinds 10 to 17 repeat the actions of 4, 0, 2, 5, 6, 7, 8 and 9, and default repeats kind 1. Only
 * kind 3 has its own logic.
 */
public final class ClimateActionDispatcher implements O3.a_2 {

    // selects which controller action invoke() runs
    public final int kind;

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
                return A3.o_2.a;
            case 1:
                this.controller.toggleSync();
                return A3.o_2.a;
            case 2:
                this.controller.toggleVentilation();
                return A3.o_2.a;
            case 3:
                ClimateController climateController = this.controller;
                // The local direction update only runs when sendCommand returns false. When it
                // returns true, this case does nothing more.
                if (!climateController.sendCommand("klimaYon")) {
                    // The next direction depends on both the current airFlow and defrost. airFlow
                    // is updated at once, before the submit coroutine runs.
                    Integer nextDirection = Integer.valueOf(KlimaYonKurali.INSTANCE.sonraki(((Number) climateController.state.airFlow.getValue()).intValue(), ((Number) climateController.state.defrost.getValue()).intValue()));
                    climateController.state.airFlow.setValue(nextDirection);
                    HashMap map = climateController.jobs;
                    String key = "yon";
                    // jobs holds at most one job per key.
                    Y3.e0_2 job = (Y3.e0_2) map.get(key);
                    // a running job for this key is cancelled unless it is kept alive
                    if (job != null && !climateController.keepAlive.contains(key)) {
                        job.b(null);
                    }
                    Y3.l0_2 launched = Y3.B_2.w(climateController.scope, null, null, new CommandSubmitCoroutine(400L, climateController, key, "klimaYon", nextDirection, null), 3);
                    map.put(key, launched);
                    launched.m(new MultiLambda(climateController, key, launched, 3));
                }
                return A3.o_2.a;
            case 4:
                this.controller.toggleClimate();
                return A3.o_2.a;
            case 5:
                this.controller.stepFanSpeed(false);
                return A3.o_2.a;
            case 6:
                this.controller.stepFanSpeed(true);
                return A3.o_2.a;
            case 7:
                this.controller.toggleOnBuzzer();
                return A3.o_2.a;
            case 8:
                this.controller.toggleRearBuzzer();
                return A3.o_2.a;
            case 9:
                this.controller.toggleSteeringHeat();
                return A3.o_2.a;
            case 10:
                this.controller.toggleClimate();
                return A3.o_2.a;
            case 11:
                this.controller.toggleCompressor();
                return A3.o_2.a;
            case 12:
                this.controller.toggleVentilation();
                return A3.o_2.a;
            case 13:
                this.controller.stepFanSpeed(false);
                return A3.o_2.a;
            case 14:
                this.controller.stepFanSpeed(true);
                return A3.o_2.a;
            case 15:
                this.controller.toggleOnBuzzer();
                return A3.o_2.a;
            case 16:
                this.controller.toggleRearBuzzer();
                return A3.o_2.a;
            case 17:
                this.controller.toggleSteeringHeat();
                return A3.o_2.a;
            default:
                this.controller.toggleSync();
                return A3.o_2.a;
        }
    }
}
