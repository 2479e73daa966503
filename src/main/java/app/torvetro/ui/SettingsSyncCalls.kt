package app.torvetro.ui

/**
 * [SettingsSync] built outside a coroutine (ClimateStateLoader): the read climate values, copied
 * into the page's states when the returned run is invoked on the caller's (main) thread.
 */
fun SettingsSync(
    holder: PageStateHolder,
    locked: String?,
    on: Boolean?,
    temperature: Double?,
    windLevel: Int?,
    frontDefrost: Boolean?,
    rearDefrost: Boolean?,
    recirculation: Boolean?,
    standbyMinutes: Int?,
): SettingsSyncRun = SettingsSyncRun(
    SettingsSync(holder, locked, on, temperature, windLevel, frontDefrost, rearDefrost, recirculation, standbyMinutes, null),
)

/** One run of a [SettingsSync] body, started directly instead of as a coroutine. */
class SettingsSyncRun(private val sync: SettingsSync) {
    operator fun invoke() {
        sync.invokeSuspend(Unit)
    }
}
