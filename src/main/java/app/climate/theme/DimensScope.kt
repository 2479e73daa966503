@file:JvmName("DimensScope")

package app.climate.theme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** Behind Dimens.scope: background work on IO; one failed job does not cancel the others. */
@JvmField
val dimensScope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
