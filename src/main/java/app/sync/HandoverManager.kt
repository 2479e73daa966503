/*
 * Runs a resumable wipe of local data once a handover signal is stored. storeSignal writes the
 * signal to the "torvetro_devir" prefs, may reset cloud settings, and launches RestartAppTask once
 * per process. continueIfSignaled then clears each ConstantsHolder group in ordinal order through
 * clearGroup, committing progress after every group. When it finishes, it leaves a per-group count
 * record behind. vakitliTemizlikNok later posts that record as an event and, in the background,
 * deletes the recording folders that clearGroup renamed aside.
 */
package app.sync

import android.content.Context
import android.content.SharedPreferences
import android.os.Environment
import android.os.storage.StorageManager
import app.input.localize
import app.recording.StorageLocator
import app.telemetry.RecognitionUploader
import app.torvetro.arac.byd.KilitKlimaKapisi
import app.torvetro.arac.servis.TorvetroUygulamasi
import java.io.File
import java.security.KeyStore
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Holds a stored signal and clears local data groups in a way that can resume. Progress lives in
 * the "torvetro_devir" prefs, so a restart continues where the last run stopped.
 */
object HandoverManager {

    /**
     * SupervisorJob keeps one failed job from cancelling the scope for the next launch. The IO
     * dispatcher suits the file and prefs work done here.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Set before the launch, so later storeSignal calls in this process that read true skip
     * starting another RestartAppTask.
     */
    @Volatile
    private var started = false

    /**
     * A missing key, or one that DataSourceTable cannot map to a kind, counts as no signal.
     */
    fun hasSignal(context: Context): Boolean =
        DataSourceTable.findKindByKey(getPreferences(context).getString(KEY_SINYAL, null)) != null

    fun storeSignal(context: Context, signal: TalepKind, ownerAccountId: String?) {
        val appContext = context.applicationContext
        val prefs = getPreferences(appContext)
        val existing = DataSourceTable.findKindByKey(prefs.getString(KEY_SINYAL, null))
        // A transport kind always replaces what is stored, while other kinds apply only when
        // nothing is stored yet. Example: stored A (not transport) and new transport B gives B.
        // Stored B and new non-transport C keeps B.
        val effective = if (existing == null || DataSourceTable.isTransportKind(signal)) signal else existing
        val editor = prefs.edit()
            .putString(KEY_SINYAL, effective.key)
            .putString(KEY_SAHIP_ID, ownerAccountId ?: "")
        // Start time and an empty done set are written only for the first signal, so a later
        // signal does not restart group progress already made.
        if (existing == null) {
            editor.putLong(KEY_BASLAMA, System.currentTimeMillis())
                .putStringSet(KEY_TAMAM, emptySet())
        }
        if (DataSourceTable.isTransportKind(signal)) {
            editor.putBoolean(KEY_DEVREDILDI, true).putBoolean(KEY_BAGLA, false)
        } else {
            editor.putBoolean(KEY_BAGLA, true)
        }
        // commit writes synchronously, so the signal is on disk before any cloud reset or restart
        // task begins.
        editor.commit()
        runCatching {
            // The posted hash is the incoming signal's key, even when the stored effective kind
            // differs.
            RecognitionUploader.postEvent("devir.sinyal", "hesap", "bilgi", hash = signal.key)
        }
        // Cloud credentials and switches are dropped only for transport kinds, and only when
        // CloudSync is already initialized.
        if (DataSourceTable.isTransportKind(signal) && CloudSync.initialized) {
            CloudSync.p.edit()
                .remove("anahtar").remove("hesap").remove("hesapAdi")
                .remove("arac").remove("onay").remove("surum")
                .putBoolean("acik", false)
                .putBoolean("konum", false)
                .remove("geriAlBekliyor").remove("geriAlNeden")
                .commit()
            runCatching { AnalyticsTracker.instance?.applySettings(false, false) }
            KilitKlimaKapisi.sifirla(CloudSync.context)
            CloudSync.accountState.update { it.copy(sessionOpen = false) }
            CloudSync.publishStatus(localize("dv.devredildi"))
        }
        if (!started) {
            started = true
            scope.launch { RestartAppTask(appContext).run() }
        }
    }

    /**
     * Returns true when EventClassifier finds a signal for the change from the stored owner to the
     * given one, after storing that signal. Otherwise it only records the new owner id, skipping
     * blank or unchanged ids, and returns false.
     */
    fun claimAccount(context: Context, ownerAccountId: String): Boolean {
        val previous = getPreferences(context).getString(KEY_SAHIP_ID, "").orEmpty()
        val signal = EventClassifier.classifyEvent(ConnectedEvent(previous, ownerAccountId))
        if (signal != null) {
            storeSignal(context, signal, ownerAccountId)
            return true
        }
        if (!ownerAccountId.isBlank() &&
            getPreferences(context).getString(KEY_SAHIP_ID, "").orEmpty() != ownerAccountId
        ) {
            getPreferences(context).edit().putString(KEY_SAHIP_ID, ownerAccountId).apply()
        }
        return false
    }

