package app.torvetro.ui

import android.content.Context
import kotlinx.coroutines.coroutineScope

/** Reads the roof state with the platform's command set (RoofStateReader); a failure comes back as a failed Result. */
internal suspend fun readRoofState(context: Context): Result<Any?> = coroutineScope { RoofStateReader(context).read(this) }
