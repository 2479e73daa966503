package app.torvetro.arac.guncelleme

import android.content.Context

/** Sessiz kurulumla hedeflenen sürüm; kurulum uygulamayı yeniden başlattığı için tercihlerde tutulur. */
object GuncellemeTakibi {
    /**
     * Önceki oturumda kurulumu başlatılan sürüm bu uygulamanın sürümüne ulaştıysa onun kodunu verir.
     * Kayıt bir kez okunur ve silinir; ileri tarihli kayıt yok sayılır.
     */
    @Synchronized
    fun tamamlanan(context: Context, simdiMs: Long): Int? {
        val p = context.getSharedPreferences("guncelleme_takibi", Context.MODE_PRIVATE)
        val kod = p.getInt("kurulumKod", 0)
        val baslangic = p.getLong("kurulumMs", 0L)
        if (kod <= 0) return null
        p.edit().remove("kurulumKod").remove("kurulumMs").commit()
        return kod.takeIf { it <= 328 && baslangic <= simdiMs }
    }
}
