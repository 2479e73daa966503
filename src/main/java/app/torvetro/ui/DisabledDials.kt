package app.torvetro.ui

import android.content.Context
import app.dial.DevreDisiKayitlari
import app.torvetro.flow.FlowStore
import java.io.File

/**
 * Takes a community dial off the disabled list (the lines of devre-disi.txt whose id is the dial's),
 * the reverse of CommunityGuard.devreDisiBirak; observers reread the list through the version bump.
 */
fun removeDisabledEntry(context: Context, entry: FlowStore) {
    synchronized(DevreDisiKayitlari) {
        val file = File(DevreDisiKayitlari.klasor(context), "devre-disi.txt")
        if (file.isFile) {
            val kept = file.readLines(Charsets.UTF_8).filter { it.substringBefore(' ').trim() != entry.id }
            file.writeText(kept.joinToString("") { it + "\n" }, Charsets.UTF_8)
        }
        DevreDisiKayitlari.onbellek = null
        DevreDisiKayitlari.surum.value = DevreDisiKayitlari.surum.value + 1
    }
}
