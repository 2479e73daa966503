package app.climate.scene

import android.content.Context
import app.torvetro.ui.CarProfiles
import app.torvetro.ui.PackManager

/** A model's scene: [folder] is its scene pack id (PackManager), null for a model without a scene. */
data class SceneDefinition(val model: String, val folder: String?)

/** A colour variant of a scene pack, by its colour key ("atlantis" is the base pack). */
data class SceneVariant(val key: String) {
    companion object {
        /** The variant of a stored key; null for a blank key. */
        fun fromKey(key: String?): SceneVariant? = key?.trim()?.takeIf { it.isNotEmpty() }?.let(::SceneVariant)
    }
}

/** Which models have a car scene and which of their colour packs are installed. */
object SceneCatalog {
    /** The colour key of a base pack (ColorThemes.applyColorSuffix leaves the id bare for it). */
    const val BASE_COLOR = "atlantis"

    /** The scene of [model]: the models with panel offsets (the scene models) get their pack id. */
    fun definition(model: String): SceneDefinition {
        val id = PackManager.modelToId(model)
        return SceneDefinition(model, id.takeIf { model.isNotBlank() && CarProfiles.PANEL_OFFSETLERI.containsKey(it) })
    }

    /**
     * The installed colour variants of [definition]'s pack: the base pack, then each installed pack
     * the manifest names as a colour of this base, by id order. Empty without a folder.
     */
    fun variants(context: Context, definition: SceneDefinition): List<SceneVariant> {
        val folder = definition.folder ?: return emptyList()
        val result = ArrayList<SceneVariant>()
        if (PackManager.activeDir(context, folder) != null) result += SceneVariant(BASE_COLOR)
        val manifest = PackManager.manifestMap.value
        for (id in PackManager.rootDir(context).list()?.sorted().orEmpty()) {
            val info = manifest[id] ?: continue
            val color = info.renk ?: continue
            if (info.taban == folder && PackManager.activeDir(context, id) != null) result += SceneVariant(color)
        }
        return result
    }
}
