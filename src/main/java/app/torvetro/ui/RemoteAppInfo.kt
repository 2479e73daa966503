package app.torvetro.ui

data class RemoteAppInfo(
    val kimlik: String,
    val surum: Int,
    val bayt: Long,
    val sha256: String,
    val dosya: String,
    val modeller: List<Any>,
    val taban: String?,
    val renk: String?,
    val adlar: Map<String, String>,
    val hex: Int?,
    val yoldaEk: RemoteFileInfo?,
) {
    /** The pack's paint colour as RGB, when the catalog gives one. */
    val hexColor: Int? get() = hex

    /** The on-road scene extra ([yoldaEk]) under the name the yolda version check reads; stored, so it smart-casts. */
    val sha256Hash: RemoteFileInfo? = yoldaEk

    /**
     * Lists every field under the label Uzak, with absent optional fields printed as "null".
     */
    override fun toString(): String {
        return "Uzak(kimlik=" + kimlik + ", surum=" + surum + ", bayt=" + bayt + ", sha256=" + sha256 +
            ", dosya=" + dosya + ", modeller=" + modeller + ", taban=" + taban + ", renk=" + renk +
            ", adlar=" + adlar + ", hex=" + hex + ", yoldaEk=" + yoldaEk + ")"
    }
}
