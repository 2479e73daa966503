/*
 * Turns a requested driver-assist setting, given as a type key plus a value, into write/read
 * plans, judges values read back against those plans, and can watch a written setting for a while.
 * gecerli guards plan, so plan only reaches its non-null assertions with a known key and an
 * in-range value. planlar wraps plan and adds a second plan for the speed-limit warning.
 * Izleme.izle repeatedly reads the setting and the power state through AracKomutlari, and karar
 * decides whether to keep waiting, rewrite the setting or stop.
 */
package app.torvetro.arac.byd

import android.content.Context
import android.os.SystemClock
import kotlinx.coroutines.delay

object SurusDestekKomutlari {
    const val SINIF = "android.hardware.bydauto.adas.BYDAutoADASDevice"
    const val IZIN = "android.permission.BYDAUTO_ADAS_SET"
    const val SERIT = "seritYardimi"
    const val TABELA = "tabelaTanima"
    const val SURUCU_IZLEME = "surucuIzleme"

    /**
     * ham is the raw value written; okumaAraligi bounds the read values treated as meaningful;
     * beklenen is the subset of read values that counts as confirmed.
     */
    data class Plan(
        val yaz: String,
        val oku: String,
        val ham: Int,
        val okumaAraligi: IntRange,
        val beklenen: Set<Int> = setOf(ham),
        val sinif: String = SINIF,
        val izin: String = IZIN,
        val donanim: String? = null,
        val donanimVar: Int = 0,
    )

    // Yalnız 0/1 değeri alan türler.
    val IKILI = setOf(
        "tabelaTanima",
        "acilSeritKoruma",
        "hizSiniriUyarisi",
        "hizSiniriKontrolu",
        "acilFren",
        "espKapatma",
        "korNokta",
        "arkaCaprazUyari",
        "onCaprazUyari",
        "kapiAcmaUyarisi",
        "arkaCarpismaUyarisi",
        "arkaCaprazFren",
        "onCaprazFren",
        "itac",
        SURUCU_IZLEME,
    )
    /**
     * SERIT and onCarpismaUyarisi accept 0..3; every key in IKILI accepts only 0..1, as enforced
     * by gecerli.
     */
    val TURLER = setOf(SERIT, "onCarpismaUyarisi") + IKILI

    // 0 kapalı okunur; açık istenen değer 1 ya da 2 olarak okunabilir.
    private fun ikiliOkuma(deger: Int): Set<Int> = if (deger == 0) setOf(0) else setOf(1, 2)

    /**
     * Prefixes both command names with "@" and accepts reads in 0..2. birTabanli shifts only the
     * written value: a request of 1 writes 2 but still expects a read of 1 or 2.
     */
    private fun dipilot(
        yaz: String,
        oku: String,
        deger: Int,
        birTabanli: Boolean = false,
    ) = Plan(
        yaz = "@$yaz",
        oku = "@$oku",
        ham = deger + if (birTabanli) 1 else 0,
        okumaAraligi = 0..2,
        beklenen = ikiliOkuma(deger),
    )

    /**
     * A null value or an unknown key gives false, which is what makes the later deger!! calls in
     * plan reachable only with a valid value.
     */
    fun gecerli(tur: String, deger: Int?): Boolean = deger != null && when (tur) {
        SERIT, "onCarpismaUyarisi" -> deger in 0..3
        in IKILI -> deger in 0..1
        else -> false
    }

