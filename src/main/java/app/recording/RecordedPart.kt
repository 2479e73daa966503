package app.recording

import java.io.File

data class RecordedPart(
    @JvmField val name: String,
    @JvmField val video: File,
    @JvmField val startMs: Long,
    @JvmField val durationMs: Long,
    val frameCount: Long,
    @JvmField val preserved: Boolean,
    val healthy: Boolean,
    @JvmField val source: String,
    @JvmField val hasAudio: Boolean,
    @JvmField val width: Int = 0,
    @JvmField val height: Int = 0,
    @JvmField val sha256: String = "",
    val bitRate: Long = 0L,
    val temporary: Boolean = false,
    @JvmField val reasons: List<Reason> = emptyList(),
    val encoder: String = "avc",
    val directory: File? = null,
    val buffered: Boolean = false,
    val eventClip: String = ""
) {
    /**
     * The compiled Java callers' form (DashboardContentLambda): the first eighteen fields and the
     * defaults mask, whose bit i (i >= 9) gives field i its default; [eventClip] takes its default.
     */
    constructor(
        name: String, video: File, startMs: Long, durationMs: Long, frameCount: Long, preserved: Boolean,
        healthy: Boolean, source: String, hasAudio: Boolean, width: Int, height: Int, sha256: String?,
        bitRate: Long, temporary: Boolean, reasons: List<Reason>?, encoder: String?, directory: File?,
        buffered: Boolean, mask: Int,
    ) : this(
        name, video, startMs, durationMs, frameCount, preserved, healthy, source, hasAudio,
        if (mask and (1 shl 9) != 0) 0 else width,
        if (mask and (1 shl 10) != 0) 0 else height,
        if (mask and (1 shl 11) != 0 || sha256 == null) "" else sha256,
        if (mask and (1 shl 12) != 0) 0L else bitRate,
        if (mask and (1 shl 13) != 0) false else temporary,
        if (mask and (1 shl 14) != 0 || reasons == null) emptyList() else reasons,
        if (mask and (1 shl 15) != 0 || encoder == null) "avc" else encoder,
        if (mask and (1 shl 16) != 0) null else directory,
        if (mask and (1 shl 17) != 0) false else buffered,
        "",
    )

    val isPreserved: Boolean
        get() = preserved

    // Names the list and player screens read: kept flag, identity (the part name) and start time.
    val isProtected: Boolean
        get() = preserved
    val id: String
        get() = name
    val startTime: Long
        get() = startMs
    val timestamp: Long
        get() = startMs
    val start: Long
        get() = startMs
    val duration: Long
        get() = durationMs
    /** Path of the video file (the player's item key). */
    val path: String
        get() = video.path

    // Names the part listing's filter reads (ProfileLambda kind 0, the "liste" page of the clip job).
    /** Written whole and checked ("saglam"). */
    val complete: Boolean
        get() = healthy
    /** The source key ("kaynak") the listing sends. */
    val label: String
        get() = source
    val hash: String
        get() = sha256
    /** The listing's cursor time: the part's start. */
    val createdMs: Long
        get() = startMs
    val tags: List<Reason>
        get() = reasons
    val shared: Boolean
        get() = preserved

    /** The part as the clip transfer job holds it while its file is prepared (KlipTransferJob). */
    fun handle(): RecordedPart = this

    /**
     * Sidecar files share the part name and sit beside the video unless a directory is given.
     */
    val jsonFile: File
        get() = File(directory ?: video.parentFile, "$name.json")
    val yanFile: File
        get() = File(directory ?: video.parentFile, "$name.yan")

    /** The camera the part was recorded from ([source]), as the player names it. */
    val channel: String
        get() = source

    /** The part's own digest, under the name the watch copy keeps it ("asilSha256"). */
    val segmentSha: String
        get() = sha256

    /** The part's video, the watch copy's source. */
    val clipUri: File
        get() = video

    /** Height the watch copy may not exceed: the part's own (0 = unknown, no cap). */
    val heightCap: Int
        get() = height

    /** True when the part has sound, so its copy must carry audio samples. */
    val bilesenBeklenir: Boolean
        get() = hasAudio

    /** The part's metadata JSON ([jsonFile]; "zamanKaniti" is read from it). */
    fun metadataFile(): File = jsonFile

    // Names the transfer catalog (VideoCatalog) and its clip lookup (ActionHandler kind 6) read.
    /** The part's video file. */
    val file: File
        get() = video

    /** The telemetry side file ([yanFile]), the catalog's "veri" variant. */
    fun sidecarFile(): File = yanFile
    fun sideFile(): File = yanFile

    /** The part's height, which the transfer target carries in its third place. */
    val index: Int
        get() = height

    /** The 19th field ([eventClip], "olayKlibi"): a part cut from an event has it set and is not keyed. */
    val error: String
        get() = eventClip

    /** Written whole and checked ("saglam"). */
    val finished: Boolean
        get() = healthy

    /** A part from the pre-roll buffer ("tampon") is offered only once it is kept ("korunan"). */
    val needsCheck: Boolean
        get() = buffered
    val checked: Boolean
        get() = preserved

    /** A temporary part ("gecici": buffered and not kept) sits in the buffer folder and is not offered. */
    val excluded: Boolean
        get() = temporary

    /**
     * Every field is printed, so this string grows with reasons and the hash.
     */
    override fun toString(): String =
        "Parca(ad=$name, video=$video, baslangicMs=$startMs, sureMs=$durationMs, kare=$frameCount, " +
            "korunan=$preserved, saglam=$healthy, kaynak=$source, ses=$hasAudio, genislik=$width, " +
            "yukseklik=$height, sha256=$sha256, bitHizi=$bitRate, gecici=$temporary, nedenler=$reasons, " +
            "kodlayici=$encoder, dizin=$directory, tampon=$buffered, olayKlibi=$eventClip)"
}
