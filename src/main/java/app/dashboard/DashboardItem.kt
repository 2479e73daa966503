package app.dashboard

/** The readouts a dial can show; [key] is the stored form, [titleKey] the label. */
enum class DashboardItem(val key: String) {
    HIZ("hiz"),
    VITES("vites"),
    BATARYA("batarya"),
    MENZIL("menzil"),
    GUC("guc"),
    NAV("nav"),
    MUZIK("muzik"),
    KIP("kip"),
    DIS("dis");

    val titleKey: String get() = "kdn.$key"

    companion object {
        val all: List<DashboardItem> get() = entries
    }
}
