package app.trip

/** Jant rengi; [key] JSON'da ve "gr.jant." metin anahtarında kullanılır. Sıra maske boyamasında kullanılır. */
enum class WheelType(val key: String) {
    STANDART("standart"),
    SIYAH("siyah"),
    GUMUS("gumus"),
    BRONZ("bronz"),
    ;

    /** [key] under the name callers use. */
    val code: String get() = key
}
