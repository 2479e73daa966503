package app.automation2;

public abstract class ComposableLambdaCacheD {
    /**
     * menuItemLambda and sliderLambda wrap eksiButonu and artiButonu, not text labels.
     */
    public static final S.a_2 menuItemLambda = new S.a_2(-697203875, ComposableLambdas.eksiButonu, false);
    public static final S.a_2 sliderLambda = new S.a_2(-790327020, ComposableLambdas.artiButonu, false);
    /**
     * The next four fields show, in order, the HTTP address, body, header name and header value
     * texts. The field names do not reflect this.
     */
    public static final S.a_2 switchLambda = new S.a_2(2098796870, TextLabelComposable.HTTP_ADDRESS, false);
    public static final S.a_2 checkboxLambda = new S.a_2(2101206817, TextLabelComposable.HTTP_BODY, false);
    public static final S.a_2 radioLambda = new S.a_2(531224935, TextLabelComposable.HTTP_HEADER_NAME, false);
    public static final S.a_2 buttonLambda = new S.a_2(-1936932898, TextLabelComposable.HTTP_HEADER_VALUE, false);
    public static final S.a_2 textFieldLambda = new S.a_2(-1780857014, ComposableLambdas.silButonuAlt, false);
    public static final S.a_2 progressLambda = new S.a_2(61108894, ComposableLambdas.httpBaslikEkleButonu, false);
    public static final S.a_2 dropdownLambda = new S.a_2(229098852, ComposableLambdas.sureEkleButonu, false);
    public static final S.a_2 avatarLambda = new S.a_2(1269278032, ComposableLambdas.silButonuKart, false);
    public static final S.a_2 tooltipLambda = new S.a_2(125813325, ComposableLambdas.birakEkleButonu, false);
    public static final S.a_2 snackbarLambda = new S.a_2(-989374663, ComposableLambdas.silButonuOnay, false);
}
