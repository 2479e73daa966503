package app.dial

/**
 * Sahne boyut ayarı; [anahtar] ayarlardaki anahtardır, [key] kadran dosyasındaki ("size").
 * The dial-file keys follow the English lowercase keys of the other dial options; no design file
 * in the tree names them.
 */
enum class Ayar(val anahtar: String, val key: String) {
    KUCUK("kucuk", "small"),
    BUYUK("buyuk", "large"),
}
