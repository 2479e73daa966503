package app.dial

import android.content.Context

/** Loads the dial state of the service side: the ids of the disabled community dials ([DevreDisiKayitlari]). */
object DialStateLoader {
    fun load(context: Context): Set<String> = DevreDisiKayitlari.kimlikler(context)
}
