package app.torvetro.arac.byd

import android.content.Context
import app.input.localize
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Bagaj komutu: engel denetimi, tek seferde bir hareket ve panelin izlediği durum. */
object BagajKontrolu {

    /** [calisiyor]: komut sürüyor; [acik]: son bilinen bagaj durumu; [sonMesaj]: panelde gösterilen. */
    data class Durum(val calisiyor: Boolean = false, val acik: Boolean? = null, val sonMesaj: String? = null)

    /** Engel denetiminin girdileri: hız (km/s) ve sol ön kilit kodu (1 açık, 2 kilitli). */
    data class Kosullar(val hiz: Double?, val kapi: Int?)

    private val _durum = MutableStateFlow(Durum())
    val durum: StateFlow<Durum> = _durum.asStateFlow()

    private val kapsam = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var is_: Job? = null
    private var okuyucu: AracOkuyucu? = null

    @Synchronized
    private fun okuyucu(context: Context): AracOkuyucu =
        okuyucu ?: AracOkuyucu(context.applicationContext).also { okuyucu = it }

    /** Yalnız CALISIYOR ya da HAM durumundaki sonlu okuma. */
    private fun oku(context: Context, kimlik: String): Double? = runCatching {
        val s = okuyucu(context).oku(Metrikler.bul(kimlik)!!)
        s.deger?.takeIf { (s.durum == OlcumDurumu.CALISIYOR || s.durum == OlcumDurumu.HAM) && it.isFinite() }
    }.getOrNull()

    /** Anlık hız; okunamazsa null. */
    fun hiz(context: Context): Double? = oku(context, "speed.getCurrentSpeed")

    /** 0.5 km/s ve üstü hareket sayılır; okunamayan hız hareket sayılmaz. */
    fun hareketli(hiz: Double?): Boolean = hiz != null && hiz >= 0.5

    /** Bagajın açılmasını/kapanmasını engelleyen durumun mesajı; engel yoksa null. */
    fun engel(k: Kosullar): String? = when {
        k.hiz == null -> localize("bagaj.hizYok")
        hareketli(k.hiz) -> localize("bagaj.dururken")
        k.kapi == null -> localize("bagaj.kilitYok")
        k.kapi == 2 -> localize("bagaj.kilitli")
        else -> null
    }

    private fun acikMi(context: Context): Boolean? = oku(context, "bodywork.getDoorState(6)")?.let { it >= 1.0 }

    /** Başlangıçta bagajın açık olup olmadığını okur. */
    fun hazirla(context: Context) {
        val acik = acikMi(context.applicationContext)
        _durum.update { it.copy(acik = acik) }
    }

    /** Bagajı açar ([ac]) ya da kapatır; süren bir hareket varsa yenisi başlamaz. */
    @Synchronized
    fun baslat(context: Context, ac: Boolean) {
        if (is_?.isActive == true) {
            _durum.update { it.copy(sonMesaj = localize("ak.bagajMesgul")) }
            return
        }
        val uygulama = context.applicationContext
        _durum.update { Durum(true, it.acik, localize(if (ac) "bagaj.aciliyor" else "bagaj.kapaniyor")) }
        is_ = kapsam.launch {
            var mesaj = localize("bagaj.kesildi")
            var sonDurum: Boolean? = null
            try {
                val sonuc = AracKomutlari.uygula(uygulama, if (ac) "bagajAc" else "bagajKapat", null, "arac")
                mesaj = sonuc.mesaj
                sonDurum = if (sonuc.durum == "basarili") ac else acikMi(uygulama)
            } catch (e: CancellationException) {
                // Araca durdurma komutu gitmez; durmanın doğrulanamadığı bildirilir.
                mesaj = localize("bagaj.durdurmaYok")
                throw e
            } finally {
                val m = mesaj
                val d = sonDurum
                _durum.update { Durum(false, d ?: it.acik, m) }
            }
        }
    }

    /**
     * Süren bagaj işini keser. Araca ayrı bir durdurma komutu gönderilmediğinden durmanın
     * doğrulanamadığı bildirilir.
     */
    fun durdur(context: Context) {
        is_?.cancel()
    }
}
