package app.torvetro.arac.gosterge

/** Which side of the projection the dial strip is on. */
enum class Side { SOL, SAG }
