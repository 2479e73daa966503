/*
 * Runs sessizKur for a ready update, and on any Exception records olay code 3 with the version
 * code, then reports failure through sonuc with a message built from yardimciYolu() and the error
 * message, or the exception's class name when the message is null.
 */
package app.torvetro.arac.guncelleme

import android.content.Context
import app.input.localize
import app.torvetro.arac.guncelleme.Guncelleyici.Durum
import app.torvetro.arac.guncelleme.Guncelleyici.olay
import app.torvetro.arac.guncelleme.Guncelleyici.sessizKur
import app.torvetro.arac.guncelleme.Guncelleyici.sonuc
import app.torvetro.arac.guncelleme.Guncelleyici.yardimciYolu
import java.io.File

internal fun kurIslemi(uygulama: Context, dosya: File, hazir: Durum.Hazir) {
    try {
        sessizKur(uygulama, dosya, hazir)
    } catch (e: Exception) {
        olay(uygulama, 3, hazir.surumKodu)
        sonuc(false, localize("sg.baglantiYok",
            "yol" to yardimciYolu(),
            "neden" to (e.message ?: e.javaClass.simpleName)))
    }
}