    fun plan(tur: String, deger: Int?): Plan? = when {
        !gecerli(tur, deger) -> null
        // The value is an index into the raw table, so 0→0, 1→1, 2→4 and 3→3, but the read-back is
        // expected to equal the requested value, not the raw one.
        tur == SERIT -> Plan("setLKSMode", "getLKSMode", listOf(0, 1, 4, 3)[deger!!], 0..3, setOf(deger))
        // A request of 2 writes 3 and is confirmed by reading 2.
        tur == "onCarpismaUyarisi" -> Plan("@ADAS_FCW_LEVEL_SET", "@ADAS_FCW_LEVEL_STATUS", deger!! + 1, 0..3, setOf(deger))
        // A request of 1 writes 1 and accepts a read of 0 or 1; a request of 0 writes 3 and
        // accepts a read of 2 or 3.
        tur == "surucuIzleme" -> Plan(
            yaz = "@Setting.SETTING_DMS_CONFIG_MODE_SET",
            oku = "@Setting.SETTING_DMS_CONFIG_MODE",
            ham = if (deger == 1) 1 else 3,
            okumaAraligi = 0..3,
            beklenen = if (deger == 1) setOf(0, 1) else setOf(2, 3),
            sinif = "android.hardware.bydauto.setting.BYDAutoSettingDevice",
            izin = "android.permission.BYDAUTO_SETTING_SET",
            donanim = "Setting.SETTING_DMS_STUDY_CONFIG",
            donanimVar = 1,
        )
        // The read is inverted: a request of 1 writes 1 and expects 0, while a request of 0 writes
        // 2 and expects 1.
        tur == "itac" -> Plan(
            yaz = "@Setting.SET_ITAC_STATE_SET",
            oku = "@Setting.SET_ITAC_STATE",
            ham = if (deger == 1) 1 else 2,
            okumaAraligi = 0..1,
            beklenen = setOf(if (deger == 1) 0 else 1),
            sinif = "android.hardware.bydauto.setting.BYDAutoSettingDevice",
            izin = "android.permission.BYDAUTO_SETTING_SET",
            donanim = "Setting.SET_ITAC_CONFIG",
            donanimVar = 0,
        )
        tur == "hizSiniriKontrolu" -> Plan("@ADAS_ISLC_SWITCH_SET", "@ADAS_ISLC_SWITCH_STATUS_5R13V", deger!! + 1, 0..1, setOf(deger))
        // beklenen keeps its default {ham}, so a request of 1 writes 2 and is confirmed only by
        // reading 2.
        tur == "hizSiniriUyarisi" -> Plan("@Adas.ADAS_SLW_FUNC_SWITCH_STATE_SET", "@Adas.ADAS_SLW_FUNC_SWITCH_STATE", deger!! + 1, 1..2)
        tur == "korNokta" -> Plan("setBSDState", "getBSDState", deger!!, 0..2, ikiliOkuma(deger))
        tur == "arkaCaprazFren" -> dipilot("ADAS_ECTB_STATE_SET", "ADAS_RTCB_SWITCH_STATE", deger!!)
        tur == "arkaCaprazUyari" -> dipilot("ADAS_RCTA_STATE_SET", "ADAS_RTCA_SWITCH_STATE", deger!!)
        tur == "kapiAcmaUyarisi" -> dipilot("ADAS_DOW_STATE_SET", "ADAS_DOW_SWITCH_STATE", deger!!)
        tur == "arkaCarpismaUyarisi" -> dipilot("ADAS_RCW_STATE_SET", "ADAS_RCW_SWITCH_STATE", deger!!)
        tur == "acilSeritKoruma" -> dipilot("ADAS_ELKA_SWITCH_SET", "ADAS_ELKA_SWITCH_STATE", deger!!, birTabanli = true)
        // Raw and expected values both equal the request, with reads limited to 0..1.
        tur == "espKapatma" -> Plan("setESPState", "getESPState", deger!!, 0..1)
        tur == "acilFren" -> Plan("setAEBState", "getAEBState", deger!!, 0..1)
        tur == "tabelaTanima" -> Plan("setSLAState", "getSLAState", deger!!, 0..1)
        tur == "onCaprazFren" -> dipilot("ADAS_FCTB_SWITCH_SET", "ADAS_FCTB_SWITCH_STATUS", deger!!, birTabanli = true)
        tur == "onCaprazUyari" -> dipilot("ADAS_FCTA_SWITCH_SET", "ADAS_FCTA_SWITCH_STATUS", deger!!, birTabanli = true)
        else -> null
    }

