package app.torvetro.arac.gosterge

/** The gauge detector's last report on the car's display ("var" / "yok" / unreadable). */
typealias GaugeValue = BydDisplayItem