    fun continueIfSignaled(uygulamasi: TorvetroUygulamasi) {
        val context = uygulamasi.applicationContext
        val prefs = getPreferences(context)
        val signal = DataSourceTable.findKindByKey(prefs.getString(KEY_SINYAL, null)) ?: return
        // Counts from an interrupted earlier run are kept. An unreadable JSON value starts an
        // empty object instead.
        val sayilar = runCatching {
            JSONObject(prefs.getString(KEY_SAYILAR, "{}") ?: "{}")
        }.getOrElse { JSONObject() }
        val done = prefs.getStringSet(KEY_TAMAM, emptySet()).orEmpty()
        // OTURUM is included only for transport kinds. Sorting by ordinal keeps the order the same
        // on every resume, and groups already marked done are skipped.
        for (group in ConstantsHolder.entries.filter { it != ConstantsHolder.OTURUM || DataSourceTable.isTransportKind(signal) }
            .sortedBy { it.ordinal }.filter { it.key !in done }) {
            // A group whose clearing throws is recorded as -1 and still marked done, so it is not
            // tried again on the next run.
            val count = runCatching { clearGroup(context, group) }.getOrDefault(-1)
            sayilar.put(group.key, count)
            // The done set is re-read and committed after each group, so a crash resumes after the
            // last finished group.
            prefs.edit()
                .putStringSet(KEY_TAMAM, prefs.getStringSet(KEY_TAMAM, emptySet()).orEmpty() + group.key)
                .putString(KEY_SAYILAR, sayilar.toString())
                .commit()
        }
        // The signal and progress keys are removed together. The counts, plus the signal key
        // stored under "sinyal", are kept under KEY_BEKLEYEN for vakitliTemizlikNok.
        prefs.edit()
            .remove(KEY_SINYAL).remove(KEY_TAMAM).remove(KEY_SAYILAR)
            .putString(KEY_BEKLEYEN, sayilar.put(KEY_BEKLEYEN_SINYAL, signal.key).toString())
            .commit()
    }

    fun vakitliTemizlikNok(uygulamasi: TorvetroUygulamasi) {
        val ctx = uygulamasi.applicationContext
        val prefs = getPreferences(ctx)
        val bekleyen = prefs.getString(KEY_BEKLEYEN, null)
        if (bekleyen != null) {
            runCatching {
                val sayilar = JSONObject(bekleyen)
                // Example: {"sinyal":"x","b":3,"a":0} becomes "a 0 b 3", which is cut to 300
                // characters before posting.
                val neler = sayilar.keys().asSequence()
                    .filter { it != KEY_BEKLEYEN_SINYAL }
                    .sorted()
                    .joinToString(" ") { "$it ${sayilar.optInt(it, 0)}" }
                RecognitionUploader.postEvent("devir.temizlik", "hesap", "tamam", hash = sayilar.optString(KEY_BEKLEYEN_SINYAL), zarfMesaj = neler.take(300))
            }
            // Removed even when posting failed, so the event is attempted at most once per stored
            // record.
            prefs.edit().remove(KEY_BEKLEYEN).apply()
        }
        val cop = prefs.getStringSet(KEY_COP_YOLLARI, emptySet()).orEmpty()
        if (cop.isEmpty()) return
        scope.launch {
            // For directories, contents are deleted bottom-up before the root itself. A path is
            // kept for a later run only if it still exists after the attempt.
            val kalan = cop.mapNotNull { yol ->
                val f = File(yol)
                if (!f.exists()) null else runCatching {
                    if (f.isDirectory) f.walkBottomUp().forEach { runCatching { it.delete() } }
                    f.delete()
                    yol.takeIf { f.exists() }
                }.getOrNull()
            }.toSet()
            // Overwrites the stored set with the paths still remaining.
            prefs.edit().putStringSet(KEY_COP_YOLLARI, kalan).commit()
        }
    }

