package subscription

/** A licence reminder shown under the licence status: [title] ("lh.*") and [body] ("lh.*Alt"). */
data class Notice(val title: String, val body: String)
