package app.torvetro.arac.byd

import app.input.localize

/** Metriklerin ekranda gruplandığı kategoriler; etiket "mk.<AD>" çevirisidir. */
enum class Kategori {
    BATARYA, SURUS, PERFORMANS, GOVDE, LASTIK, SARJ, PARK_SENSORU, ADAS, KLIMA, ENERJI, YAKIT,
    ARAC, GUVENLIK, BAGLANTI, KONUM_ZAMAN, TUS, DENEME;

    val etiket: String get() = localize("mk.$name")
}
