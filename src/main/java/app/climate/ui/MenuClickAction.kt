/*
 * Handles a click on a menu entry by either opening a shortcut menu or running the selected
 * shortcut directly. The menu opens only when menuItem's type is "menu" and the selected shortcut
 * meets the condition below; then the menu refs are reset and openShortcutMenu gets every captured
 * ref. Every other case calls runShortcut with a smaller subset.
 */
package app.climate.ui

import android.content.Context
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class MenuClickAction(
    val menuItem: Shortcut,
    val selectedItem: Shortcut,
    val refI: Ref.ObjectRef<*>,
    val refJ: Ref.ObjectRef<*>,
    val scope: CoroutineScope,
    val refL: Ref.ObjectRef<*>,
    val context: Context,
    val refN: Ref.IntRef,
    val refO: Ref.ObjectRef<*>,
    val refP: Ref.ObjectRef<*>,
    val refQ: Ref.ObjectRef<*>,
    val uiState: UiStateHolder,
    val refS: Ref.IntRef,
    val refT: Ref.ObjectRef<*>,
    val scale: Float,
    val refV: Ref.BooleanRef,
    val refW: Ref.ObjectRef<*>,
    val refX: Ref.IntRef,
) : () -> Unit {


    override fun invoke() {
        val isMenu = this.menuItem.type == "menu"
        val parentNode = this.refI
        val node = this.refJ
        val currentRoot = this.refL
        val currentTopLevel = this.refW
        val currentPage = this.refX
        val shortcut = this.selectedItem
        val scope = this.scope
        val context = this.context
        if (isMenu) {
            // Automations outside a "bolge_" code and "bagaj" targets take the menu path; everything else is handled directly
            val isBagaj = shortcut.type == "otomasyon" && !shortcut.code.startsWith("bolge_", false) || shortcut.target.startsWith("bagaj", false)
            if (isBagaj) {
                // The three refs are reset before openShortcutMenu receives the same objects.
                MenuActions.resetMenuRefs(parentNode, node, currentRoot)
                val currentNameRef = this.refN
                val shortcutsRef = this.refO
                val currentParentRef = this.refP
                val menuTreeRef = this.refQ
                val uiState = this.uiState
                val currentTopRef = this.refS
                val parentRef = this.refT
                val scale = this.scale
                val openRef = this.refV
                MenuActions.openShortcutMenu(parentNode, context, currentRoot, node, currentNameRef, scope, shortcutsRef, currentParentRef, menuTreeRef, uiState, currentTopRef, parentRef, scale, openRef, currentTopLevel, currentPage, shortcut)
                return
            }
            MenuActions.runShortcut(currentTopLevel, context, scope, parentNode, node, currentRoot, currentPage, shortcut)
            return
        }
        // A menuItem whose type is not "menu" runs the shortcut even when the shortcut would
        // qualify above.
        MenuActions.runShortcut(currentTopLevel, context, scope, parentNode, node, currentRoot, currentPage, shortcut)
    }
}
