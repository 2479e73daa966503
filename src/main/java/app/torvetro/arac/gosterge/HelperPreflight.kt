package app.torvetro.arac.gosterge

import android.content.Context
import app.torvetro.arac.lisans.LisansYoneticisi

/** Checks made before a helper request that acts on the car; returns an error key or null. */
object HelperPreflight {
    fun check(context: Context): String? =
        if (!LisansYoneticisi.durum.value.type.isValid()) "lisans" else null
}
