package app.dial

/** Sahne boyut ayarı; [anahtar] ayarlardaki anahtardır. */
enum class Ayar(val anahtar: String) {
    KUCUK("kucuk"),
    BUYUK("buyuk"),
}
