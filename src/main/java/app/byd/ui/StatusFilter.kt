package app.byd.ui

import app.torvetro.arac.byd.OlcumDurumu

/** The metric list's status filter; its chip reads "vr.<NAME>". An unread metric (null) shows only under TUMU. */
enum class StatusFilter {
    TUMU, CALISAN, HAM, SORUNLU;

    fun matches(durum: OlcumDurumu?): Boolean = when (this) {
        TUMU -> true
        CALISAN -> durum == OlcumDurumu.CALISIYOR
        HAM -> durum == OlcumDurumu.HAM
        SORUNLU -> durum != null && durum != OlcumDurumu.CALISIYOR && durum != OlcumDurumu.HAM
    }
}
