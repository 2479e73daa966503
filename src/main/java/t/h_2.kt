package t

/** androidx.compose.foundation.lazy.LazyListScope under its shrunk name. */
typealias h_2 = androidx.compose.foundation.lazy.LazyListScope
