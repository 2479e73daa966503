package setup

import app.sync.CloudState
import app.sync.CloudSync
import kotlinx.coroutines.flow.StateFlow

/** The setup's state (linked account, consent) as the cloud account keeps it ([CloudSync]). */
object SetupRepository {
    val state: StateFlow<CloudState> get() = CloudSync.stateHolder
}
