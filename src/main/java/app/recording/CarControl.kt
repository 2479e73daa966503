/*
 * Switches one setting on or off through ContentLocal, then confirms that the change took effect
 * before returning a Sonuc that holds a status word and a localized message. Each of open and
 * close first writes the settings when needed, then checks the "acik" flag in the "nobet"
 * SharedPreferences. It then polls ContentLocal.statusHolder every 250 ms until a matching status
 * code appears or the poll budget runs out. Both methods rely on ContentLocal keeping
 * settingsHolder, statusHolder and that preference in step.
 */
package app.recording

import app.input.localize
import app.transfer.ClipTransferProvider
import kotlinx.coroutines.delay

object CarControl {
    @JvmStatic
    val commands: Set<String> = setOf("nobetAc", "nobetKapat")

    /**
     * Validation runs before anything is written, so a refusal leaves the settings untouched. A
     * non-null reason from validate maps to a localization key: "geri" and "bekliyor" share the
     * same key, and any unlisted reason falls back to "nk.red.diger".
     */
    suspend fun open(ctx: ClipTransferProvider): app.torvetro.arac.byd.AracKomutlari.Sonuc {
        val cur = ContentLocal.settingsHolder.value
        val wanted = cur.copy(enabled = true)
        val blocked = ContentLocal.validate(ctx.context!!, wanted, DashcamManager.defaultSettingsFlow.value)
        if (blocked != null) {
            return app.torvetro.arac.byd.AracKomutlari.Sonuc(
                "reddedildi",
                localize(
                    when (blocked) {
                        "geri" -> "nk.red.park"
                        "bekliyor" -> "nk.red.park"
                        "sicak" -> "nk.red.sicak"
                        "guvenliYer" -> "nk.red.guvenliYer"
                        "modelYok" -> "nk.red.modelYok"
                        "kaynakYok" -> "nk.red.kaynakYok"
                        "maskeYok" -> "nk.red.maskeYok"
                        "veriYok" -> "nk.red.veriYok"
                        "lisans" -> "nk.red.lisans"
                        "izin" -> "nk.red.izin"
                        else -> "nk.red.diger"
                    },
                ),
            )
        }
        // t0 is taken before the write so that only a status stamped after this call counts as
        // confirmation; an older "izliyor" snapshot is ignored.
        val t0 = System.currentTimeMillis()
        // When the setting is already enabled, the write is skipped, but the validation above has
        // still run.
        if (!cur.enabled && !ContentLocal.writeSettings(ctx.context!!, wanted, true)) {
            return app.torvetro.arac.byd.AracKomutlari.Sonuc("basarisiz", localize("nk.kaydedilemedi"))
        }
        // Even after a successful write, the "acik" flag must read true, otherwise the result is
        // the same "basarisiz" message as a failed write.
        val watch = ctx.context!!.getSharedPreferences("nobet", 0)
        if (!watch.getBoolean("acik", false)) {
            return app.torvetro.arac.byd.AracKomutlari.Sonuc("basarisiz", localize("nk.kaydedilemedi"))
        }
        var snap = ContentLocal.statusHolder.value
        // The budget is 48 polls of 250 ms, about 12 s. snap is declared outside the loop so that
        // the last value seen can be reported on timeout.
        repeat(48) {
            snap = ContentLocal.statusHolder.value
            if (snap.code == "izliyor" && snap.timeMs >= t0) {
                return app.torvetro.arac.byd.AracKomutlari.Sonuc(
                    "basarili",
                    localize(if (cur.enabled) "nk.zatenAcik" else "nk.acildi"),
                )
            }
            delay(250)
        }
        // Codes in the listed set get the "nb." prefix and all others get "dc.". For example,
        // "kareYok" becomes "nb.kareYok" and "kapali" becomes "dc.kapali".
        val code = snap.code
        val izleyenSebep = localize(
            if (code in setOf("modelYok", "maskeYok", "yuk", "izliyor", "kareYok", "guvenliYer")) {
                "nb.$code"
            } else {
                "dc.$code"
            },
        )
        return app.torvetro.arac.byd.AracKomutlari.Sonuc(
            "dogrulanamadi",
            localize("nk.izlemiyor", Pair("durum", izleyenSebep)),
        )
    }

    /** [close] under the name its compiled state object (SnapshotContinuation) re-enters. */
    suspend fun closeCar(ctx: ClipTransferProvider): app.torvetro.arac.byd.AracKomutlari.Sonuc = close(ctx)

    /**
     * Unlike open, closing runs no validation, and it writes only when the setting is currently
     * enabled.
     */
    suspend fun close(ctx: ClipTransferProvider): app.torvetro.arac.byd.AracKomutlari.Sonuc {
        val cur = ContentLocal.settingsHolder.value
        val t0 = System.currentTimeMillis()
        if (cur.enabled) {
            val wanted = cur.copy(enabled = false)
            if (!ContentLocal.writeSettings(ctx.context!!, wanted, true)) {
                return app.torvetro.arac.byd.AracKomutlari.Sonuc("basarisiz", localize("nk.kaydedilemedi"))
            }
        }
        val watch = ctx.context!!.getSharedPreferences("nobet", 0)
        // If "acik" still reads true after the write, the close counts as failed.
        if (watch.getBoolean("acik", false)) {
            return app.torvetro.arac.byd.AracKomutlari.Sonuc("basarisiz", localize("nk.kaydedilemedi"))
        }
        // The budget is 32 polls of 250 ms, about 8 s. A "kapali" status older than t0 is accepted
        // only when ContentLocal.closeFlag is false.
        repeat(32) {
            val s = ContentLocal.statusHolder.value
            if (s.code == "kapali" && (s.timeMs >= t0 || !ContentLocal.closeFlag)) {
                return app.torvetro.arac.byd.AracKomutlari.Sonuc(
                    "basarili",
                    localize(if (cur.enabled) "nk.kapandi" else "nk.zatenKapali"),
                )
            }
            delay(250)
        }
        return app.torvetro.arac.byd.AracKomutlari.Sonuc("dogrulanamadi", localize("nk.kapanmadi"))
    }
}
