package app.transfer

/**
 * Where a clip offered for transfer came from when the video catalog, not the clip store, supplied it
 * (ActionHandler kind 6's fallback): the [catalog] (a [VideoCatalog]), the requested clip code ([source]), the
 * recorded part's name ([video]) and [builtin] 0 for a recorded part, 1 for a file of the car's built-in recorder,
 * as the catalog's stream closes (RequestState) tell them apart. The transfer target carries it unchanged.
 */
class CatalogClipRef<C>(
    val catalog: C,
    val source: String,
    val video: String,
    val builtin: Int,
)
