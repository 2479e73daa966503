package units

/** [value] followed by [unit], separated by a space; [value] alone when the unit is blank. */
fun withUnit(value: String, unit: String): String = if (unit.isBlank()) value else "$value $unit"
