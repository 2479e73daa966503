package app.transfer

/** A measured size as sorted by SortComparator kind 1 (smallest first), if known. */
class Dimens(
    @JvmField val value: Float?,
)
