package app.format

/** The date/time pattern in the user's clock choice (units.datePattern), under the package the status timeline imports it from. */
fun datePattern(date: String, mask: Int, separator: String, withSeconds: Boolean): String =
    units.datePattern(date, mask, separator, withSeconds)
