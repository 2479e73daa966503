package app.zenrotia

import android.content.Context
import app.trip.TireSuggestion

/** Bilinen model → görsel klasörü tablosu; lastik basıncı referansıyla birleştirilir. */
object ModelCatalog {

    /**
     * Keys are matched after trimming surrounding whitespace, with no case folding.
     */
    val MODELS: Map<String, ModelImageInfo> = mapOf(
        "Seal"     to ModelImageInfo("arac360/seal"),
        "Seal U"   to ModelImageInfo("arac360/seal-u"),
        "Seal U DM-i" to ModelImageInfo("arac360/seal-u-dm-i"),
        "Atto 3"   to ModelImageInfo("arac360/atto-3"),
        "Atto 2"   to ModelImageInfo("arac360/atto-2"),
        "Dolphin"  to ModelImageInfo("arac360/dolphin"),
        "Han"      to ModelImageInfo("arac360/han"),
        "Sealion 7" to ModelImageInfo("arac360/sealion-7")
    )

    /** Klasörü olan modeller için görsel listesi, yoksa boş liste. */
    fun getSpecImages(context: Context, spec: ModelImageInfo): List<String> {
        // A spec without a folder has no images.
        if (spec.folder == null) return emptyList()
        return AracResim.galleryImages.toList()
    }

    fun findModelSpec(model: String): ModelImageInfo {
        val s = TireSuggestion.suggestions[model.trim()]
        // An unknown model still yields a spec: folder and eser come from ModelImageInfo(null),
        // and tire values stay null without a suggestion.
        val m = MODELS[model.trim()] ?: ModelImageInfo(null)
        return ModelImageInfo(
            folder = m.folder,
            tireBarFront = s?.front,
            tireBarRear = s?.rear,
            eser = m.eser,
            tireBarFullLoadRear = s?.fullLoadRear
        )
    }
}
