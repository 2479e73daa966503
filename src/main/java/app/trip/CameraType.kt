package app.trip

/** Cam filmi koyuluğu; [key] JSON'da ve "gr.cam." metin anahtarında, [darkness] boyamada kullanılır. */
enum class CameraType(val key: String, val darkness: Float) {
    YOK("yok", 0f),
    ACIK("acik", 0.25f),
    ORTA("orta", 0.45f),
    KOYU("koyu", 0.65f),
    ;

    /** [key] under the name callers use. */
    val code: String get() = key
}
