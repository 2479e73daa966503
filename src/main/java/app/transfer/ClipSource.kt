package app.transfer

import app.kayit.TextStateHolder

/** What a transfer session reads clips from: listing pages, opened files, descriptions and covers. */
interface ClipSource : Listener {
    fun listClips(filter: DatedEvent): ClipPage

    fun countFlagged(): ThumbnailProcessor

    fun getClipFile(kod: String, variant: String): TextStateHolder

    fun describeClip(kod: String): TextStateHolder

    fun getCover(kod: String): ByteArray?
}
