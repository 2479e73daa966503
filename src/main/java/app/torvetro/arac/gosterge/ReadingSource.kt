package app.torvetro.arac.gosterge

/** Where a strip position comes from. */
enum class ReadingSource {  measured now, stored, or the default:OLCULDU, KAYITLI, VARSAYILAN }
