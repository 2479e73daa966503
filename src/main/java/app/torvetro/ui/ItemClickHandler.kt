/*
 * Acts as an Int callback that turns a clicked position into work chosen by mode. Mode 0 reads a
 * number from items and launches a KoltukKaydetCoroutine on Dimens.scope. Mode 1 passes the string
 * at that position to sendSeatSaveRequest. Any other mode sends the fixed key "bataryaKoru" with
 * the element as a nullable Int.
 */
package app.torvetro.ui

import android.content.Context
import app.climate.theme.ScreenState
import kotlinx.coroutines.launch
import app.climate.theme.Dimens

internal class ItemClickHandler(
    private val context: Context,
    private val navigator: ScreenState,
    private val items: List<*>,
    private val mode: Int,
) : (Int) -> Unit {

    /**
     * Defaults mode to 0, so every element clicked through this handler must be a Number.
     */
    constructor(items: List<*>, context: Context, navigator: ScreenState) :
        this(context, navigator, items, mode = 0)

    override fun invoke(position: Int) {
        when (mode) {
            0 -> {
                // A non-Number element throws ClassCastException, and position must be a valid
                // index into items.
                val keyNumber = (items[position] as Number).toInt()
                Dimens.scope.launch { KoltukKaydetCoroutine(context, keyNumber, navigator)(this) }
            }
            1 -> sendSeatSaveRequest(
                context,
                navigator,
                items[position] as String,
                null,
                VehicleCommandAction(position, 1),
            )
            else -> sendSeatSaveRequest(
                context,
                navigator,
                "bataryaKoru",
                items[position] as Int?,
                VehicleCommandAction(position, 2),
            )
        }
    }
}
