package app.actions

import app.sync.AnalyticsTracker
import app.sync.CloudSync

/**
 * The location provider's tracker (the running one, or a new one on the app context), as
 * LocationSyncTask gets it. An extension here (not a CloudSync member) while AnalyticsTracker is
 * still out of the build.
 */
val CloudSync.locationTracker: AnalyticsTracker
    get() = AnalyticsTracker.instance ?: AnalyticsTracker(context)
