package app.climate.theme

import app.input.localize

/**
 * SISTEM sekmesinin alt sayfaları. Başlık "sistem.<AD>", özet "sistem.<AD>.alt" çevirisidir (tabloların
 * alt sayfa adları). Sayfa içeriği sırasına göre seçilir (SettingsContentLambda, PanelContent2); sıra
 * değişirse sayfalar kayar.
 */
enum class RunMode {
    ARACIM, OLCUMLER, GOSTERGE, AYARLAR, SINYAL_KAMERA, OTOMASYON, GORUNUM, ABRP, YARDIMCI, MEDYA;

    val title: String get() = localize("sistem.$name")

    val summary: String get() = localize("sistem.$name.alt")
}
