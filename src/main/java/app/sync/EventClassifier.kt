package app.sync

/** Devir sinyalini üreten durum değişikliklerini sınıflandırır; sinyal değilse null. */
object EventClassifier {
    fun classifyEvent(status: RequestStateMarker): TalepKind? {
        return when (status) {
            is ConnectedEvent -> {
                val previous = status.previousOwner
                val current = status.connector
                // This is a new pairing only when both ids are present and they differ.
                if (!previous.isBlank() && !current.isBlank() && previous != current) TalepKind.YENI_ESLESME else null
            }
            CodeEntered -> TalepKind.KOD
            is RequestStatus -> if (status.durum == TalepDurum.TAMAM) TalepKind.TALEP else null
            is ChannelClosed -> if (status.neden == "aracDevredildi") TalepKind.KANAL else null
            is ServerError -> if (status.details == "aracDevredildi") TalepKind.HTTP else null
            else -> null
        }
    }
}
