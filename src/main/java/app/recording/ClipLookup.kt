/*
 * Condenses recorded parts into Plans by event tag. findMatchingTag picks a part's tag, and
 * flushPending merges that tag's reasons across the pending parts into one Plan. The Plan gets the
 * first object tag present, the earliest reason, and the earliest reasons that carry an angle or
 * boxes. flushPending always clears the pending list and resets the cut start, even when nothing
 * was pending.
 */
package app.recording

import kotlin.jvm.internal.Ref

object ClipLookup {
    val eventTags = listOf("aniFren", "elle", "nobet")

    // Nesne etiketleri; listedeki sira oncelik sirasidir.
    val objectTags = listOf("kisi", "hayvan", "arac", "hareket")

    /** Bir olayin hangi etiketle eslestigini bul (yoksa null). */
    fun findMatchingTag(p: RecordedPart): String? {
        // Tags are checked in eventTags order, so aniFren wins over elle and nobet when several
        // match.
        for (t in eventTags) {
            if (p.reasons.any { r -> r.category == t }) return t
        }
        return null
    }

    /** Pendinge bir etiketin tüm sebeplerını topla, start/dir/angle/prox çıkar, plan listesine ekle. */
    fun flushPending(
        pending: Ref.ObjectRef<MutableList<RecordedPart>>,
        out: MutableList<Plan>,
        t: String,
        cutStartMs: Ref.LongRef,
    ) {
        if (pending.element.isNotEmpty()) {
            val allReasons = pending.element.flatMap { p -> p.reasons }
            val forTag = allReasons.filter { r -> r.category == t }
            val ctx = objectTags.firstOrNull { t2 -> forTag.any { r -> r.subCategory == t2 } }.orEmpty()
            val firstReason = forTag.minByOrNull { r -> r.timeMs }
            val aReason = forTag.filter { r -> r.angle != null }.minByOrNull { r -> r.timeMs }
            val aV = aReason?.angle
            val proxV = aReason?.proximity
            val nReason = forTag.filter { r -> r.boxes != null }.minByOrNull { r -> r.timeMs }
            val nV = nReason?.boxes
            val nT = nReason?.timeMs ?: 0L
            // Falls back to the first pending part's start when no reason carries this tag.
            val startT = firstReason?.timeMs ?: pending.element.first().startMs
            val dir = aReason?.direction ?: firstReason?.direction
            out += Plan(t, ctx, startT, dir, aV, proxV, pending.element, nV, nT)
        }
        pending.element = mutableListOf()
        cutStartMs.element = 0L
    }

}
