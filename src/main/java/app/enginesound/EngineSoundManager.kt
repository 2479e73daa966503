/*
 * Drives a synthetic engine sound from vehicle readings. Settings are loaded once from
 * SharedPreferences into a StateFlow. runEngine watches whether the feature is enabled or a
 * temporary trigger timestamp is set, and while either holds it loops every 50 ms. Each tick
 * builds EngineSoundParams, either from a 3-second proxy ramp after the trigger or from cached
 * speed, power, pedal and gear readings, and hands them to a lazily opened EngineSoundPlayer. The
 * player is closed after 10 s of silence, and reopening waits 60 s after the player stops itself
 * or fails to open.
 */
package app.enginesound

import android.content.Context
import android.os.SystemClock
import app.recording.createEngineAudioTrack
import app.telemetry.RecognitionUploader
import app.trip.ChargeReading
import app.trip.ReadingCache
import kotlin.math.pow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

@Suppress("all")
object EngineSoundManager {
  @Volatile
  private var loaded = false

  @JvmField
  val settingsFlow = MutableStateFlow(
    EngineSettings(
      enabled = false,
      character = EngineType.ELEKTRIK,
      level = 60,
      sensitivity = 100,
      idleMode = false,
    ),
  )

  val settings: StateFlow<EngineSettings> = settingsFlow.asStateFlow()

  /**
   * Geçici ses tetikleyicisinin zaman damgası (elapsedRealtime); 3 sn boyunca
   * vekil motor sesi üretilir. 0 = yok.
   */
  @JvmField
  val position = MutableStateFlow(0L)

  /** Vekil ses etkin mi; sinyal bayatlayınca ve döngü bitince false olur. */
  @JvmField
  val runningFlow = MutableStateFlow(false)

  val running: StateFlow<Boolean> = runningFlow.asStateFlow()

  /**
   * Ayarları SharedPreferences'tan bir kez yükler; sonraki çağrılar etkisizdir.
   */
  @JvmStatic
  fun loadSettings(c: Context) {
    // The flag is set before anything is read, so every later call returns at once, including the
    // call at the start of each runEngine.
    if (loaded) return
    loaded = true
    val p = c.applicationContext.getSharedPreferences("torvetro", 0)
    // Stored values pass through normalized(), so out-of-range numbers are clamped (level 150
    // becomes 100). A missing or unknown character key falls back to ELEKTRIK.
    settingsFlow.value =
      EngineSettings(
        enabled = p.getBoolean("motorSesi.acik", false),
        character = p.getString("motorSesi.karakter", null).let { key ->
          EngineType.entries.firstOrNull {
            it.key == key
          }
        }
          ?: EngineType.ELEKTRIK,
        level = p.getInt("motorSesi.seviye", 60),
        sensitivity = p.getInt("motorSesi.duyarlilik", 100),
        idleMode = p.getBoolean("motorSesi.rolanti", false),
      )
        .normalized()
  }

  @JvmStatic
  fun logEvent(
    intervalMs: Long,
    kind: String,
    message: String,
    detail: String,
  ) {
    // Any failure from the uploader is swallowed, so logging never throws into callers such as the
    // player-open path in runEngine; intervalMs is passed through as pin.
    runCatching {
      RecognitionUploader.postEvent("ses.motor", "medya", kind, hash = message, zarfMesaj = detail, pin = intervalMs)
    }
  }

  /** Ayarları normalleştirip SharedPreferences'a yazar ve yayınlar. */
  fun save(c: Context, s: EngineSettings) {
    // Normalizing before writing keeps the stored and published values identical and within 0–100
    // and 50–200.
    val n = s.normalized()
    c.applicationContext.getSharedPreferences("torvetro", 0).edit()
      .putBoolean("motorSesi.acik", n.enabled)
      .putString("motorSesi.karakter", n.character.key)
      .putInt("motorSesi.seviye", n.level)
      .putInt("motorSesi.duyarlilik", n.sensitivity)
      .putBoolean("motorSesi.rolanti", n.idleMode)
      .apply()
    settingsFlow.value = n
  }

