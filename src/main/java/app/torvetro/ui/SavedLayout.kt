package app.torvetro.ui

/** A home screen layout the user stored under a name; [id] finds it again in DriveSettingsStore.savedLayouts. */
data class SavedLayout(val id: String, val name: String, val layout: Layout2)
