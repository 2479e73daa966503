package f

import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts

/**
 * androidx.activity's ActivityResultContracts under the shrunk name the storage dialog
 * (SeatComponents.titledDialog) creates it by: `a_2(false, 2)`. The shrinker merged the contract
 * classes into one, picked by the Int in their declaration order; 2 is RequestMultiplePermissions
 * (the camera / microphone request of the dialog's permission card), the only kind called. The
 * Boolean is the merged classes' field the permission request does not use.
 */
@Suppress("UNUSED_PARAMETER")
class a_2(unused: Boolean, kind: Int) : ActivityResultContract<Array<String>, Map<String, Boolean>>() {
    private val contract = ActivityResultContracts.RequestMultiplePermissions()

    override fun createIntent(context: Context, input: Array<String>): Intent = contract.createIntent(context, input)

    override fun parseResult(resultCode: Int, intent: Intent?): Map<String, Boolean> = contract.parseResult(resultCode, intent)

    override fun getSynchronousResult(context: Context, input: Array<String>): SynchronousResult<Map<String, Boolean>>? =
        contract.getSynchronousResult(context, input)
}
