package app.torvetro.ui

/** The IO body FetchWithContextCoroutine runs: the current sample, null on failure ([ContextLoader5]). */
typealias ProbeSuspendTask = ContextLoader5
