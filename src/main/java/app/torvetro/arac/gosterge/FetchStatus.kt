package app.torvetro.arac.gosterge

/** Şerit ölçümünün sonucu: kenar bulundu ya da kaynak desteklenmiyor. */
enum class FetchStatus { BULUNDU, DESTEKLENMIYOR }
