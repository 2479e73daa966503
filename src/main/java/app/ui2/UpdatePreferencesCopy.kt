package app.ui2

import app.torvetro.arac.guncelleme.UpdatePreferences

/** These update preferences with automatic updating ([UpdatePreferences.autoUpdate]) set to [autoDownload]. */
internal fun UpdatePreferences.copy(autoDownload: Boolean): UpdatePreferences = copy(autoUpdate = autoDownload)
