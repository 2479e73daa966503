package app.automation2;

public abstract class ComposableLambdaCacheB {
    /**
     * bannerLambda shows "oto5.ayar.httpGizli" and panelLambda shows "v9.oto.ad".
     */
    public static final S.a_2 bannerLambda = new S.a_2(-1063284551, TextLabelComposable.HTTP_SETTINGS, false);
    public static final S.a_2 panelLambda = new S.a_2(-1144232598, TextLabelComposable.NAME_LABEL, false);
}
