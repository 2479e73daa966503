package app.automation2;

public abstract class ComposableLambdaCacheC {
    /**
     * chartLambda shows "oto5.tus.baska" and gaugeLambda shows "v9.oto.konumAdi".
     */
    public static final S.a_2 chartLambda = new S.a_2(-1505556409, TextLabelComposable.OTHER_TAB, false);
    public static final S.a_2 gaugeLambda = new S.a_2(1003171765, TextLabelComposable.LOCATION_NAME, false);
}
