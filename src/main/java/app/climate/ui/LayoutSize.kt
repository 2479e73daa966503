package app.climate.ui

/** The bar size as the bar's composables name it: the setting's ItemSizeMetrics ("boyut"). */
typealias LayoutSize = ItemSizeMetrics
