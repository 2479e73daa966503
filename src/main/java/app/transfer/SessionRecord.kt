package app.transfer

/** A transfer session as sorted by SortComparator kind 0 (newest first): when it happened (epoch ms), if known. */
class SessionRecord(
    @JvmField val timestamp: Long?,
)
