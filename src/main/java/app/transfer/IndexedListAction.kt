package app.transfer

import android.content.Context
import android.content.Intent

/**
 * The confirmed action on the row [index] of [list] ([kind] picks what is done). Kind 4: the row is a
 * settings page (an Intent) and it is opened from [Context] as a new task.
 */
class IndexedListAction(private val list: List<Any?>, private val index: Int, private val kind: Int) : (Context) -> Any? {
    override fun invoke(context: Context): Any? {
        val page = list[index] as Intent
        context.startActivity(Intent(page).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return Unit
    }
}
