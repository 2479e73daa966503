package app.recording

import android.os.Handler
import android.os.HandlerThread
import org.json.JSONObject

/** Recording helpers shared by the plan, the encoder and the camera session. */
object KlipRecorder {
    /** Why the last recording session stopped ("kapanis" when the encoder shut down). */
    @Volatile
    @JvmField
    var stopReason: String? = null

    private val cameraThread: HandlerThread by lazy { HandlerThread("kamera").apply { start() } }

    /** The background handler that camera2 callbacks run on. */
    @JvmStatic
    fun handler(): Handler = Handler(cameraThread.looper)

    /** Reads a plan written by [RegistrationPlan.toJson]; missing keys keep their defaults. */
    @JvmStatic
    fun parseSettings(json: JSONObject): RegistrationPlan {
        val d = RegistrationPlan()
        return RegistrationPlan(
            drivingMode = json.optString("surus", d.drivingMode),
            parkingMode = json.optString("park", d.parkingMode),
            keepsFrenAssist = json.optBoolean("aniFrenKoru", d.keepsFrenAssist),
            parkedGuard = json.optBoolean("parktaNobet", d.parkedGuard),
            minutesBefore = json.optInt("aniOnceSn", d.minutesBefore),
            minutesAfter = json.optInt("aniSonraSn", d.minutesAfter),
            reservedShare = json.optInt("korunanPay", d.reservedShare),
            registrationBadge = json.optBoolean("kayitRozeti", d.registrationBadge),
            parkingBadge = json.optBoolean("parkRozeti", d.parkingBadge),
            liveBadge = json.optBoolean("canliRozeti", d.liveBadge)
        )
    }

    /** The plan with its three badges off, or null when none is on. */
    @JvmStatic
    fun withoutHints(plan: RegistrationPlan): RegistrationPlan? =
        if (plan.registrationBadge || plan.parkingBadge || plan.liveBadge) {
            plan.copy(registrationBadge = false, parkingBadge = false, liveBadge = false)
        } else {
            null
        }
}
