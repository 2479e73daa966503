package app.torvetro.ui

import android.content.Context

/** Writes one mode's partition layout into the stored home layout, as the user's change. */
object LayoutStore {
    fun save(context: Context, mode: DriveMode, layout: PartitionLayoutState) =
        DriveSettingsStore.saveByUser(context, DriveSettingsStore.currentSettings().withSection(mode, layout))
}
