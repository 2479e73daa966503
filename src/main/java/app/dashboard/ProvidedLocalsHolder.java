package app.dashboard;

public abstract class ProvidedLocalsHolder {
    public static final K.z_2 providedLocal;

    static {
        final DefaultValueLambda factory = new DefaultValueLambda(10);
        final K.W_2 policy = K.W_2.l;
        providedLocal = new K.z_2(policy, factory);
    }
}
