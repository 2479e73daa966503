package app.torvetro.ui

/** The kinds of card placed on the home board; [key] is the stored form (Layout2.toJson). */
enum class AutomationMode(val key: String) {
    MENZIL("menzil"),
    SARJ("sarj"),
    PILSICAK("pilsicak"),
    HAVA("hava"),
    TUKETIM("tuketim"),
    KILIT("kilit"),
    MUZIK("muzik"),
    NEREYE("nereye"),
    TELEFON("telefon"),
    YOLCULUK("yolculuk"),
    CAM("cam"),
    BAGAJ("bagaj"),
    HIZ("hiz"),
    GKUVVET("gkuvvet"),
    REJEN("rejen"),
    FREN("fren"),
    SURUS("surus"),
    SIMDI("simdi"),
    NOBETCI("nobetci"),
    KLIMA("klima"),
    BUZ("buz"),
    UYGULAMA("uygulama"),
    OTOMASYON("otomasyon");

    /** Text key of the card's title, in the home screen's "ae." keys (e.g. ae.nereye, ae.telefon). */
    fun titleKey(): String = "ae.$key"
}
