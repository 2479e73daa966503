package theme

/** One figure of a stat grid: its label and the already formatted value. */
data class Stat(val label: String, val value: String)
