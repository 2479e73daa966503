/*
 * A process-wide object holding the home screen's observable state as StateFlows and SharedFlows.
 * Those include cockpit panel fields, home-role status, the current display id and one-shot screen
 * and event signals. Two methods also save a flag to the "torvetro" SharedPreferences file before
 * updating the matching flow. handleScreenChange is the navigation entry point: a KOKPIT request
 * clears every cockpit field and signals kokpitEvents before the screen itself goes to
 * screenEvents. resolveDisplayId reads the weakly held anchorView and keeps displayId in step with
 * the view's current display.
 */
package app.torvetro.ui

import android.app.role.RoleManager
import android.content.Context
import android.view.View
import app.climate.theme.Screen
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import java.lang.ref.WeakReference

object HomeState {

    val dashboardFlagA: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val dashboardFlagB: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val newHomeScreen: MutableStateFlow<Boolean> = MutableStateFlow(true)
    /**
     * With no replay and one buffer slot, tryEmit succeeds while the slot is free. A second event
     * sent before the collector takes the first is refused and lost, and an event sent with no
     * subscriber is dropped.
     */
    val screenEvents: MutableSharedFlow<Screen> = MutableSharedFlow(extraBufferCapacity = 1)

    val newHomeScreenState: StateFlow<Boolean> = newHomeScreen.asStateFlow()
    val screenEventsFlow: SharedFlow<Screen> = screenEvents.asSharedFlow()

    var homeFlag: Boolean = false

    /**
     * The write is queued asynchronously by apply(), so the flow changes at once even though the
     * file may not be written yet. The "yeniAnaEkranGecis293" key is set to true on every call,
     * whatever the value of enabled.
     */
    fun saveHomeScreenPreference(context: Context, enabled: Boolean) {
        context.applicationContext
            .getSharedPreferences("torvetro", Context.MODE_PRIVATE)
            .edit()
            .putBoolean("yeniAnaEkran", enabled)
            .putBoolean("yeniAnaEkranGecis293", true)
            .apply()
        newHomeScreen.value = enabled
    }

