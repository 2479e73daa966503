package app.automation2

/**
 * Kind of an automation action, shown as an icon with its localized label (ShowKindIcon, iconFor).
 * The order is the display order.
 */
enum class ActionCategory(val labelKey: String) {
    CLIMATE("tp.kat.klima"),
    MEDIA("tp.kat.medya"),
    LIGHTING("mt.light.getLightStatus"),
    NAVIGATION("ay.b.nav"),
    SAFETY("ge.suzgec.GUVENLIK"),
    SYSTEM("bolum.SISTEM"),
}
