package app.climate.ui;

/** Forwards an integer level together with the captured key to the climate controller. */
public final class IndexedAction implements O3.c_2 {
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
        A3.o_2 unit = A3.o_2.a;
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
