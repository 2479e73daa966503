package app.torvetro.arac.byd

import android.content.Context
import android.provider.Settings

/**
 * Sistem ayarı EXIST_ROTATION üzerinden araç ekran yönünü (1=yatay, 2=dikey)
 * okuyan saf kurallar.
 */
object EkranDonusuKurali {
    const val VAR_ANAHTARI = "EXIST_ROTATION"
    const val YATAY = 1
    const val DIKEY = 2

    /**
     * Son okumanın değeri. Henüz hiç okunmamışsa null.
     */
    @Volatile
    var sonVarDegeri: Int? = null
        private set

    /**
     * Ayar değeri 1 ise dönüş destekleniyor sayılır; null ve diğer değerler false.
     */
    fun destekli(varDegeri: Int?): Boolean = varDegeri == YATAY

    /**
     * Son değer henüz okunmamışsa true, okunmuşsa o değerin desteklenip
     * desteklenmediği.
     */
    fun bilinenDestek(): Boolean =
        sonVarDegeri?.let { destekli(it) } ?: true

    /** Ayarı okur; okuma başarısız olursa -1 döner. Sonuç saklanır. */
    fun oku(context: Context): Int {
        // Any exception from the settings read is folded into -1, the same value returned for a
        // missing key, so callers cannot tell the two cases apart.
        val deger = runCatching {
            Settings.System.getInt(context.contentResolver, VAR_ANAHTARI, -1)
        }.getOrDefault(-1)
        // The value is stored even when it is -1. After a failed read, bilinenDestek returns false
        // instead of the optimistic true it gives before any read.
        sonVarDegeri = deger
        return deger
    }

    /** İstenen değer geçerliyse (1/2) o, değilse mevcut yönün tersi. */
    fun hedef(istenen: Int?, mevcut: Int): Int =
        istenen?.takeIf { it == YATAY || it == DIKEY }
            ?: if (mevcut == YATAY) DIKEY else YATAY

    /** Durum zaten istenenle aynı mı? */
    fun zatenMi(istenen: Int?, mevcut: Int?): Boolean =
        istenen != null && mevcut != null && istenen == mevcut

    /**
     * A square screen counts as YATAY. For example, 1920×720 gives YATAY and 720×1280 gives DIKEY.
     */
    fun mevcut(en: Int, boy: Int): Int = if (boy > en) DIKEY else YATAY

    /** Son değeri doğrudan günceller. */
    internal fun sakla(deger: Int?) {
        sonVarDegeri = deger
    }
}
