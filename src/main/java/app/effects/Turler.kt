package app.effects

import app.torvetro.arac.byd.TavanKomutlari

/** The roof part types the roof card checks (TavanKomutlari.TURLER: tavan, perde). */
val TURLER: Set<String> get() = TavanKomutlari.TURLER
