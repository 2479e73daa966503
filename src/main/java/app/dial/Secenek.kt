package app.dial

/**
 * Sahne bakış seçeneği; [anahtar] ayarlardaki anahtardır, [key] kadran dosyasındaki ("view").
 * The dial-file keys follow the English lowercase keys of the other dial options (AssetKind's
 * car_top / car_rear); no design file in the tree names them.
 */
enum class Secenek(val anahtar: String, val key: String) {
    TEPE("tepe", "top"),
    ARKA("arka", "rear"),
}
