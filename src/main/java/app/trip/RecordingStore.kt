package app.trip

import android.content.Context
import app.recording.RecordingStore as CaptureSession
import app.recording.StorageLocator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.io.File

object RecordingStore {

    /**
     * This is the writable backing for Kayitlar, and refreshRecordings replaces it whole.
     */
    @JvmField
    val scope = MutableStateFlow<List<Recording>>(emptyList())
    /** Kayıt listesi. */
    val Kayitlar: StateFlow<List<Recording>> = scope.asStateFlow()

    /**
     * Verilen kök için kayıt deposunu kurar. Kök dahili dizinle eşleşiyorsa oynatma
     * kuyruğu, değilse boş kaynak kullanılır; kayıt dizini kökün altındaki ".torvetro/kayit".
     */
    fun openStore(context: Context, kok: File): CaptureSession {
        val ctx = context.applicationContext
        // Only a root matching the internal directory gets a PlaybackQueue. Every other root reads
        // from BlankSource.
        val kaynak = if (StorageLocator.isSafeRoot(kok, StorageLocator.internalDir(ctx)))
            PlaybackQueue(ctx) else BlankSource
        return CaptureSession(
            kok = kok,
            kaynak = kaynak,
            replayKuyrugu = PlaybackHolder,
            dizin = File(kok, ".torvetro/kayit")
        )
    }

    /** Kayıt kökleri: yinelenmeyen ve dizin olarak var olan adaylar. */
    fun listRecordingRoots(context: Context): ArrayList<File> {
        val adaylar = listOf(StorageLocator.getInternalRoot(context), StorageLocator.internalDir(context)) +
            StorageLocator.cachedFolders
        val gorulen = HashSet<String>()
        // add returns false for a repeated path, so the first candidate wins. The order is
        // internal root, then internal dir, then cached folders. A path is marked seen even if it
        // is not a directory.
        return ArrayList(adaylar.filter { gorulen.add(it.absolutePath) && it.isDirectory })
    }

    /** Tüm köklerin kayıt toplamı. */
    fun totalSize(context: Context): Long =
        listRecordingRoots(context).sumOf { openStore(context, it).totalSize() }

    /**
     * Kökteki kayıt dizinini oluşturur, ".torvetro" altına ".nomedia" yazar ve
     * verilen adla kaydın .mp4 dosyasını döndürür.
     */
    fun recordingFile(context: Context, kok: File, ad: String): File {
        val dizin = openStore(context, kok).dizin
        // The mkdirs result is ignored, and the .mp4 path is returned even if the directory could
        // not be made.
        dizin.mkdirs()
        try {
            val nomedia = File(File(kok, ".torvetro"), ".nomedia")
            // This relies on mkdirs above having created .torvetro as the parent of kayit.
            if (!nomedia.exists()) nomedia.createNewFile()
        } catch (e: Throwable) { }   // .nomedia yazılamazsa yoksayılır.
        return File(dizin, "$ad.mp4")
    }

    /** Tüm köklerdeki kayıtları toplayıp sıralar ve [Kayitlar]'ı günceller. */
    @JvmStatic
    fun refreshRecordings(context: Context) {
        val kokler = listRecordingRoots(context)
        val tam = ArrayList<Recording>()
        for (kok in kokler) tam.addAll(openStore(context, kok).listRecordings())
        val sonuc = tam.sortedByDescending { it.baslangicMs }
        // Assigned once after every root is read, so collectors never see a partial list.
        scope.value = sonuc
    }
}
