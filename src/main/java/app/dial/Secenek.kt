package app.dial

/** Sahne bakış seçeneği; [anahtar] ayarlardaki anahtardır. */
enum class Secenek(val anahtar: String) {
    TEPE("tepe"),
    ARKA("arka"),
}
