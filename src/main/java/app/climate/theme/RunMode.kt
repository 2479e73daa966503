package app.climate.theme

import app.input.localize

/**
 * SISTEM sekmesinin alt sayfaları. Başlık "sayfa.<AD>", özet "sayfa.<AD>.alt" çevirisidir. Sayfa
 * içeriği sırasına göre seçilir (SettingsContentLambda, PanelContent2); sıra değişirse sayfalar kayar.
 */
enum class RunMode {
    ARACIM, OLCUMLER, GOSTERGE, AYARLAR, SINYAL_KAMERA, OTOMASYON, GORUNUM, ABRP, YARDIMCI, MEDYA;

    val title: String get() = localize("sayfa.$name")

    val summary: String get() = localize("sayfa.$name.alt")
}
