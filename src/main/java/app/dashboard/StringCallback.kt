package app.dashboard

/** The dial designs; [key] is the stored form, [labelKey] the name shown in settings. */
enum class StringCallback(val key: String) {
    UFUK("ufuk"),
    KRONOGRAF("kronograf"),
    AKIS("akis"),
    KANAT("kanat"),
    YALIN("yalin"),
    SAFAK("safak");

    val labelKey: String get() = "kdn.$key"
}