  suspend fun runEngine(c: Context) = run {
    loadSettings(c)
    var audio: EngineSoundPlayer? = null
    var lastSound = 0L
    // Oynatıcı kapandıktan ya da açılamadıktan sonra yeniden açmadan önce beklenen süre.
    var lastStop = -60_000L
    // Because lastStop starts at -60 000 and elapsedRealtime is non-negative, now - lastStop is at
    // least 60 000 on the first tick, so the first open is not delayed.
    val grayPeriodMs = 60_000L
    try {
      // Only the on/off boolean is distinct. Level or character changes made while on do not
      // restart the loop, which rereads settingsFlow.value on every tick. collectLatest cancels
      // the running loop at its delay when the boolean flips.
      combine(settingsFlow, position) { s, pos -> s.enabled || pos != 0L }
        .distinctUntilChanged()
        .collectLatest { on ->
          if (!on) {
            // Turning off does not touch lastStop, so turning back on can open a player
            // immediately.
            audio?.stop()
            audio = null
            return@collectLatest
          }
          while (true) {
            val now = SystemClock.elapsedRealtime()
            val s = settingsFlow.value
            val pos = position.value
            // Tetikleyiciden sonraki 3 sn: 2,3 sn yükselen, sonra sönümlenen vekil ses.
            val duck =
              if (pos != 0L) {
                (now - pos).takeIf { it >= 0 && it < 3_000 }
                  ?.let {
                    // Proxy volume is floored at 10%, so a trigger is heard even at level 0. At
                    // 1150 ms, inVal is 0.5 and the first parameter is about 43.5; from 2300 to
                    // 3000 ms it falls from 100 to 85 with regen 0.6. Times outside 0–3000 ms give
                    // null and fall through to the readings.
                    val vol = s.level.coerceIn(10, 100) / 100.0
                    if (it < 2_300) {
                      val inVal = it.toDouble() / 2_300L
                      EngineSoundParams(inVal.pow(1.2) * 100.0, 0.9, 0.0, vol)
                    } else {
                      EngineSoundParams((1.0 - (it - 2_300L).toDouble() / 700L * 0.15) * 100.0, 0.0, 0.6, vol)
                    }
                  }
              } else {
                null
              }
            val eng =
              duck ?: run read@{
                // Clearing position after the window also makes combine re-emit, which turns the
                // loop off if the feature is disabled.
                if (pos != 0L) {
                  // Sinyal bayatladı: sıfırla.
                  position.value = 0L
                  runningFlow.value = false
                }
                val snap = ReadingCache
                  .outputSnapshotView
                  .value ?: return@read EngineSoundParams.SILENT
                // Power falls back to the vehicle-state kW when the snapshot lacks it.
                val powKw = snap.readValue("engine.getEnginePower")
                  ?: ReadingCache.vehicleStateView.value?.power?.kw
                val speed = snap.readValue("speed.getCurrentSpeed")
                val fresh = snap.isSettled(System.currentTimeMillis(), "speed.getCurrentSpeed")
                val charge = snap.gearboxAutoMode()
                val accel = snap.readValue("speed.getAccelerateDeepness")?.takeIf { it in 0.0..100.0 }
                val playing = BydMediaControl.stateFlow.value.playing
                // Any of these gives silence: disabled, level 0, or gear P; speed missing, stale
                // or non-finite; NaN or negative speed, which the !(speed >= 0.0) form rejects.
                if (!s.enabled || s.level <= 0 || speed == null || !fresh || !speed.isFinite() || !(speed >= 0.0) ||
                  charge == ChargeReading.P
                ) {
                  return@read EngineSoundParams.SILENT
                }
                // Yük: duyarlılıkla ölçeklenmiş gaz pedalı ile motor gücünden (120 = tam) büyük olanı.
                val accelFrac = ((accel ?: 0.0) / 100.0).let { if (it.isFinite()) it.coerceIn(0.0, 1.0) else 0.0 }
                val powerFrac = ((powKw ?: 0.0) / 120.0).let { if (it.isFinite()) it.coerceIn(0.0, 1.0) else 0.0 }
                // Pedal 40 at sensitivity 150 gives 0.6, and 30 kW gives 0.25, so load is 0.6.
                // Pedal 60 at sensitivity 200 gives 1.2, which is clamped to 1.
                val load = maxOf(accelFrac * s.sensitivity / 100.0, powerFrac).coerceIn(0.0, 1.0)
                // Medya çalarken ses yarıya iner.
                val volume = s.level.coerceIn(0, 100) / 100.0 * (if (playing) 0.5 else 1.0)
                if (speed < 1.0 && load < 0.02) {
                  // Dururken yalnız rölanti sesi (açıksa ve vites okunuyorsa).
                  return@read if (s.idleMode && charge != null) {
                    // Idle volume is a quarter of the normal volume: level 60 with no media gives
                    // 0.15.
                    EngineSoundParams(0.0, 0.0, 0.0, volume * 0.25)
                  } else {
                    EngineSoundParams.SILENT
                  }
                }
                // -3 altındaki negatif güç motor freni olarak ölçeklenir.
                val regen =
                  when {
                    // Power of -3 kW or above gives 0; -30 kW gives 27/57 ≈ 0.47; -60 kW or lower
                    // gives 1.
                    powKw == null || !powKw.isFinite() || powKw > -3.0 -> 0.0
                    else -> ((-powKw - 3.0) / 57.0).coerceIn(0.0, 1.0)
                  }
                EngineSoundParams(
                  speed.coerceAtMost(250.0),
                  load,
                  regen,
                  volume,
                )
              }

            // lastSound marks the last audible tick and drives the 10-second close below.
            if (eng.amplitude > 0.0) lastSound = now
            // Kendiliğinden kapanmış oynatıcı bırakılır.
            val current = audio
            // A player whose ready flag dropped is stopped, and lastStop starts the 60-second
            // wait.
            val held =
              if (current != null && !current.ready) {
                current.stop()
                audio = null
                lastStop = now
                null
              } else {
                current
              }
            val obj =
              held ?: if (eng.amplitude > 0.0 && now - lastStop >= grayPeriodMs) {
                runCatching {
                  EngineSoundPlayer(createEngineAudioTrack())
                }
                  .onFailure {
                    logEvent(
                      600_000L,
                      "hata",
                      "acilamadi",
                      it.javaClass.simpleName,
                    )
                  }
                  .getOrNull()
                  .also { p ->
                    audio = p
                    // A failed open sets lastStop, so open attempts happen at most once per 60 s.
                    if (p == null) lastStop = now
                  }
              } else {
                null
              }

            if (obj != null) {
              obj.state = eng
              obj.profile = s.character
            }

            // 10 sn'den uzun sessizlikte oynatıcı kapatılır.
            if (obj != null && !(eng.amplitude > 0.0) && now - lastSound > 10_000L) {
              // This stop leaves lastStop unchanged, so the next audible tick reopens at once.
              obj.stop()
              audio = null
            }
            delay(50L)
          }
        }
    } finally {
      // Runs on cancellation or error, stopping any player and clearing runningFlow.
      audio?.stop()
      runningFlow.value = false
    }
  }
}
