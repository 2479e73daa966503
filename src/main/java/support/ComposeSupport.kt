package support

import androidx.compose.runtime.Composer

/** R8 outline holder: the snippets that the shrinker moved out of its callers (string building, hash steps, composer steps). */
object ComposeSupport {
    @JvmStatic
    fun startGroupValue(key: Int, composer: Composer): Any? {
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }
}
