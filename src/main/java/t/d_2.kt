package t

/** LazyItemScope under its shrunk name (the receiver of lazy-list item content). */
typealias d_2 = androidx.compose.foundation.lazy.LazyItemScope
