package dashboard

/** The dashboard card type under its Turkish name (Kart Türü). */
typealias KartTuru = CardType
