/*
 * Binds a temperature step or a fan speed call on a ClimateController to an integer stored at
 * construction. Kinds 0 and 3 call stepTemperature with false, and kind 1 and any other kind call
 * it with true. Kind 2 passes the value to setFanSpeed. Every kind returns Unit.
 */
package app.climate.ui;

public final class ToggleStationAction implements kotlin.jvm.functions.Function0<Object> {

    // selects which controller call invoke() makes
    public final int kind;

    public final ClimateController controller;

    /**
     * Its meaning depends on kind: it is the first argument of stepTemperature, or the speed
     * passed to setFanSpeed.
     */
    public final int value;

    /**
     * The parameter order (value, kind, controller) differs from the field order.
     */
    public ToggleStationAction(int value, int kind, ClimateController climateController) {
        this.kind = kind;
        this.controller = climateController;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int kind = this.kind;
        ClimateController climateController = this.controller;
        int value = this.value;
        switch (kind) {
            case 0:
                climateController.stepTemperature(value, false);
                return unit;
            case 1:
                climateController.stepTemperature(value, true);
                return unit;
            case 2:
                climateController.setFanSpeed(value);
                return unit;
            case 3:
                climateController.stepTemperature(value, false);
                return unit;
            default:
                climateController.stepTemperature(value, true);
                return unit;
        }
    }
}
