package app.automation2

/**
 * Kind of an automation action, shown as an icon with its localized label (ShowKindIcon, iconFor).
 * The order is the display order.
 */
enum class ActionCategory(val labelKey: String) {
    CLIMATE("tp.kat.klima"),
    MEDIA("tp.kat.medya"),
    LIGHTING("tp.kat.aydinlatma"),
    NAVIGATION("tp.kat.navigasyon"),
    SAFETY("tp.kat.guvenlik"),
    SYSTEM("tp.kat.sistem"),
}
