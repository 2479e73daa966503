package data

/** The car's summary card: its [title] (model or name) and labelled [rows] (label to value). */
data class VehicleSummary(val title: String, val rows: List<Pair<String, String>>)
