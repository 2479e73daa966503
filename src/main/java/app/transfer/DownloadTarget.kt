package app.transfer

import java.io.File

/**
 * A clip offered for transfer: the video file, its sha256, its height, whether it has sound, its
 * overlay info, its catalog origin, and the request options attached once a request names them.
 */
class DownloadTarget(
    file: File,
    hash: String,
    height: Int,
    audio: Boolean,
    tip: MediaInfo?,
    text: CatalogClipRef<*>? = null,
    options: RequestOptions? = null,
) {
    /** The same, under the names the action handler uses. */
    constructor(video: File, sha256: String, index: Int, hasAudio: Boolean, canvas: MediaInfo?, text: CatalogClipRef<*>?) :
        this(video, sha256, index, hasAudio, canvas, text, null)

    val file: File = file
    /** sha256 of the video file. */
    val name: String = hash
    /** Video height in pixels. */
    val chunkSize: Int = height
    val retryCount: Int get() = chunkSize
    /** True when the clip has a sound track. */
    val resumable: Boolean = audio
    val source: MediaInfo? = tip
    val policy: MediaInfo? get() = source
    /** Set when the catalog supplied the clip (ActionHandler kind 6). */
    val sink: CatalogClipRef<*>? = text
    /** Request options (overlay settings, units, language), set by the request. */
    val listener: RequestOptions? = options
}
