package app.automation2

/** Status labels of an automation in the list. */
enum class DurumEtiketi { ETKIN, GOLGE, KAPALI, HATA, ATLANDI }
