package app.trip

import android.content.Context
import app.sync.CloudSync
import app.torvetro.arac.byd.YetenekDeposu
import org.json.JSONObject
import state.LiveSessions
import java.io.File

private const val AsleepGapMs = 120_000L // a longer gap between samples: the car slept ("aradaMi")
private const val PowerGapMs = 10_000L // samples further apart are not integrated
private const val StoppedMs5min = 300_000L // plugged in without charging this long ends the session

/**
 * Şarj kaydedici, yolculuk kaydedicinin döngüsünde ([TripRecorder]): her araç okumasından bir
 * [ChargeSample] alır. Şarj (durum 1 ya da ölçülen şarj gücü) görülünce oturum açılır; süren oturum
 * ve son görülen değerler sarj-suren.json'da tutulur, biten oturum sarjlar.json'a eklenir ve
 * paylaşım açıksa buluta gönderilir. Bitiş nedeni ("ge.e.neden."): sürüş başladı "surus", kablo
 * çıkarıldı "cikarildi", araç uyurken bitti "arada", prizde 5 dk şarjsız: doluysa "tamamlandi",
 * değilse "durdu".
 */
internal class ChargeRecorder(private val context: Context, resumed: SessionState?) {
    private var state = resumed
    private var seen = ChargeStore.readSnapshot(context).second
    private var persistedMs = 0L

    init {
        LiveSessions.currentCharge = state
    }

    suspend fun update(s: ChargeSample) {
        val t = s.timestampMs
        val charging = !s.running && (s.status == 1 || (s.powerKw ?: 0.0) > 0.2)
        val before = state
        val reason = before?.let { open ->
            when {
                s.running -> "surus"
                charging -> null
                t - open.lastSampleMs > AsleepGapMs -> "arada"
                s.socket != null && s.socket !in 2..4 -> "cikarildi"
                t - open.lastActiveMs >= StoppedMs5min -> if ((open.endCharge ?: 0.0) >= 100.0) "tamamlandi" else "durdu"
                else -> null
            }
        }
        state = when {
            reason != null -> null
            before != null -> advance(before, s, charging)
            charging -> start(s)
            else -> null
        }
        if (before != null && reason != null) finish(before, reason)
        if (s.stateOfCharge != null || s.remainingKwh != null) seen = LastSeen(t, s.stateOfCharge, s.remainingKwh, s.totalKm)
        LiveSessions.currentCharge = state
        // The open session is written at its start and end and every 10 s in between, the last seen values each minute.
        if ((before == null) != (state == null) || t - persistedMs >= (if (state != null) 10_000L else 60_000L)) {
            ChargeStore.writeFile(ChargeStore.stateToJson(state to seen), File(context.applicationContext.filesDir, "sarj-suren.json"))
            persistedMs = t
        }
    }

    /**
     * A new session. When the car was last seen more than the sleep gap ago, at the same odometer and a
     * lower charge, the charge began while it slept: its start values are the last seen ones.
     */
    private fun start(s: ChargeSample): SessionState {
        val t = s.timestampMs
        val earlier = seen?.takeIf {
            t - it.timeMs > AsleepGapMs && s.totalKm != null && it.totalKm == s.totalKm &&
                it.charge != null && s.stateOfCharge != null && s.stateOfCharge > it.charge
        }
        return SessionState(
            startMs = t, lastActiveMs = t, lastSampleMs = t,
            startCharge = earlier?.charge ?: s.stateOfCharge, endCharge = s.stateOfCharge,
            startKwh = if (earlier != null) earlier.remainingKwh else s.remainingKwh, endKwh = s.remainingKwh,
            lastPower = s.powerKw, peakPower = s.powerKw, socket = s.socket?.takeIf { it in 2..4 },
            intermittent = earlier != null, curve = listOf(CurvePoint(0, s.stateOfCharge, s.powerKw)),
        )
    }

    /** One more sample of an open session; the power is summed only between charging samples close together. */
    private fun advance(o: SessionState, s: ChargeSample, charging: Boolean): SessionState {
        val t = s.timestampMs
        val gap = t - o.lastSampleMs > AsleepGapMs
        if (!charging) return o.copy(lastSampleMs = t, lastPower = null, intermittent = o.intermittent || gap)
        val dt = t - o.lastSampleMs
        val last = o.lastPower?.takeIf { dt in 1..PowerGapMs }
        val minute = ((t - o.startMs) / 60_000L).toInt()
        return o.copy(
            lastActiveMs = t, lastSampleMs = t,
            endCharge = s.stateOfCharge ?: o.endCharge, endKwh = s.remainingKwh ?: o.endKwh,
            powerKwh = o.powerKwh + (last?.let { it * dt / 3_600_000.0 } ?: 0.0),
            powerDurationMs = o.powerDurationMs + (if (last != null) dt else 0L),
            lastPower = s.powerKw, peakPower = listOfNotNull(o.peakPower, s.powerKw).maxOrNull(),
            socket = s.socket?.takeIf { it in 2..4 } ?: o.socket, intermittent = o.intermittent || gap,
            curve = if ((o.curve.lastOrNull()?.minutes ?: -1) < minute) o.curve + CurvePoint(minute, s.stateOfCharge, s.powerKw) else o.curve,
        )
    }

    /**
     * Keeps a finished session: its energy from the remaining kWh difference ("KALAN"), else the summed
     * power ("GUC"), else the charge difference with the battery capacity ("DOLULUK"); then the cloud
     * when sharing is on.
     */
    private suspend fun finish(o: SessionState, reason: String) {
        val capacity = YetenekDeposu.guncel.bataryaKwh
        val (kwh, source) = when {
            o.startKwh != null && o.endKwh != null -> maxOf(o.endKwh - o.startKwh, 0.0) to "KALAN"
            o.powerDurationMs > 0L -> o.powerKwh to "GUC"
            o.startCharge != null && o.endCharge != null && capacity != null ->
                TripCalculations.percentageOf(maxOf(o.endCharge - o.startCharge, 0.0), capacity) to "DOLULUK"
            else -> null to ""
        }
        val session = ChargeSession(o.startMs, o.lastActiveMs, o.startCharge, o.endCharge, kwh, source, o.averagePowerKw(), o.peakPower, o.socket, reason, o.curve)
        ChargeStore.add(context, session)
        if (CloudSync.isActive()) runCatching {
            CloudSync.sendChargingReport(
                JSONObject().put("baslangicMs", session.startMs).put("bitisMs", session.endMs).put("veri", ChargeStore.sessionToJson(session)),
            )
        }
    }

    companion object {
        /** One charging sample from the car's readings. */
        fun sampleOf(car: CarSnapshot) = ChargeSample(
            car.timeMs, car.isMoving(), car.chargingState(), car.gunState(), car.chargingPower(), car.batteryPercent(),
            car.remainingEnergy(), car.odometer(), car.readValue("engine.getEnginePower"), car.remainingChargeMinutes(),
        )
    }
}