    fun getPreferences(context: Context): SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /**
     * Returns how many items were removed. These are non-empty prefs files, individual prefs keys,
     * regular files, databases, recording roots moved or deleted, and the keystore entry.
     */
    fun clearGroup(context: Context, group: ConstantsHolder): Int {
        var count = 0
        for (prefsName in DataSourceTable.cloudKeys[group].orEmpty()) {
            val sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            // A prefs file counts only if it held entries. It is cleared and committed before the
            // file itself is deleted.
            if (sp.all.isNotEmpty()) count++
            sp.edit().clear().commit()
            context.deleteSharedPreferences(prefsName)
        }
        for ((prefsName, keys) in DataSourceTable.remoteScreenKeys[group].orEmpty()) {
            val sp = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            val ed = sp.edit()
            for (key in keys) {
                if (sp.contains(key)) {
                    ed.remove(key)
                    count++
                }
            }
            ed.commit()
        }
        for (name in DataSourceTable.logKeys[group].orEmpty()) {
            // KAYITLAR log folders are skipped here because the KAYITLAR branch below renames them
            // aside instead.
            if (group != ConstantsHolder.KAYITLAR) {
                count += countDeletedFiles(File(context.filesDir, name))
            }
        }
        for (name in DataSourceTable.clipKeys[group].orEmpty()) {
            count += countDeletedFiles(File(context.cacheDir, name))
        }
        for (name in DataSourceTable.commandKeys[group].orEmpty()) {
            // External storage can be unavailable. When the root is null, that name is skipped.
            val externalRoot = runCatching { context.getExternalFilesDir(null) }
                .getOrNull()
            if (externalRoot != null) {
                count += countDeletedFiles(File(externalRoot, name))
            }
        }
        for (databaseName in DataSourceTable.dbKeys[group].orEmpty()) {
            if (context.deleteDatabase(databaseName)) count++
        }
        when (group) {
            ConstantsHolder.KAYITLAR -> {
                // Recording roots are moved aside and remembered so they can be purged in the background.
                val kökler = LinkedHashSet<File>()
                for (name in DataSourceTable.logKeys[ConstantsHolder.KAYITLAR].orEmpty()) {
                    kökler.add(File(context.filesDir, name))
                }
                val dashcam = runCatching {
                    @Suppress("DEPRECATION")
                    Environment.getExternalStorageDirectory()
                }.getOrNull()
                if (dashcam != null) kökler.add(File(dashcam, "Torvetro"))
                // getExternalFilesDirs can contain null entries for volumes that are not
                // available, so those are filtered out.
                runCatching { (context.getExternalFilesDirs(null) ?: emptyArray()).filterNotNull() }
                    .getOrDefault(emptyList())
                    .forEach { app ->
                        kökler.add(File(app, "Torvetro"))
                        kökler.add(File(app, "dashcam"))
                        StorageLocator.extractStorageRoot(app)?.let { kökler.add(File(it, "Torvetro")) }
                    }
                runCatching {
                    context.getSystemService(StorageManager::class.java)
                        .storageVolumes
                        .filter {
                            // Only mounted, removable, non-primary volumes with a uuid are used,
                            // since the uuid forms the /storage path.
                            it.isRemovable && !it.isPrimary &&
                                it.state == Environment.MEDIA_MOUNTED && it.uuid != null
                        }
                        .forEach { volume ->
                            kökler.add(File("/storage/${volume.uuid}", "Torvetro"))
                            kökler.add(
                                File(
                                    "/storage/${volume.uuid}/Android/data/${context.packageName}/files",
                                    "Torvetro"
                                )
                            )
                        }
                }
                // One suffix is shared by every root in this call. Example: suffix 5 turns
                // /x/Torvetro into /x/.torvetro-devir-5-Torvetro.
                val suffix = System.currentTimeMillis()
                // Merged with paths still waiting from earlier runs, so those stay queued.
                val copYollari = getPreferences(context).getStringSet(KEY_COP_YOLLARI, emptySet()).orEmpty().toMutableSet()
                for (root in kökler) {
                    if (runCatching { root.exists() }.getOrDefault(false)) {
                        val target = File(root.parentFile, ".torvetro-devir-$suffix-${root.name}")
                        // A rename is recorded for background purge. If the rename fails, the root
                        // is deleted in place, and it is counted either way.
                        if (runCatching { root.renameTo(target) }.getOrDefault(false)) {
                            copYollari.add(target.absolutePath)
                        } else {
                            runCatching { root.deleteRecursively() }
                        }
                        count++
                    }
                }
                getPreferences(context).edit().putStringSet(KEY_COP_YOLLARI, copYollari).commit()
            }

            ConstantsHolder.ANAHTAR_DEPO ->
                runCatching {
                    // AndroidKeyStore must be loaded before aliases can be queried or deleted.
                    val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
                    if (keyStore.containsAlias("torvetro_uygulama_kilidi_v1")) {
                        keyStore.deleteEntry("torvetro_uygulama_kilidi_v1")
                        count++
                    }
                }

            else -> Unit
        }
        return count
    }

    /**
     * Counts the regular files under root, or 1 for a plain file, then deletes everything. Returns
     * 0 when root does not exist. Example: a folder holding 3 files in subfolders returns 3.
     */
    fun countDeletedFiles(root: File): Int {
        if (!root.exists()) return 0
        val files = if (root.isDirectory) root.walkBottomUp().count { it.isFile } else 1
        root.deleteRecursively()
        return files
    }

    private const val PREFS = "torvetro_devir"
    private const val KEY_SINYAL = "sinyal"
    private const val KEY_TAMAM = "tamamlanan"
    private const val KEY_SAYILAR = "sayilar"
    private const val KEY_BEKLEYEN = "olayBekliyor"
    /**
     * Shares its value with KEY_SINYAL but names a field inside the KEY_BEKLEYEN JSON, not a prefs
     * key.
     */
    private const val KEY_BEKLEYEN_SINYAL = "sinyal"
    private const val KEY_COP_YOLLARI = "cop"
    private const val KEY_SAHIP_ID = "sahipHesap"
    private const val KEY_BASLAMA = "baslamaMs"
    private const val KEY_BAGLA = "baglaBekliyor"
    private const val KEY_DEVREDILDI = "devredildiMesaji"
}
