package app.torvetro.arac.gosterge

/** How sharp the detected strip edge is. */
enum class EdgeSharpness { YOK, YUMUSAK, KESKIN }
