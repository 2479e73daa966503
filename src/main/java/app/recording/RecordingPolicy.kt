/*
 * Loads the recording plan lazily from the "kayit_plani" preferences, falling back to the older
 * "dashcam" and "nobet" keys, and publishes it in a state flow. applySettings is the one write
 * path. It runs ensureLoaded first so comparisons use the stored plan, then saves and publishes
 * the plan and mirrors it into the dashcam condition mask. It may also refresh overlay badges,
 * guard-mode state and the pending-preference marker. detectDrivingMode reads the latest vehicle
 * snapshot to tell driving from parking, and isRecordingAllowed checks that mode against the plan.
 */
package app.recording

import android.content.Context
import android.os.Looper
import app.actions.LayoutMath
import app.trip.ReadingCache
import app.torvetro.arac.servis.TorvetroUygulamasi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import org.json.JSONObject

/**
 * Holds the current recording plan and keeps it in the "kayit_plani" preferences.
 */
object RecordingPolicy {
    /**
     * Exposes the object itself as a field for Java callers.
     */
    @JvmField
    val instance: RecordingPolicy = this

    @JvmField
    @Volatile
    var initialized = false

    /**
     * Written only by ensureLoaded and applySettings; readers go through the read-only policyState
     * view.
     */
    @JvmField
    val settingsState = MutableStateFlow(RegistrationPlan())

    @JvmField
    val policyState: StateFlow<RegistrationPlan> = settingsState.asStateFlow()

    /** The plan in force, as the overlay reads it ([policyState]). */
    val planState: StateFlow<RegistrationPlan> get() = policyState

    /** The plan in force, as the recorder reads it. */
    val plan: StateFlow<RegistrationPlan> get() = policyState

    /** The plan in force, as the recording warning check reads it. */
    val state: StateFlow<RegistrationPlan> get() = policyState

    /** The current mode ("surus", "park" or null while unknown): [detectDrivingMode]. */
    fun currentMode(): String? = detectDrivingMode()

    @JvmStatic
    fun save(context: Context, settings: RegistrationPlan) {
        applySettings(settings, context, false)
    }

    @JvmStatic
    fun detectDrivingMode(): String? {
        val playbackState = ReadingCache.snapshot.value
        // Each measure time must be a Long or absent, because any other stored type makes the cast
        // throw.
        val readings = VehicleState(
            playbackState?.gearboxAutoMode()?.code,
            playbackState?.readValue("speed.getCurrentSpeed"),
            playbackState?.measureTimes?.get("gearbox.getGearboxAutoModeType") as Long?,
            playbackState?.measureTimes?.get("speed.getCurrentSpeed") as Long?,
            playbackState?.readValue("bodywork.getPowerLevel"),
            playbackState?.measureTimes?.get("bodywork.getPowerLevel") as Long?
        )
        val now = System.currentTimeMillis()
        // Condition 4 is checked before condition 3, so a null status for both yields "surus",
        // while a non-null status for both leaves the mode unknown.
        return if (RecordingStatusMessage.conditionStatus(4, readings, now) == null) {
            "surus"
        } else if (RecordingStatusMessage.conditionStatus(3, readings, now) == null) {
            "park"
        } else {
            null
        }
    }

    @JvmStatic
    fun loadSettings(context: Context): RegistrationPlan {
        val dashcamPrefs = context.getSharedPreferences("dashcam", 0)
        val guardModeActive = context.getSharedPreferences("nobet", 0).getBoolean("acik", false)
        // The legacy "mod" value is mapped onto the condition mask bits.
        val qualityMask = when {
            // A stored mask wins over the legacy mode. With neither key the default plan is
            // returned at once and the guard preference is ignored.
            dashcamPrefs.contains("kosulMaske") -> dashcamPrefs.getInt("kosulMaske", 0)
            dashcamPrefs.contains("mod") -> when (dashcamPrefs.getString("mod", "kapali") ?: "kapali") {
                "surus" -> 0x4
                "park" -> 0x1
                "surekli" -> 0x8
                else -> 0x0
            }
            else -> return RegistrationPlan.DEFAULT
        }
        // Masks outside 0..15 become 0. Example: legacy "surus" gives 0x4, so driving is "surekli"
        // and parking "kapali"; with guard mode on, parking then becomes "nobet" and parkingGuard
        // stays false.
        val mask = qualityMask.takeIf { it in 0..15 } ?: 0
        val registrationQuality = if (mask and 0x8 != 0 || mask and 0x4 != 0) "surekli" else "kapali"
        var parkingQuality = if (mask and 0x8 != 0 || mask and 0x3 != 0) "surekli" else "kapali"
        val parkingGuard = guardModeActive && parkingQuality != "kapali"
        if (guardModeActive && parkingQuality == "kapali") {
            parkingQuality = "nobet"
        }
        return RegistrationPlan(registrationQuality, parkingQuality, true, parkingGuard).withDefaults()
    }

    @JvmStatic
    fun isRecordingAllowed(): Boolean {
        val policy = policyState.value
        // Only "aniFren" while driving or "nobet" while parked allows recording; an unknown mode
        // never does.
        return when (detectDrivingMode()) {
            "surus" -> policy.drivingMode == "aniFren"
            "park" -> policy.parkingMode == "nobet"
            else -> false
        }
    }

    /**
     * A part may go to the chosen store now (FileWriteAction): the card is not on hold after a failed part
     * (CardGuard.onError holds it for a minute).
     */
    @JvmStatic
    fun readTextVerified(): Boolean = System.nanoTime() / 1_000_000 >= StorageLocator.lastProbeTime

