/*
 * Orders launcher entries by label alphabetically, ignoring letter case.
 */
package app.byd.ui

class AppNameComparator() :
  Comparator<LauncherAppEntry> {
  override fun compare(
    a: LauncherAppEntry,
    b: LauncherAppEntry,
  ): Int =
    compareValues(
      a.ad.lowercase(),
      b.ad.lowercase(),
    )
}
