package app.recording

import java.io.File

data class RecordedPart(
    val name: String,
    val video: File,
    val startMs: Long,
    val durationMs: Long,
    val frameCount: Long,
    val preserved: Boolean,
    val healthy: Boolean,
    val source: String,
    val hasAudio: Boolean,
    val width: Int = 0,
    val height: Int = 0,
    val sha256: String = "",
    val bitRate: Long = 0L,
    val temporary: Boolean = false,
    val reasons: List<Reason> = emptyList(),
    val encoder: String = "avc",
    val directory: File? = null,
    val buffered: Boolean = false,
    val eventClip: String = ""
) {
    /**
     * Sidecar files share the part name and sit beside the video unless a directory is given.
     */
    val jsonFile: File
        get() = File(directory ?: video.parentFile, "$name.json")
    val yanFile: File
        get() = File(directory ?: video.parentFile, "$name.yan")

    /**
     * Every field is printed, so this string grows with reasons and the hash.
     */
    override fun toString(): String =
        "Parca(ad=$name, video=$video, baslangicMs=$startMs, sureMs=$durationMs, kare=$frameCount, " +
            "korunan=$preserved, saglam=$healthy, kaynak=$source, ses=$hasAudio, genislik=$width, " +
            "yukseklik=$height, sha256=$sha256, bitHizi=$bitRate, gecici=$temporary, nedenler=$reasons, " +
            "kodlayici=$encoder, dizin=$directory, tampon=$buffered, olayKlibi=$eventClip)"
}