    @JvmStatic
    fun initOnLaunch(context: TorvetroUygulamasi) {
        val prefs = context.getSharedPreferences("kayit_plani", 0)
        // Once the flag written at the end of this method is set, later launches skip this step.
        if (prefs.getBoolean("rozetlerKapatildi20261027", false)) {
            return
        }
        if (initialized) {
            // When the plan is already loaded, the current plan without hints goes through the
            // normal apply path, if withoutHints returns one.
            KlipRecorder.withoutHints(settingsState.value)?.let { applySettings(it, context, false) }
        } else {
            val plan = prefs.getString("json", null)?.let { json ->
                runCatching { KlipRecorder.parseSettings(JSONObject(json)) }.getOrNull()
            }?.let(KlipRecorder::withoutHints)
            plan?.let {
                // commit writes synchronously, and a stored plan that fails to parse leaves the
                // preferences untouched.
                prefs.edit().putString("json", it.toJson().toString()).commit()
                val torvetroPrefs = context.applicationContext.getSharedPreferences("torvetro", 0)
                torvetroPrefs.edit()
                    .putLong("tercihDegistirmeMs", System.currentTimeMillis())
                    .putBoolean("tercihBekliyor", true)
                    .apply()
            }
        }
        LayoutMath.putBoolean(prefs, "rozetlerKapatildi20261027", true)
    }

    @JvmStatic
    fun refreshNotification(context: Context, plan: RegistrationPlan) {
        val currentSettings = DashcamManager.settings.value
        // The dashcam settings are saved only when their condition mask differs from the plan's
        // flags, so a matching plan causes no write.
        if (currentSettings.conditionMask != plan.computeFlags()) {
            DashcamManager.saveSettings(
                context,
                currentSettings.copy(conditionMask = plan.computeFlags()),
                true
            )
        }
    }

    /** [applySettings] under the park menu's name. */
    @JvmStatic
    fun update(settings: RegistrationPlan, context: Context, silent: Boolean) = applySettings(settings, context, silent)

    /** The settings screen's name for [applySettings]. */
    fun persist(settings: RegistrationPlan, context: Context, silent: Boolean) = applySettings(settings, context, silent)

    fun applySettings(settings: RegistrationPlan, context: Context, silent: Boolean) {
        // Loading first makes oldSettings the stored plan rather than the empty initial one.
        ensureLoaded(context)
        val validatedSettings = settings.withDefaults()
        val state = settingsState
        val oldSettings = state.value
        // Equal plans return here, so nothing is saved, published or refreshed.
        if (validatedSettings == oldSettings) {
            return
        }
        // apply queues the write, so the state flow may change before the file does.
        context.getSharedPreferences("kayit_plani", 0).edit().putString("json", validatedSettings.toJson().toString()).apply()
        state.value = validatedSettings
        refreshNotification(context, validatedSettings)
        if (validatedSettings.registrationBadge != oldSettings.registrationBadge || validatedSettings.liveBadge != oldSettings.liveBadge || validatedSettings.parkingBadge != oldSettings.parkingBadge) {
            val appContext = context.applicationContext ?: context
            val refreshBadges = { OverlayBadge.refreshOverlay(appContext) }
            // The overlay refresh runs on the main thread: directly when already there, otherwise
            // posted to OverlayBadge's handler.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                refreshBadges()
            } else {
                OverlayBadge.mainHandler.post { refreshBadges() }
            }
        }
        // Only the badge flags changed: the guard mode state is left as it is.
        val savedSettings = validatedSettings.copy(
            registrationBadge = oldSettings.registrationBadge,
            liveBadge = oldSettings.liveBadge,
            parkingBadge = oldSettings.parkingBadge
        )
        // Example: toggling only liveBadge makes savedSettings equal oldSettings, so "gecici"
        // stays and ContentLocal is not refreshed, whereas changing drivingMode resets "gecici" to
        // 0.
        if (validatedSettings == oldSettings || savedSettings != oldSettings) {
            val nobetPrefs = context.getSharedPreferences("nobet", 0)
            nobetPrefs.edit().putInt("gecici", 0).apply()
            ContentLocal.refresh(context)
        }
        // Unless silent, the change time and a pending flag are recorded in the "torvetro"
        // preferences.
        if (!silent) {
            val torvetroPrefs = context.applicationContext.getSharedPreferences("torvetro", 0)
            torvetroPrefs.edit()
                .putLong("tercihDegistirmeMs", System.currentTimeMillis())
                .putBoolean("tercihBekliyor", true)
                .apply()
        }
    }

    fun disable(context: Context) {
        // Turns both modes off while keeping the badges, and the change is not silent.
        applySettings(policyState.value.copy(drivingMode = "kapali", parkingMode = "kapali"), context, false)
    }

    /**
     * Synchronized so concurrent first callers load only once; the plan is published before
     * initialized is set.
     */
    @Synchronized
    fun ensureLoaded(context: Context) {
        if (initialized) {
            return
        }
        val prefs = context.getSharedPreferences("kayit_plani", 0)
        val savedPlan = prefs.getString("json", null)
        val initialPlan = if (savedPlan != null) {
            // A stored plan that fails to parse falls back to a default plan without overwriting
            // the stored text.
            runCatching { KlipRecorder.parseSettings(JSONObject(savedPlan)) }.getOrElse { RegistrationPlan() }
        } else {
            // With no stored plan, the plan is derived from the legacy preferences and saved for
            // next time.
            loadSettings(context).also {
                prefs.edit().putString("json", it.toJson().toString()).apply()
            }
        }
        settingsState.value = initialPlan
        initialized = true
        // The dashcam condition mask is brought in line with the loaded plan.
        refreshNotification(context, initialPlan)
    }
}
