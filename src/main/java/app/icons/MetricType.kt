package app.icons

/** The kind of value a metric editor edits, shown by its [label] (a LocaleTable key). */
class MetricType(val label: String)
