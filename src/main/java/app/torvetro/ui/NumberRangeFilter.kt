package app.torvetro.ui

import androidx.compose.runtime.MutableState
import app.automation2.TriggerRules

/**
 * Decimal field input filter: sets [output] to the input cut to 10 or 12
 * characters, and calls [next] with the parsed value when it lies within
 * [min, max] and passes [TriggerRules.isMultipleOf] for `tolerance`.
 */
class NumberRangeFilter(
  private val min: Double,
  private val max: Double,
  private val tolerance: Double,
  private val next: (Double?) -> Unit,
  private val output: MutableState<String?>,
  private val mode: Int,
) : (String) -> Unit {
  override fun invoke(input: String) {
    when (mode) {
      // Only output is cut; parsing below uses the full input.
      0 -> output.value = input.take(10)
      else -> output.value = input.take(12)
    }
    // A comma separator is accepted: "2,5" parses as 2.5.
    val value = input.replace(',', '.').toDoubleOrNull()
    value?.let {
      // Unparsable, out-of-range or non-multiple values never reach next.
      if (it in min..max && TriggerRules.isMultipleOf(it, tolerance)) {
        next(it)
      }
    }
  }
}
