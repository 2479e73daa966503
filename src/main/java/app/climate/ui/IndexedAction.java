package app.climate.ui;

/** Forwards an integer level together with the captured key to the climate controller. */
public final class IndexedAction implements kotlin.jvm.functions.Function1<Object, Object> {
    public final int variant;
    public final ClimateController controller;
    public final String key;

    public IndexedAction(ClimateController climateController, String str, int i) {
        this.variant = i;
        this.controller = climateController;
        this.key = str;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both variants make the same call, so the variant does not change behavior.
        int i = this.variant;
        // A null argument throws NullPointerException here, before the controller is reached.
        int intValue = ((Integer) obj).intValue();
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (i) {
            case 0:
                this.controller.setLevelCommand(intValue, this.key);
                return unit;
            default:
                this.controller.setLevelCommand(intValue, this.key);
                return unit;
        }
    }
}
