package core

import app.input.localize
import app.license.auto.LicenseType
import subscription.License
import subscription.Notice

/**
 * The licence reminders (texts lh.internet / lh.deneme / lh.abonelik and their "Alt" bodies): running
 * without internet (LisansBelgesi's CEVRIMDISI) counts the days to kiraBitis; a trial or subscription
 * counts the days to its end once [REMIND_DAYS] or fewer are left (the reminder window is this
 * file's choice: nothing in the tree gives it).
 */
object LicenseNotices {
    private const val DAY_MS = 24L * 60L * 60L * 1000L
    const val REMIND_DAYS = 7L

    fun noticeFor(license: License, nowMs: Long): Notice? {
        val plan = license.plan ?: return null
        return when (license.type) {
            LicenseType.CEVRIMDISI -> {
                val n = daysUntil(plan.offlineUntil, nowMs)
                Notice(localize("lh.internet", "n" to n), localize("lh.internetAlt", "n" to n))
            }
            LicenseType.ETKIN -> {
                val end = plan.expiresAt ?: return null
                val n = daysUntil(end, nowMs)
                if (n > REMIND_DAYS) null
                else if (plan.code == "deneme") Notice(localize("lh.deneme", "n" to n), localize("lh.denemeAlt", "n" to n))
                else Notice(localize("lh.abonelik", "n" to n), localize("lh.abonelikAlt", "n" to n))
            }
            else -> null
        }
    }

    /** Whole days (rounded up) from [nowMs] to [endSeconds], as LisansBelgesi counts them. */
    private fun daysUntil(endSeconds: Long, nowMs: Long): Long = maxOf(0L, (endSeconds * 1000L - nowMs + DAY_MS - 1) / DAY_MS)
}
