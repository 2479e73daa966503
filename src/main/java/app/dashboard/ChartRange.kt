package app.dashboard

/** The trip energy summary (since the last charge) under the name DisplaySettings and MapUpdateAction import. */
typealias ChartRange = app.chart.ChartRange
