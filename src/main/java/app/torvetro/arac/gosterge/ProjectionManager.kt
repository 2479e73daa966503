package app.torvetro.arac.gosterge

import android.app.ActivityOptions
import android.os.Bundle
import android.view.Display
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Kadran yuvalarında (sanal ekranlar) açılacak uygulamaların durumu: istenen uygulama, yuvalara
 * dizilmiş paketler, her yuvanın hali ve hata kodu. Yalnızca çağıranların kullandığı üyeler yazıldı.
 */
object ProjectionManager {

    /** Yuvalara dizilmiş paketler (yuva sırasıyla) ve şu an ekranda görünenler. */
    data class SlotLayout(
        val packages: List<String> = emptyList(),
        val placed: Set<String> = emptySet(),
    )

    /** Bir yuvanın hali: içindeki paket ve bağlı sanal ekran. */
    data class SlotState(
        val packageName: String?,
        val displayId: Int = Display.INVALID_DISPLAY,
    ) {
        fun isReady(): Boolean = packageName != null && displayId != Display.INVALID_DISPLAY
    }

    @JvmField val instance: ProjectionManager = this

    private val layout = MutableStateFlow(SlotLayout())
    val layoutState: StateFlow<SlotLayout> = layout.asStateFlow()

    /** Kullanılabilir yuva sayısı; GaugeStateTracker yalnızca 0..2 yuvalarını vurgular. */
    private val limit = MutableStateFlow(3)
    val slotLimit: StateFlow<Int> = limit.asStateFlow()

    private val states = MutableStateFlow<List<SlotState>>(emptyList())
    val slotStates: StateFlow<List<SlotState>> = states.asStateFlow()

    /** Yuva başına son hata kodu; hata yoksa null. */
    private val results = MutableStateFlow<List<String?>>(emptyList())
    val slotResults: StateFlow<List<String?>> = results.asStateFlow()

    @Volatile private var request: LaunchRequest? = null
    @Volatile private var foreground: String? = null

    /** Bölümün uygulamaları (sırasıyla) ve yuvalara taşınmayacak korunan paketler. */
    @Volatile var sectionApps: List<*> = emptyList<Any?>()
    @Volatile var protectedPackages: Set<*> = emptySet<Any?>()

    /** İstenen uygulamayı bildirir; null isteği geri çeker. Her yenilemede çağrılır. */
    @Synchronized
    fun updateRequest(istek: LaunchRequest?) {
        request = istek
        recomputeLayout()
    }

    /**
     * Yuva sırasını yeniden kurar: önce istenen uygulama, sonra korunmayan bölüm uygulamaları,
     * yuva sayısı kadar.
     */
    @Synchronized
    fun recomputeLayout() {
        val korunan = protectedPackages
        val paketler = (listOfNotNull(request?.packageName) +
            sectionApps.filterIsInstance<String>().filter { it !in korunan })
            .distinct().take(limit.value)
        if (paketler != layout.value.packages) {
            // A changed package list drops the slot errors of the previous list.
            results.value = paketler.map { null }
        }
        layout.value = SlotLayout(paketler, setOfNotNull(foreground).intersect(paketler.toSet()))
    }

    /**
     * Yuva işlerini baştan kurar (ConditionalRefreshCoroutine, açık ayar true iken): yuva hataları
     * silinir, yuva sırası yeniden hesaplanır.
     */
    @JvmStatic
    @Synchronized
    fun restartSlotJobs() {
        results.value = layout.value.packages.map { null }
        recomputeLayout()
    }

    /** Kadranda öndeki uygulamayı bildirir; null hiçbiri demektir. */
    @Synchronized
    fun setForegroundApp(paket: String?) {
        foreground = paket
        val paketler = layout.value.packages
        layout.value = SlotLayout(paketler, setOfNotNull(paket).intersect(paketler.toSet()))
    }

    /** Paketi kendi yuvasının ekranında açan seçenekler; yuvası hazır değilse null. */
    @JvmStatic
    fun buildLaunchBundle(paket: String): Bundle? {
        val yuva = states.value.firstOrNull { it.packageName == paket && it.isReady() } ?: return null
        return ActivityOptions.makeBasic().setLaunchDisplayId(yuva.displayId).toBundle()
    }
}
