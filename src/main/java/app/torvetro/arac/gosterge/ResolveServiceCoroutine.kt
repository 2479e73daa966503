package app.torvetro.arac.gosterge

import app.sync.MapRouteLauncher
import app.torvetro.arac.byd.AracKomutlari

/** Adresi, seçili haritaya göre "google" ya da "yandex" önekiyle rota isteği olarak iletir. */
internal suspend fun resolveServiceCoroutine(panel: NavigationPanel, kaynak: String, adres: String): AracKomutlari.Sonuc =
    MapRouteLauncher.launchNavigation(
        panel.context,
        (if (MapRouteLauncher.isMapsPackage(kaynak)) "google" else "yandex") + "|" + adres,
    )
