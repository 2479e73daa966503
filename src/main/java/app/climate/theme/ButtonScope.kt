package app.climate.theme

/** The receiver of a button's content slot: compose's Button lays its content out in a row. */
typealias ButtonScope = androidx.compose.foundation.layout.RowScope
