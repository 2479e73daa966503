package app.torvetro.arac.veri

import app.input.localize
import app.trip.ModelInfo
import app.torvetro.arac.byd.BydBaglami

import android.content.Context

import kotlinx.coroutines.flow.asStateFlow

/**
 * Aracın model, donanım ve boya bilgisini saklar ve bir akış olarak sunar.
 */
object AracKimligi {

    /** Araç kimlik kontrol edilecek modeller */
    val modeller = listOf("Seal", "Atto 3", "Atto 2", "Dolphin", "Han", "Seal U", "Seal U DM-i", "Sealion 7", "Tang", "Diğer")

    /**
     * Only the displayed name is localized; "Diğer" itself stays the stored and compared value.
     */
    fun modelAdi(m: String) = if (m == "Diğer") localize("ak.diger") else m

    /** Boya tercihinin kaydedildiği anahtar. */
    private const val ANAHTAR_BOYA = "boya"

    private val _bilgi = kotlinx.coroutines.flow.MutableStateFlow(ModelInfo())
    val bilgi = _bilgi.asStateFlow()

    @Volatile private var algilanan: String? = null

    /** Algılanan modeli, listede varsa, saklar ve akışa yansıtır. */
    fun algilananAyarla(model: String?) {
        // Names not in the list become null, so detectedModel holds only a listed model or null.
        val deger = model?.takeIf { it in modeller }
        algilanan = deger
        val mevcut = _bilgi
        if (mevcut.value.detectedModel != deger) mevcut.value = mevcut.value.copy(detectedModel = deger)
    }

    /** Kayıtlı tercihleri ve araçtan okunan model kodunu akışa yükler. */
    fun yukle(context: Context) {
        val p = context.getSharedPreferences("torvetro_model", Context.MODE_PRIVATE)
        // Any reflection failure or a non-Int result gives a null apiCode, as does a value outside
        // 0..100000.
        val sayi = runCatching {
            val sinif = Class.forName("android.hardware.bydauto.bodywork.BYDAutoBodyworkDevice")
            val aksesuar = sinif
                .getMethod("getInstance", Context::class.java)
                .invoke(null, BydBaglami(context.applicationContext))
            sinif.getMethod("getAutoModelName").invoke(aksesuar) as? Int
        }.getOrNull()?.takeIf { it in 0..100000 }
        // This replaces the whole value from preferences; detectedModel is carried over from
        // algilanan so it survives a reload.
        _bilgi.value = ModelInfo(
            model = p.getString("model", "") ?: "",
            equipment = p.getString("donanim", "") ?: "",
            apiCode = sayi,
            color = p.getString(ANAHTAR_BOYA, "") ?: "",
            detectedModel = algilanan,
        )
    }

    fun kaydet(context: Context, model: String, donanim: String) {
        // Throws IllegalArgumentException for an unlisted model before anything is written.
        require(model in modeller)
        context.getSharedPreferences("torvetro_model", Context.MODE_PRIVATE).edit()
            .putString("model", model)
            .putString("donanim", donanim.trim().take(80))
            .apply()
        _bilgi.value = _bilgi.value.copy(model = model, equipment = donanim.trim().take(80))
    }

    /**
     * Unlike boyaUygula, this also records the change time and a pending flag in the "torvetro"
     * preferences.
     */
    fun boyaKaydet(context: Context, anahtar: String) {
        context.getSharedPreferences("torvetro_model", Context.MODE_PRIVATE)
            .edit().putString(ANAHTAR_BOYA, anahtar).apply()
        _bilgi.value = _bilgi.value.copy(color = anahtar)
        // Tercih değişikliğinin zamanını ve bekleyen durumunu işaretle.
        context.applicationContext.getSharedPreferences("torvetro", Context.MODE_PRIVATE).edit()
            .putLong("tercihDegistirmeMs", System.currentTimeMillis())
            .putBoolean("tercihBekliyor", true)
            .apply()
    }

    /** Boyayı, tercih değişikliğini işaretlemeden kaydeder. */
    fun boyaUygula(context: Context, anahtar: String) {
        context.getSharedPreferences("torvetro_model", Context.MODE_PRIVATE)
            .edit().putString(ANAHTAR_BOYA, anahtar).apply()
        _bilgi.value = _bilgi.value.copy(color = anahtar)
    }

}