    // ── Kokpit panel ──────────────────────────────────────────────────
    val homeSettingEnabled: MutableStateFlow<Boolean> = MutableStateFlow(true)
    /**
     * Signals cockpit collectors after handleScreenChange resets the panel state; it uses the same
     * one-slot buffering as screenEvents.
     */
    val kokpitEvents: MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)
    @JvmField
    val ignoredFlag: MutableStateFlow<Boolean> = MutableStateFlow(false)
    @JvmField
    val kokpitPanel: MutableStateFlow<String?> = MutableStateFlow(null)
    @JvmField
    val kokpitActive: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val kokpitBufferA: MutableStateFlow<Any?> = MutableStateFlow(null)
    @JvmField
    val kokpitBufferB: MutableStateFlow<Any?> = MutableStateFlow(null)
    @JvmField
    val kokpitShown: MutableStateFlow<Boolean> = MutableStateFlow(false)
    @JvmField
    val kokpitPinned: MutableStateFlow<Boolean> = MutableStateFlow(false)
    @JvmField
    val reservedFlagS: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val reservedFlagT: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Last known display id, 0 until resolveDisplayId finds an attached anchor view. The
     * currentDisplayId function returns that resolved value, not this stored one.
     */
    val displayId: MutableStateFlow<Int> = MutableStateFlow(0)
    val displayIdEvents: MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)

    val homeSettingState: StateFlow<Boolean> = homeSettingEnabled.asStateFlow()

    // ── App screen ────────────────────────────────────────────────────
    val cubukAppScreen: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val cubukAppScreenEvents: MutableSharedFlow<Unit> = MutableSharedFlow(extraBufferCapacity = 1)

    val cubukAppScreenState: StateFlow<Boolean> = cubukAppScreen.asStateFlow()
    val cubukAppScreenFlow: SharedFlow<Unit> = cubukAppScreenEvents.asSharedFlow()

    fun saveAppScreenPreference(context: Context, enabled: Boolean) {
        // Same "torvetro" preferences file as saveHomeScreenPreference, but opened through the given
        // context rather than the application context.
        val prefs = context.getSharedPreferences("torvetro", Context.MODE_PRIVATE)
        prefs.edit()
            .putBoolean("cubukUygulamaEkraninda", enabled)
            .apply()
        cubukAppScreen.value = enabled
    }

    // ── Counter ────────────────────────────────────────────────────────
    val counter: MutableStateFlow<Int> = MutableStateFlow(0)
    val counterState: StateFlow<Int> = counter.asStateFlow()

    /**
     * Null until a role query succeeds; after that it keeps the last definite answer.
     */
    val homeRoleState: MutableStateFlow<Boolean?> = MutableStateFlow<Boolean?>(null)
    val homeRoleReadOnly: StateFlow<Boolean?> = homeRoleState.asStateFlow()

    // ── Shared helpers ────────────────────────────────────────────────

    @Volatile
    var anchorView: WeakReference<View?>? = null

    @JvmStatic
    fun updateHomeRoleState(context: Context): Boolean {
        val isHome = isHomeRoleHeld(context)
        if (isHome != null) {
            homeRoleState.value = isHome
        }
        return isHome == true
    }

    // Null when the home role is unavailable or the query fails.
    fun isHomeRoleHeld(context: Context): Boolean? {
        // runCatching maps any exception from the role query to null, the same as the home role
        // being unavailable.
        return runCatching {
            val roleManager = context.getSystemService(RoleManager::class.java)
            if (!roleManager.isRoleAvailable(RoleManager.ROLE_HOME)) {
                null
            } else {
                roleManager.isRoleHeld(RoleManager.ROLE_HOME)
            }
        }.getOrNull()
    }

    /** [resolveDisplayId] as OverlayController calls it (JVM name apart from the displayId getter). */
    @JvmName("currentDisplayId")
    fun getDisplayId(): Int = resolveDisplayId()

    /**
     * An anchor view that is gone or detached falls back to the stored id. For example, with the
     * anchor attached on display 2 and 0 stored, displayId becomes 2 and 2 is returned. Once the
     * view detaches, 2 is still returned from the flow.
     */
    fun resolveDisplayId(): Int {
        val anchored = anchorView?.get()
            ?.takeIf { it.isAttachedToWindow }
            ?.display
            ?.displayId
        if (anchored != null) {
            if (displayId.value != anchored) {
                displayId.value = anchored
            }
            return anchored
        }
        return displayId.value
    }

    // ── Home screen visibility and navigation ─────────────────────────
    /** True while another window covers the home screen. */
    val obscured: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val screenResumed: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val navigationRequested: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val selection: MutableStateFlow<Any?> = MutableStateFlow(null)
    @JvmField
    val reservedFlagQ: MutableStateFlow<Boolean> = MutableStateFlow(false)
    @JvmField
    val reservedFlagR: MutableStateFlow<Boolean> = MutableStateFlow(false)

    /** A "satir:..." row the cockpit is asked to open; callers also name it pendingCommand. */
    @JvmField
    val actions: MutableStateFlow<String?> = MutableStateFlow(null)
    /**
     * A getter that returns the same flow object as actions, so writes through either name are
     * seen by collectors of both.
     */
    val pendingCommand: MutableStateFlow<String?> get() = actions

    fun navigate(screen: Screen) = handleScreenChange(screen)

    fun handleScreenChange(screen: Screen) {
        // The cockpit fields are cleared before either emission, so any collector reacting to
        // kokpitEvents or screenEvents already reads the reset state.
        if (screen == Screen.KOKPIT) {
            kokpitPanel.value = null
            kokpitActive.value = false
            kokpitBufferA.value = null
            kokpitBufferB.value = null
            kokpitShown.value = false
            kokpitPinned.value = false
            kokpitEvents.tryEmit(Unit)
        }
        screenEvents.tryEmit(screen)
    }
}

/**
 * A home-role request on [HomeState.cubukAppScreenEvents]: true asks for the home role, false opens the home
 * settings (the activity's collector reads the value). The flow is typed Unit, so the value goes through as Any?.
 */
@Suppress("UNCHECKED_CAST")
fun MutableSharedFlow<Unit>.post(request: Boolean): Boolean = (this as MutableSharedFlow<Any?>).tryEmit(request)

/** [post] under its compiled (tryEmit) name (PermissionAction2). */
fun MutableSharedFlow<Unit>.q(request: Boolean): Boolean = post(request)
