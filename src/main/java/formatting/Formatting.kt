package formatting

import app.i18n.AppLanguages
import java.text.NumberFormat

/** [value], [digits] kesir basamağıyla, geçerli dilin sayı biçiminde. */
fun formatValue(digits: Int, value: Double): String =
    NumberFormat.getInstance(AppLanguages.current.locale).apply {
        minimumFractionDigits = digits
        maximumFractionDigits = digits
    }.format(value)
