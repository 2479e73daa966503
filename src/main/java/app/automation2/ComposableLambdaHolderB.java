package app.automation2;

public abstract class ComposableLambdaHolderB {
    /**
     * Wraps SEARCH_LABEL, so it shows the "oto5.liste.ara" text.
     */
    public static final S.a_2 cachedLambda = new S.a_2(357463496, TextLabelComposable.SEARCH_LABEL, false);
}
