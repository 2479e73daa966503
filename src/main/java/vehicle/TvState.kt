package vehicle

/** The roof / shade state the roof panel shows ("tv.*" texts): TavanKomutlari's state. */
typealias TvState = app.torvetro.arac.byd.TavanKomutlari.Durum
