package u

/** LazyListScope under its shrunk name (SwitchLambda's list kind casts its receiver to it). */
typealias j_2 = androidx.compose.foundation.lazy.LazyListScope
