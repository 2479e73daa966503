package app.torvetro.messages

/**
 * A message from the test team, shown to users of test builds (DelayedFetch fetches it ten seconds
 * after start). Written from its one caller: a nullable value held in a MutableState.
 */
data class TeamMessage(
    val id: String,
    val title: String,
    val body: String,
)
