package app.climate.theme

/** Kartın tonu: normal, açık (etkin), uyarı ya da pasif. */
enum class RejenLevel { NORMAL, ACIK, UYARI, PASIF }
