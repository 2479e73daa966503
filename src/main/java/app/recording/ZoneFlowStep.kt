package app.recording

import kotlinx.coroutines.channels.ReceiveChannel as f_2
import kotlinx.coroutines.CoroutineScope

// Kapsamı kullanmadan verilen kaynaktan askıya alarak tek bir sonuç bekler.
class ZoneFlowStep(private val flow: f_2<*>) {
    /**
     * As an operator, an instance is called directly as step(scope).
     */
    suspend operator fun invoke(scope: CoroutineScope): Any? {
        return flow.receive()
    }
}
