package app.dashboard;

public abstract class DefaultLocalsHolder {
    public static final K.Z0_2 defaultLocal;

    static {
        // Created once at class load and shared by every user of defaultLocal.
        final DefaultValueLambda factory = new DefaultValueLambda(2);
        defaultLocal = new K.Z0_2(factory);
    }
}
