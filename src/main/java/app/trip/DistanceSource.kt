package app.trip

/** Yolculuk mesafesinin kaynağı: kilometre sayacı farkı ya da hızın zamanla toplamı. */
enum class DistanceSource { SAYAC, HIZ }
