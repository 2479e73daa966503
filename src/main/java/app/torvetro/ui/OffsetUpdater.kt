package app.torvetro.ui

private suspend fun m.e_2.updateOffset(pointerOffset: Long, boundsPx: kotlin.Float) {
          // Adds the result for pointerOffset, multiplied by boundsPx, to the current value.
          val updatedValue = ((d() as Number).toFloat() + (c0.b_2.e(pointerOffset) * boundsPx))
        e(updatedValue)
    }
