/*
 * Derives phone-proximity behaviour for automation rules from their vehicle steps, triggers and
 * linked phones. A rule counts as approaching when its first lock step is "kilidiAc", and as
 * leaving otherwise. applyPhoneSignalRule uses that split to give unlock rules a release signal
 * threshold. updatePhoneSignal swaps a sample's phone values for a fresh reading. pruneCache and
 * reset maintain the shared caches under this object's lock.
 */
package app.automation

import android.os.SystemClock
import app.transfer.ActionInvoker

internal object ProximityRules {
    /**
     * Keyed by a rule's phone addresses, deduplicated and sorted, so the same phones in any order
     * share one entry.
     */
    val cache: HashMap<List<String>, app.rssi.observer.PhoneStatusCache> = HashMap()
    val bluetoothKeys: Set<String> = AutomationRule.phoneStatusKeys + "bluetoothAcik"
    val lockCommands: Set<String> = setOf("kilidiAc", "kilitle")

    /**
     * Keeps only keys that still belong to a phone-based rule in liste, whether that rule is
     * enabled or not.
     */
    fun pruneCache(liste: Collection<AutomationRule>) {
        synchronized(this) {
            cache.keys.retainAll(liste.filter { it.isPhoneBased() }.map { automation ->
                automation.phones.map { it.address }.distinct().sorted()
            }.toSet())
        }
    }

    fun applyPhoneSignalRule(automation: AutomationRule, liste: Collection<AutomationRule>): AutomationRule {
        val thresholds = automation.thresholds
        // Only approaching rules with an upper signal threshold can get a release threshold.
        val enterDistanceThreshold = if (automation.proximityState() == ProximityState.YAKLASMA) thresholds["yukari:telefonSinyal"] as Double? else null
        val nearbyLockSignal = enterDistanceThreshold?.let { automation.lowestNearbyLockSignal(liste) }
        // Release sits at least 6 below entry. An entry of -60 with a lock rule at -70 gives
        // min(-70, -66) = -70, while a lock rule at -62 gives -66.
        val lockEnterSignalThreshold = if (enterDistanceThreshold != null && nearbyLockSignal != null) minOf(nearbyLockSignal, enterDistanceThreshold - 6.0) else null
        if (lockEnterSignalThreshold == null) return automation
        return automation.copy(thresholds = thresholds + ("birak:yukari:telefonSinyal" to lockEnterSignalThreshold))
    }

    fun updatePhoneSignal(a: AutomationRule, o: AutomationSample): AutomationSample {
        val nowElapsedMs = SystemClock.elapsedRealtime()
        val sampleAtMs = System.currentTimeMillis()
        val phoneStatusProvider = ActionInvoker(nowElapsedMs, 8)
        if (!a.isPhoneBased()) {
            return o
        }
        // Phone keys are stripped first, so a missing reading leaves no stale values behind.
        val values = o.values - AutomationRule.phoneStatusKeys
        if (a.phones.isEmpty()) {
            return AutomationSample.withValues(o, values)
        }
        val status = phoneStatusProvider.invoke(a.phones.map { it.address }) as app.rssi.observer.PhoneStatusCache.Status? ?: return AutomationSample.withValues(o, values)
        // Moves the reading's elapsed-clock stamp onto wall time. With wall 1,000,000, elapsed
        // 50,000 and a reading taken at 48,000, the result is 998,000. A future stamp counts as
        // age 0.
        val statusAtMs = sampleAtMs - (nowElapsedMs - status.sampleAtElapsedMs).coerceAtLeast(0L)
        val valuesWithSignal = values + ("telefonSinyal" to Value(status.signal, statusAtMs, 3000L))
        return AutomationSample.withValues(o, valuesWithSignal + ("telefonBagli" to Value(if (status.connected) 1.0 else 0.0, statusAtMs, 3000L)))
    }

    fun reset() {
        synchronized(this) {
            cache.clear()
            val statusCache = SignalReader.phoneStatusCache
            // The lock order is this object first, then the status cache.
            synchronized(statusCache) {
                statusCache.lastKey = null
                statusCache.lastAtMs = -1L
                statusCache.lastStatus = null
                statusCache.lastValue = null
            }
        }
    }

    fun hasCommands(a: AutomationRule): Boolean = a.isPhoneBased() && a.extractVehicleKeys().isNotEmpty()
    private fun AutomationRule.proximityState(): ProximityState? {
        if (!hasCommands(this)) return null
        // Only the first lock step decides, so a rule with kilitle before kilidiAc counts as
        // leaving even though hasUnlockCommand is true.
        return if (extractVehicleKeys().first() == "kilidiAc") ProximityState.YAKLASMA else ProximityState.UZAKLASMA
    }
    fun hasUnlockCommand(a: AutomationRule): Boolean = hasCommands(a) && a.extractVehicleKeys().contains("kilidiAc")
    private fun AutomationRule.hasKnownCommand(): Boolean {
        // a trigger is "source:key"; the key part is matched
        if (triggers.any { trigger -> trigger.split(':').getOrNull(1) in bluetoothKeys }) return true
        if (collectConditionKeys().any(bluetoothKeys::contains)) return true
        return collectStepKeys().any(bluetoothKeys::contains)
    }

    private fun AutomationRule.extractVehicleKeys(): List<String> =
        steps.filter { it.type == "arac" && it.value in lockCommands }.map(Step::value)

    /**
     * Counts only other enabled, leaving rules with a different code that share at least one
     * phone. Returns null when none of them has a lower threshold.
     */
    private fun AutomationRule.lowestNearbyLockSignal(automations: Collection<AutomationRule>): Double? {
        val phoneAddresses = phones.map { it.address }.toSet()
        val lockAutomations = automations.filter { other ->
            other.enabled && other.code != code && other.proximityState() == ProximityState.UZAKLASMA && other.phones.any { it.address in phoneAddresses }
        }
        return lockAutomations.mapNotNull { it.thresholds["asagi:telefonSinyal"] as Double? }.minOrNull()
    }

    fun collectDistinctItems(automations: ArrayList<AutomationRule>): List<PhoneInfo> {
        val out = mutableListOf<PhoneInfo>()
        automations.filter { it.enabled && it.isPhoneBased() }.forEach { out.addAll(it.phones) }
        // Keeps the first PhoneInfo seen for each address, in rule order.
        return out.distinctBy(PhoneInfo::address)
    }

    fun anyHasKnownCommand(liste: Collection<AutomationRule>): Boolean = liste.any { it.enabled && it.hasKnownCommand() }
}
