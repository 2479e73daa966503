package app.automation2

/** Status labels of an automation in the list; [labelKey] is the text key of its badge. */
enum class DurumEtiketi(val labelKey: String) {
    ETKIN("oto5.liste.etkin"),
    GOLGE("oto5.liste.golge"),
    KAPALI("oto5.liste.kapali"),
    HATA("oto5.liste.hata"),
    ATLANDI("v9.oto.atlandi"),
}
