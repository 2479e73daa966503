package app.automation2

import app.sync.CloudSync
import app.sync.requestApprovalRefresh
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class AnahtarYenileyici() : suspend (CoroutineScope) -> Unit {
    /** The compiled suspend-lambda constructor form (arity, completion) that Java launches it with. */
    constructor(arity: Int, completion: Continuation<*>?) : this()

    override suspend fun invoke(scope: CoroutineScope) = calistir()

    suspend fun calistir() {
        // Only sends the "anahtar" approval refresh request; nothing is returned here.
        CloudSync.instance.requestApprovalRefresh("anahtar")
    }
}
