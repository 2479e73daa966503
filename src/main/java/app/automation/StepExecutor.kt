package app.automation

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import app.recording.CarBridge
import app.recording.DashcamManager
import app.torvetro.arac.ui.MesajActivity
import app.torvetro.ui.ActionCommandJob
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

/**
 * Carries out one step of a run and tells whether it succeeded; a failure's message is left in
 * [runState] and the step's result letter is appended to [stepLog].
 */
class StepExecutor(
    private val runState: SessionState,
    private val task: AutomationRule,
    private val scope: CoroutineScope,
    private val stepLog: StringBuilder,
    private val sonDurum: Ref.BooleanRef,
    private val source: String,
    private val appContext: Context,
    private val runCode: String,
    private val keyInfo: Calisma?,
    private val gecis: LockStateFilter,
    private val ilerleme: ((Int) -> Unit)?,
) : suspend (Step) -> Boolean {

    override suspend fun invoke(step: Step): Boolean {
        runState.mode = null
        val ok = try {
            run(step)
        } catch (e: Exception) {
            if (e is kotlinx.coroutines.CancellationException) throw e
            runState.message = "adimBasarisiz:" + step.type.filter { it.isLetterOrDigit() }.take(32)
            false
        }
        // Vehicle commands leave their result letter (b, d, r, h) in the step log.
        runState.mode?.let { if (stepLog.length < 20) stepLog.append(it) }
        sonDurum.element = false
        return ok
    }

    private suspend fun run(step: Step): Boolean = when (step.type) {
        "arac" -> {
            val komut = CommandParser.parse(step.value)
            if (komut == null) false
            else KomutIslemi(komut, task, source, appContext, keyInfo != null, runState).run()
        }
        "http" -> {
            val istek = RequestParser.httpRequest(step.value)
            if (istek == null) false else withContext(Dispatchers.IO) {
                val now = System.currentTimeMillis()
                val sonuc = SendEventCoroutine(istek, task.code, AppRepository.buildSample(task, now, emptyMap()), now, appContext).send()
                if (sonuc.result == SendStatus.BASARISIZ) runState.message = "http:" + sonuc.reason.describeError()
                sonuc.result != SendStatus.BASARISIZ
            }
        }
        "bildirim" -> notify(step.value)
        "telefonBildirim" -> {
            synchronized(runState.items) { runState.items += step.value }
            true
        }
        "ekranMesaji" -> withContext(Dispatchers.Main) {
            appContext.startActivity(
                Intent(appContext, MesajActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    .putExtra("metin", step.value)
                    .putExtra("zaman", System.currentTimeMillis()),
            )
            true
        }
        "ekranMesajiKapat" -> withContext(Dispatchers.Main) {
            MesajActivity.instance?.get()?.finish()
            true
        }
        "medya" -> SesKontrol(appContext, step).calistir()
        "sessiz" -> mute()
        "sesCal" -> playSound(step.value)
        "uygulama" -> withContext(Dispatchers.Main) {
            @Suppress("UNCHECKED_CAST")
            (LaunchAppCoroutine(appContext, step, null) as suspend CoroutineScope.() -> Boolean).invoke(this)
        }
        "otomasyonDurumu" -> setOtherRule(step.value)
        "duzen" -> ActionCommandJob(appContext, step.value)()
        "kayitMod" -> {
            DashcamManager.saveSettings(appContext, DashcamManager.settings.value.withMode(step.value), false)
            true
        }
        // Turning the sentry watch on needs its model, as the sentry card's switch does.
        "nobet" -> (step.value == "kapat" || CarBridge.nobetModeFlag.value) &&
            CarBridge.applySettings(appContext, CarBridge.settings.value.copy(enabled = step.value != "kapat"))
        "klipIsaretle" -> DashcamManager.runCleanup(appContext)
        else -> false
    }

    /** Shows the text as a notification of the "otomasyon" channel. */
    private fun notify(text: String): Boolean {
        val manager = appContext.getSystemService(NotificationManager::class.java) ?: return false
        manager.createNotificationChannel(NotificationChannel("otomasyon", task.name.ifBlank { "otomasyon" }, NotificationManager.IMPORTANCE_HIGH))
        val notification = Notification.Builder(appContext, "otomasyon")
            .setSmallIcon(android.R.drawable.ic_dialog_info)
            .setContentTitle(task.name)
            .setContentText(text)
            .setAutoCancel(true)
            .build()
        manager.notify(task.code.hashCode(), notification)
        if (!manager.areNotificationsEnabled()) {
            runState.message = "bildirimGosterilemedi"
            return false
        }
        return true
    }

    /** Silences the music stream, keeping the level for "sessizGeriAl". */
    private fun mute(): Boolean {
        val ses = appContext.getSystemService(AudioManager::class.java) ?: return false
        appContext.getSharedPreferences("otomasyon", Context.MODE_PRIVATE).edit()
            .putInt("sesOnceki", ses.getStreamVolume(AudioManager.STREAM_MUSIC)).apply()
        ses.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0)
        return ses.getStreamVolume(AudioManager.STREAM_MUSIC) == 0
    }

    /** Plays the step's sound, a "dosya:" file of the app or a built-in raw sound, and waits for it to end. */
    private suspend fun playSound(name: String): Boolean {
        val file = if (name.startsWith("dosya:")) File(File(appContext.filesDir, "sesler"), name.removePrefix("dosya:")).takeIf { it.isFile } ?: return false
            else null
        val raw = if (file == null) appContext.resources.getIdentifier(name, "raw", appContext.packageName).takeIf { it != 0 } ?: return false
            else null
        val attributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        val player = withContext(Dispatchers.IO) { MedyaOynatici(attributes, file, appContext, raw).hazirla() }
        return try {
            player.bekleOynatma()
            true
        } finally {
            player.release()
        }
    }

    /** "kod:ac|kapat|degistir" turns another automation on or off. */
    private fun setOtherRule(value: String): Boolean {
        val (kod, eylem) = RequestParser.deviceText(value) ?: return false
        val rule = AppRepository.automations.value.firstOrNull { it.code == kod } ?: return false
        val enabled = when (eylem) {
            "ac" -> true
            "kapat" -> false
            else -> !rule.enabled
        }
        return rule.enabled == enabled || AppRepository.save(appContext, rule.copy(enabled = enabled))
    }
}
