package app.torvetro.arac.byd

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex

/**
 * Anahtar başına iş sırası: aynı anahtara gelen yeni iş öncekini iptal eder,
 * işler anahtar başına bir kilitle sırayla çalışır.
 */
class SonIsSirasi<K>(private val kapsam: CoroutineScope) {
    private val kilitler = HashMap<K, Mutex>()
    private val isler = HashMap<K, Job>()

    /** Önceki işi iptal eder, yeni işi anahtarın kilidi altında başlatır. */
    @Synchronized
    fun gonder(anahtar: K, islem: suspend () -> Unit): Job {
        // Cancel is cooperative, so the old job may hold the lock until its finally runs.
        isler[anahtar]?.cancel()
        val kilit = kilitler.getOrPut(anahtar) { Mutex() }
        // The job is lazy, so it is stored in isler before it starts.
        val yeni = kapsam.launch(start = CoroutineStart.LAZY) {
            kilit.lock()
            try {
                // A job replaced while it waited for the lock stops here and never runs islem.
                ensureActive()
                islem()
            } finally {
                kilit.unlock()
            }
        }
        isler[anahtar] = yeni
        yeni.start()
        return yeni
    }

    /** Tüm işleri iptal eder. */
    @Synchronized
    fun hepsiniKes() {
        // The jobs and mutexes stay in the maps after cancel.
        isler.values.forEach(Job::cancel)
    }
}
