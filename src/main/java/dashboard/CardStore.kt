/*
 * Keeps the active card layout in a process-wide StateFlow, along with a bounded history of
 * earlier layouts. The expected entry point is degistir, which records the old layout and then
 * calls kaydet. kaydet writes the layout to preferences and then publishes it, and yukle replaces
 * the flow from the stored copy.
 */
package dashboard

import android.content.Context
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject
import app.torvetro.ui2.VehicleUiHelpers

object CardStore {
    /** Etkin dizilim; profilin varsayılan listeleriyle başlar. */
    val duzen: MutableStateFlow<KartDuzeni> =
        DuzenProfili.varsayilan.let { profil ->
            MutableStateFlow(KartDuzeni(profil, profil.park, profil.surus, profil.sarj, false))
        }

    val kart: StateFlow<KartDuzeni> = duzen.asStateFlow()

    /** Önceki dizilimler; en çok 20 tanesi tutulur. */
    val gecmis = ArrayDeque<KartDuzeni>()

    val gecmisVarDurum = MutableStateFlow(false)

    val gecmisVar: StateFlow<Boolean> = gecmisVarDurum.asStateFlow()

    /** Eskisiyle aynıysa hiçbir şey yapmaz; değilse eskisini geçmişe ekler ve yenisini kaydeder. */
    fun degistir(context: Context, yeni: KartDuzeni) {
        // Data-class equality compares the profile, all three lists and ozel, so re-submitting an
        // identical layout adds no history entry.
        if (yeni == duzen.value) {
            return
        }
        gecmis.addLast(duzen.value)
        // After addLast the deque can hold 21 entries, and this loop drops the oldest until 20
        // remain.
        while (gecmis.size > 20) {
            gecmis.removeFirst()
        }
        gecmisVarDurum.value = true
        kaydet(context, yeni)
    }

    /** Dizilimi tercihlere yazar, sonra yayınlar. */
    fun kaydet(context: Context, yeni: KartDuzeni) {
        val tercihler = context.applicationContext.getSharedPreferences("torvetro", 0)
        val deger = yeni.json().toString()
        tercihler.edit()
            .putString("kartDuzeni", deger)
            .putLong("tercihDegistirmeMs", System.currentTimeMillis())
            .putBoolean("tercihBekliyor", true)
            .apply()
        // Observers see the new layout only after the edit has been queued; apply finishes writing
        // to storage asynchronously.
        duzen.value = yeni
    }

    /** Kayıtlı dizilimi okur; okunamazsa ayrıştırıcıya null verilir. */
    fun yukle(context: Context) {
        val json = runCatching {
            val tercihler = context.applicationContext.getSharedPreferences("torvetro", 0)
            JSONObject(tercihler.getString("kartDuzeni", "") ?: "")
        }.getOrNull()
        duzen.value = VehicleUiHelpers.kartDuzeniOku(json)
    }
}
