package app.torvetro.arac.gosterge

/** Where a strip position comes from: measured now, stored, or the default. */
enum class ReadingSource { OLCULDU, KAYITLI, VARSAYILAN }
