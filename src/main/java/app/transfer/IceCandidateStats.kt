/*
 * Sorts gathered ICE candidates by the type named in each SDP line, splits relay candidates by
 * transport, and records which configured TURN server entry each relay came from. addCandidate
 * writes the counters and the set of used entries under the object lock, and activeTurnCount and
 * status read them under the same lock. status combines the counts, the TURN coverage, the elapsed
 * timeout and the stop flag into a WaitDecision.
 */
package app.transfer

import app.input.normalizeHost

class IceCandidateStats(ice: List<MediaGroup>) {
    private val serverCount = ice.size
    var host = 0
    var serverReflexive = 0
    var peerReflexive = 0
    var relay = 0
    var udpRelay = 0
    var tcpRelay = 0
    var tlsRelay = 0
    var lastAddress: String? = null

    // Index of the first ICE server entry that lists each TURN host.
    private val hostIndices: Map<String, Int> = buildMap {
        // Only URLs starting with "turn" are kept, which covers turn: and turns:. A host that
        // appears in entries 0 and 2 maps to 0.
        ice.forEachIndexed { index, alternative ->
            alternative.entries
                .filter { url -> url.startsWith("turn") }
                .mapNotNull { url -> normalizeHost(url) }
                .forEach { host -> putIfAbsent(host, index) }
        }
    }
    /**
     * These are the distinct entries holding at least one TURN host, so the set can be smaller
     * than the server list.
     */
    val turnServerIndices = hostIndices.values.toSet()
    /**
     * Holds the entry indices that supplied relays, with -1 for a relay whose host matched no
     * entry.
     */
    private val usedIndices: LinkedHashSet<Int> = linkedSetOf()
    val buffer = StringBuilder()

    /** ICE gathering notes shown as "ig=" in the status; nothing in the tree writes them yet. */
    val iceGathering = StringBuilder()

    /** Every counted candidate: host, both reflexive kinds and relay. */
    val candidateCount: Int get() = host + serverReflexive + peerReflexive + relay

    /** Server- and peer-reflexive candidates together. */
    val reflexiveCount: Int get() = serverReflexive + peerReflexive

    @Synchronized
    fun addCandidate(adaySdp: String, s: String?) {
        // A line with no recognised " typ " token returns early and leaves every counter
        // unchanged.
        val type = typePattern.find(adaySdp)?.groupValues?.get(1) ?: return
        when (type) {
            "host" -> host++
            "srflx" -> serverReflexive++
            "prflx" -> peerReflexive++
            "relay" -> {
                relay++
                val transport = s ?: ""
                when {
                    // The turns: check runs first, so a turns URL carrying transport=tcp still
                    // counts as TLS.
                    transport.startsWith("turns:") -> tlsRelay++
                    "transport=tcp" in transport -> tcpRelay++
                    else -> udpRelay++
                }
                val host = normalizeHost(transport)
                // A host that fails to normalise, or that is not in the map, is recorded as -1.
                val index = host?.let { hostIndices[it] } ?: -1
                usedIndices += index
            }
        }
    }

    @Synchronized
    fun activeTurnCount(): Int = usedIndices.count { it in turnServerIndices }
        .let { known -> known + (if (-1 in usedIndices && known < turnServerIndices.size) 1 else 0) }
        .coerceAtMost(turnServerIndices.size)

    fun status(timeout: Long, stopRequested: Boolean): WaitDecision {
        // The four counters are summed in one locked read so they come from the same moment.
        val usefulCandidates = synchronized(this) { host + serverReflexive + peerReflexive + relay }
        val activeTurn = activeTurnCount()
        // With no TURN entries configured, this is never true.
        val allTurnUsed = turnServerIndices.size > 0 && activeTurn >= turnServerIndices.size
        // Rules are tried in order. A stop or full TURN coverage ends the wait as soon as there
        // are candidates. With no stop and partial coverage, 2 candidates at 3000 still wait.
        return when {
            usefulCandidates > 0 && stopRequested -> WaitDecision.TAMAM
            allTurnUsed -> WaitDecision.TAMAM
            usefulCandidates > 0 && timeout >= 4_000L -> WaitDecision.TAMAM
            // With zero candidates and a stop at 800, the result is still BEKLE; a stop at 1000 or
            // more fails.
            usefulCandidates == 0 && (timeout >= 5_000L || stopRequested && timeout >= 1_000L) -> WaitDecision.BASARISIZ
            else -> WaitDecision.BEKLE
        }
    }

    companion object {
        /** Candidate counts for the status line: total, then host, reflexive and relay, e.g. "4h2s1r1". */
        fun countSummary(total: Int, host: Int, reflexive: Int, relay: Int): String = "${total}h${host}s${reflexive}r$relay"

        private val typePattern = Regex(" typ (host|srflx|prflx|relay)")
    }
}
