package app.automation2;

public abstract class ComposableLambdaCacheE {
    /**
     * Both lambdas are built once when the class loads and shared.
     */
    public static final S.a_2 tileLambda = new S.a_2(1219567280, ComposableLambdas.izinAcButonu, false);
    public static final S.a_2 chipGroupLambda = new S.a_2(-1015477519, ComposableLambdas.ustteButonu, false);
}
