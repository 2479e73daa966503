package app.climate.ui

import app.torvetro.ui.RemoteAppInfo

/**
 * The catalog colour of a pack map entry (PreferenceAction reads PackManager.packageMap entries so):
 * the entry's paint RGB when it is a catalog entry ([RemoteAppInfo.hexColor]), else null, so the
 * preset is then resolved from the colour key alone. PackManager's packageMap holds install states,
 * not catalog entries; see the C1 report.
 */
internal val Any.hexColor: Int?
    get() = (this as? RemoteAppInfo)?.hexColor
