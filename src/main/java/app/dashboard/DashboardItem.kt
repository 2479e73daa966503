package app.dashboard

/**
 * The readouts a dial can show; [key] is the stored form, [titleKey] the label's key: "kdn.<key>", or the key the
 * label tables name navigation, music and the outside temperature under.
 */
enum class DashboardItem(val key: String, val titleKey: String = "kdn.$key") {
    HIZ("hiz"),
    VITES("vites"),
    BATARYA("batarya"),
    MENZIL("menzil"),
    GUC("guc"),
    NAV("nav", "kdk.nav"),
    MUZIK("muzik", "kdk.muzik"),
    KIP("kip"),
    DIS("dis", "kdn.disarisi");

    companion object {
        val all: List<DashboardItem> get() = entries
    }
}
