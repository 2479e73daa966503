/*
 * Builds a notes query from the current app language, the app's numeric version and an optional
 * starting release, sends it, and turns the JSON "model" object into a ReleaseNotesPage. Each
 * "notlar" entry becomes a Release, and its "maddeler" become NoteItem bullets. Entries without a
 * version name, and bullets with both fields blank, are dropped. A missing model gives an empty
 * page with no continuation.
 */
package app.torvetro.arac.guncelleme

import app.i18n.AppLanguages
import app.sync.VehicleCloudClient
import java.net.URLEncoder

/**
 * Sürüm notlarını sunucudan çeken kısım. [kapsamBaslangic] verilirse istek
 * `oncesi` parametresiyle o sürüme göre sınırlanır.
 */
internal class ReleaseNotesFetcher(
    private val kapsamBaslangic: String?,
) {
    suspend fun cek(): ReleaseNotesPage {
        // İngilizcede dilin kendi etiketi, diğer dillerde tam etiketi gönderilir.
        val secili = AppLanguages.current
        val dil = if (secili.code == "en") secili.code else secili.locale.toLanguageTag()
        val guncelKod = UpdateChecker.currentVersion()
        val istek = buildString {
            append("Guncelleme/SurumNotlari?dil=")
            append(URLEncoder.encode(dil, "UTF-8"))
            // The page size is fixed at five releases per request.
            append("&adet=5")
            // The version parameter is left out when currentVersion finds no numeric prefix.
            if (guncelKod != null) {
                append("&surum=")
                append(URLEncoder.encode(guncelKod, "UTF-8"))
            }
            if (kapsamBaslangic != null) {
                append("&oncesi=")
                append(URLEncoder.encode(kapsamBaslangic, "UTF-8"))
            }
        }
        return VehicleCloudClient.requestWithDefaults(istek, attempts = 2)
            .optJSONObject("model")
            ?.let { model ->
                val notlar = model.optJSONArray("notlar")
                val liste = (0 until (notlar?.length() ?: 0)).mapNotNull { i ->
                    notlar?.optJSONObject(i)?.let { n ->
                        val maddeler = n.optJSONArray("maddeler")
                        val maddeList = (0 until (maddeler?.length() ?: 0)).mapNotNull { j ->
                            maddeler?.optJSONObject(j)?.let {
                                NoteItem(it.optString("vurgu"), it.optString("metin"))
                                    .takeIf { m -> m.vurgu.isNotBlank() || m.metin.isNotBlank() }
                            }
                        }
                        // A release without surumAdi is skipped, and a blank baslik falls back to
                        // that name.
                        val surumAdi = n.optString("surumAdi")
                        if (surumAdi.isBlank()) null else Release(
                            kod = surumAdi,
                            ad = n.optString("baslik").ifBlank { surumAdi },
                            tarih = n.optString("tarih"),
                            maddeler = maddeList,
                        )
                    }
                }
                // An empty list never reports more pages, even if the server says so, so
                // liste.last() below cannot fail.
                val devamVarMi = model.optBoolean("devamVarMi") && liste.isNotEmpty()
                ReleaseNotesPage(
                    notlar = liste,
                    devamVarMi = devamVarMi,
                    // Sunucu sonraki başlangıcı vermezse son sürümden devam edilir
                    sonraki = if (devamVarMi) model.optString("sonraki").ifBlank { liste.last().kod } else null,
                )
            } ?: ReleaseNotesPage(emptyList(), false, null)
    }
}
