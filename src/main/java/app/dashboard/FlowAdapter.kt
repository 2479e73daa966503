package app.dashboard

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** A tile's flow seen only as "it changed": every value becomes Unit (TileCollector merges these into one signal). */
fun FlowAdapter(flow: Flow<*>): Flow<Unit> = flow.map { }