    /**
     * An invalid request yields an empty list; hizSiniriUyarisi yields two plans, its own plus one
     * for the second switch, and every other key yields one.
     */
    fun planlar(tur: String, deger: Int?): List<Plan> {
        val ana = plan(tur, deger) ?: return emptyList()
        return if (tur == "hizSiniriUyarisi") listOf(
            ana,
            Plan("@ADAS_ISLA_SWITCH_SET", "@ADAS_ISLA_SWITCH_STATUS_5R13V", deger!! + 1, 0..1, setOf(deger))
        ) else listOf(ana)
    }

    fun okunabilir(plan: Plan, deger: Int?): Boolean = deger != null && deger in plan.okumaAraligi

    /**
     * A value must be readable and also in beklenen, so an out-of-range read is never confirmed.
     */
    fun dogrulandi(plan: Plan, deger: Int?): Boolean = okunabilir(plan, deger) && deger in plan.beklenen

    object Izleme {
        const val SURE_MS = 300_000L
        const val ARALIK_MS = 15_000L
        const val EN_COK_YENIDEN = 3

        // Doğrulanamasa da yeniden yazılmayan türler.
        val YENIDEN_YAZILMAZ = setOf("acilFren", "espKapatma", "acilSeritKoruma")

        /**
         * Only known keys are watched, minus the three that are never rewritten.
         */
        fun izlenir(tur: String) = tur in TURLER && tur !in YENIDEN_YAZILMAZ

        enum class Karar {
            BEKLE, YENIDEN_YAZ, BITIR
        }

        fun karar(
            gecenMs: Long,
            guc: Int?,
            okunan: Int?,
            plan: Plan,
            yenidenSayisi: Int,
        ): Karar = when {
            // Order matters: timeout and power are checked before the read. A missing read or a
            // confirmed read waits. The retry limit applies only to a mismatch, so after 3
            // rewrites the next mismatch ends the watch.
            gecenMs >= SURE_MS -> Karar.BITIR
            // Güç bilinmiyorsa ya da 2..4 dışındaysa izleme biter.
            guc !in 2..4 -> Karar.BITIR
            !okunabilir(plan, okunan) || dogrulandi(plan, okunan) -> Karar.BEKLE
            yenidenSayisi >= EN_COK_YENIDEN -> Karar.BITIR
            else -> Karar.YENIDEN_YAZ
        }

        /**
         * Yazılan ayarı SURE_MS boyunca ARALIK_MS arayla okur; [karar] yeniden yaz derse plan
         * tekrar yazılır, bitir derse izleme sona erer.
         */
        suspend fun izle(context: Context, plan: Plan, tur: String, deger: Int?) {
            val baslangic = SystemClock.elapsedRealtime()
            var yenidenSayisi = 0
            while (true) {
                // The first check comes one interval after the start, which gives about 20 checks
                // within SURE_MS.
                delay(ARALIK_MS)
                val cihaz = AracKomutlari.aygitAl(context, plan.sinif)
                val okunan = cihaz?.let { AracKomutlari.destekOku(it, plan) }
                val k = karar(SystemClock.elapsedRealtime() - baslangic, AracKomutlari.gucOku(context), okunan, plan, yenidenSayisi)
                when (k) {
                    Karar.BITIR -> return
                    Karar.BEKLE -> {}
                    // YENIDEN_YAZ requires a readable, non-null value, and that can only come from
                    // a non-null device, so cihaz!! holds here.
                    Karar.YENIDEN_YAZ -> {
                        yenidenSayisi++
                        val donus = AracKomutlari.destekYaz(cihaz!!, plan)
                        AracKomutlari.gunluk(context, tur, deger, "izleme",
                            "yeniden=$yenidenSayisi okunan=$okunan donus=$donus", "bilgi")
                    }
                }
            }
        }
    }
}
