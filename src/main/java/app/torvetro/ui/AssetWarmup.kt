package app.torvetro.ui

import android.content.Context

/** Readies the asset packs: loads the on-disk pack manifest and refreshes it when it is stale. */
internal fun prepareAssets(context: Context) = PackManager.refreshManifest(context, false)
