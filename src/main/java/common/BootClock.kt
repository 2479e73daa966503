package common

import android.content.Context
import android.provider.Settings
import androidx.media3.common.ParserException

/** Cihazın açılış sayacı: her yeniden başlatmada artar, bekleme sürelerinin açılışlar arası takibi için. */
class BootClock(context: Context) {
    private val resolver = context.applicationContext.contentResolver

    fun getBootCount(): Long = Settings.Global.getInt(resolver, Settings.Global.BOOT_COUNT, 0).toLong()
}
