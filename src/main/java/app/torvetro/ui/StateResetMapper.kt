package app.torvetro.ui

/**
 * The transforms DebugLog.update applies when the home screen's effects are released: [resetAll] (ReleaseAction, the
 * effect that marked the screen shown) goes back to DebugLog's initial snapshot; [resetPartial] (DisposableByKind's
 * default branch) only marks the screen hidden and keeps what was measured.
 */
object StateResetMapper {
    @JvmField
    val resetAll: (ScreenState) -> ScreenState = { _ ->
        ScreenState(false, "-", -1, true, 0, 0, true, false, "-", "-", false, false, false, false)
    }

    @JvmField
    val resetPartial: (ScreenState) -> ScreenState = { state -> state.copy(active = false) }
}
