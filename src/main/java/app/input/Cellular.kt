@file:JvmMultifileClass
@file:JvmName("MediaUtilsKt")

package app.input

import android.content.Context
import android.provider.Settings
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import app.actions.SimReading
import app.torvetro.arac.byd.TextHelpers

fun buildCellularState(y: SimReading): String {
    val global: Any = y.global ?: "-"
    val sim: Any = y.simSpecific ?: "-"
    val sub: Any = y.subId ?: "-"
    val phone: String =
        when (y.phone) {
            true -> "1"
            false -> "0"
            null -> "-"
        }
    // Absent values print as "-". For example, subId 2, global 1, no per-subscription value and
    // data off give "md=1,s2:-,t0".
    return "md=$global,s$sub:$sim,t$phone"
}

fun getCellularStateText(c: Context): String {
    val result = runCatching { buildCellularState(readCellularInfo(c)) }
    // Any exception while reading yields "md=?".
    return result.getOrDefault("md=?")
}

fun isMobileDataEnabled(c: Context): Boolean? {
    val y = readCellularInfo(c)
    // The TelephonyManager reading wins, then the per-subscription setting, then the global one.
    // Any nonzero setting means enabled, and null means none was available.
    return y.phone ?: y.simSpecific?.let { it != 0 } ?: y.global?.let { it != 0 }
}

fun readCellularInfo(c: Context): SimReading {
    // The default data subscription is preferred, then the default subscription.
    // INVALID_SUBSCRIPTION_ID counts as no subscription.
    val dataSubId = runCatching {
        SubscriptionManager.getDefaultDataSubscriptionId()
    }.getOrNull()?.let { id -> if (id == SubscriptionManager.INVALID_SUBSCRIPTION_ID) null else id }
        ?: runCatching {
            SubscriptionManager.getDefaultSubscriptionId()
        }.getOrNull()?.let { id -> if (id == SubscriptionManager.INVALID_SUBSCRIPTION_ID) null else id }
    val contentResolver = c.contentResolver
    val dataEnabled = runCatching {
        c.applicationContext.getSystemService(TelephonyManager::class.java)?.let { tm ->
            val t = dataSubId?.let(tm::createForSubscriptionId) ?: tm
            t.isDataEnabled
        }
    }.getOrNull()

    return SimReading(
        phone = dataEnabled,
        simSpecific = dataSubId?.let { s ->
            val key = TextHelpers.appendInt(s, "mobile_data")
            // Settings.Global.getInt without a default throws when the setting is absent, which
            // becomes null here.
            runCatching { Settings.Global.getInt(contentResolver, key) }.getOrNull()
        },
        global = runCatching { Settings.Global.getInt(contentResolver, "mobile_data") }.getOrNull(),
        subId = dataSubId,
    )
}
