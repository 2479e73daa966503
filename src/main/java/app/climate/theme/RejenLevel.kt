package app.climate.theme

/** A control tile's tone: plain, switched on, asking for attention, or unavailable. */
enum class RejenLevel { NORMAL, ACIK, UYARI, PASIF }
