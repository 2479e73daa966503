package app.automation2;

public abstract class ComposableLambdaHolderA {
    /**
     * Built once when the class loads and shared by every use, so the same instance is always
     * reused.
     */
    public static final S.a_2 cachedLambda = new S.a_2(1408940336, ComposableLambdas.kartPlaceholder, false);
}
