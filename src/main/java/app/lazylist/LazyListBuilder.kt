package app.lazylist

/** A lazy list's builder scope under the name its callers use (its item call with the compiled mask: app.transfer.LazyListBuilder). */
typealias LazyListBuilder = androidx.compose.foundation.lazy.LazyListScope
