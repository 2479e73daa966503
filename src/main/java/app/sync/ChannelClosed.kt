/*
 * Marks a closed channel, carrying a reason that may be null.
 */
package app.sync

data class ChannelClosed(val neden: String?) : RequestStateMarker {
    override fun toString(): String = "KanalKapandi(neden=$neden)"
}
