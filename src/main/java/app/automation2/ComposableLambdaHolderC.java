package app.automation2;

public abstract class ComposableLambdaHolderC {
    /**
     * Built once when the class loads and shared by every use.
     */
    public static final S.a_2 cachedLambda = new S.a_2(1767070898, ComposableLambdas.bolumKartiSablonYok, false);
}
