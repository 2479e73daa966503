package app.automation2

/** Status labels of an automation in the list; [labelKey] is the text key of its badge. */
enum class DurumEtiketi(val labelKey: String) {
    ETKIN("oto5.liste.etkin"),
    GOLGE("oto5.liste.golge"),
    KAPALI("ys.s.kapali"),
    HATA("gd.hata"),
    ATLANDI("v9.oto.atlandi"),
}
