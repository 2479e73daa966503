package app.dashboard;

public abstract class GaugeDefaults {
    /**
     * Built once at class load from DefaultsFactory(0). Every caller of getDefaults gets this same
     * instance.
     */
    public static final K.Z0_2 defaults = new K.Z0_2(new DefaultsFactory(0));

    public static final K.Z0_2 getDefaults() {
        return defaults;
    }
}
