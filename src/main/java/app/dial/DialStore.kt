package app.dial

/** The dial store whose lock and disabled list (devre-disi.txt) the dial screens share: DevreDisiKayitlari. */
internal typealias DialStore = DevreDisiKayitlari
