package app.actions

import app.climate.ui.RecentItem
import app.torvetro.arac.gosterge.TaskInfo

// The recent-apps list keys its rows by the app (ActionHandler kind 25): the row's task and its package.

/** The task a recent-apps row shows. */
internal val RecentItem.panel: TaskInfo get() = g

/** A recent task's key: its app's package, one row per app. */
internal val TaskInfo.title: String get() = packageName
