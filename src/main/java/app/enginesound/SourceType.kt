package app.enginesound

/** Aracın kendi medya kaynağının türü; [key] "mk.byd.<key>" metnini seçer. */
enum class SourceType(val key: String) {
    RADYO("radyo"),
    MEDYA("medya"),
    BLUETOOTH("bluetooth"),
    VIDEO("video"),
    DIGER("diger"),
}
