package app.transfer

/** A page of list rows, the cursor to continue after it (null at the end) and the days listed on the first page. */
class ClipPage(
    val items: List<ClipListItem>,
    val cursor: String?,
    val days: List<String>?,
    val kind: Int,
)
