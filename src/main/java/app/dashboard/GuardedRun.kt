package app.dashboard

/**
 * Runs [block] once as [GuardedRunLambda] does (the body the suspend lambda wraps): its result, or null when it
 * throws.
 */
fun GuardedRunLambda(block: Function0<*>): Any? = runCatching { block.invoke() }.getOrNull()
