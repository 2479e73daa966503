package app.automation2;

/**
 * Each field pairs one fixed int with one content lambda. Field names do not describe what is
 * shown, so check the content argument instead.
 */
public abstract class ComposableLambdaCacheA {
    public static final S.a_2 actionLambda = new S.a_2(2072294127, ComposableLambdas.onayButonu, false);
    public static final S.a_2 stateLambda = new S.a_2(569195821, ComposableLambdas.vazgecBolumButonu, false);
    /**
     * Shows "v9.oto.bagajOnay" through BAGGAGE_CONFIRM.
     */
    public static final S.a_2 dialogLambda = new S.a_2(754679655, TextLabelComposable.BAGGAGE_CONFIRM, false);
    public static final S.a_2 listLambda = new S.a_2(-1628736038, ComposableLambdas.denemeButonu, false);
    public static final S.a_2 headerLambda = new S.a_2(1835577624, ComposableLambdas.vazgecTaslakButonu, false);
    /**
     * Shows "v9.oto.gercek" through REAL_LABEL.
     */
    public static final S.a_2 footerLambda = new S.a_2(-424196526, TextLabelComposable.REAL_LABEL, false);
    public static final S.a_2 rowLambda = new S.a_2(-1113215589, ComposableLambdas.kartSilButonu, false);
    public static final S.a_2 cardLambda = new S.a_2(-1943869223, ComposableLambdas.vazgecAltButonu, false);
    /**
     * Shows "v9.oto.sil" through DELETE_LABEL.
     */
    public static final S.a_2 chipLambda = new S.a_2(506650740, TextLabelComposable.DELETE_LABEL, false);
    public static final S.a_2 toggleLambda = new S.a_2(-434166189, ComposableLambdas.yeniTaslakButonu, false);
    public static final S.a_2 sheetLambda = new S.a_2(1323460949, ComposableLambdas.vazgecButonu, false);
    /**
     * tabLambda and badgeLambda show the draft title and draft change texts.
     */
    public static final S.a_2 tabLambda = new S.a_2(1167375706, TextLabelComposable.DRAFT_TITLE, false);
    public static final S.a_2 badgeLambda = new S.a_2(-101294373, TextLabelComposable.DRAFT_CHANGES, false);
    public static final S.a_2 iconLambda = new S.a_2(-844318313, ComposableLambdas.taslakSilButonu, false);
    public static final S.a_2 menuLambda = new S.a_2(-1429089963, ComposableLambdas.vazgecMetinButonu, false);
    /**
     * Shows "oto5.sh.vazgec" through CANCEL_LABEL.
     */
    public static final S.a_2 titleLambda = new S.a_2(-1413509072, TextLabelComposable.CANCEL_LABEL, false);
    /**
     * Shows "oto5.taslak.silOnay" through DELETE_CONFIRM.
     */
    public static final S.a_2 subtitleLambda = new S.a_2(-1705894897, TextLabelComposable.DELETE_CONFIRM, false);
}
