package app.torvetro.media

/**
 * A media app the user can switch to: its package and, when the launcher entry is known
 * (BydMediaControl.baslaticilar), the activity to open directly.
 */
data class BydMediaSource(val packageName: String, val activity: String?)
