package app.direction

/** The four panorama camera directions: rear, left, right, front (channels 1 to 4). */
enum class CameraSide(val key: String) { ARKA("arka"), SOL("sol"), SAG("sag"), ON("on") }
