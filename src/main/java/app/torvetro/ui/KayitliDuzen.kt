package app.torvetro.ui

// Kimliği, adı ve kayıt zamanıyla saklanan tek bir düzen.
internal data class KayitliDuzen(
    val kimlik: String,
    val ad: String,
    val duzen: Layout2,
    val zamanMs: Long,
)
