package app.climate.ui

import android.content.Context
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/*
 * The bar menu's actions as its entry callbacks (MenuClickAction, ForwardAction, ClimateAction) call them,
 * with the shared cells those callbacks hold: the open menu (node = the menu shortcut, root = its entries,
 * parent = the menu it was opened from), the page shown, the open flag and the bar's UiStateHolder.
 */

@Suppress("UNCHECKED_CAST")
private fun Ref.ObjectRef<*>.put(value: Any?) {
    (this as Ref.ObjectRef<Any?>).element = value
}

/** Drops the open menu: its parent, the menu shortcut and its entries. */
fun MenuActions.resetMenuRefs(parentNode: Ref.ObjectRef<*>, node: Ref.ObjectRef<*>, currentRoot: Ref.ObjectRef<*>) {
    parentNode.put(null)
    node.put(null)
    currentRoot.put(null)
}

/** Runs [shortcut]: the menu is closed (back to its first page) and the shortcut is executed in [scope]. */
fun MenuActions.runShortcut(
    currentTopLevel: Ref.ObjectRef<*>,
    context: Context,
    scope: CoroutineScope,
    parentNode: Ref.ObjectRef<*>,
    node: Ref.ObjectRef<*>,
    currentRoot: Ref.ObjectRef<*>,
    currentPage: Ref.IntRef,
    shortcut: Shortcut,
) {
    resetMenuRefs(parentNode, node, currentRoot)
    currentTopLevel.put(null)
    currentPage.element = 0
    scope.launch { ClimateShortcuts.execute(context, shortcut) }
}

/**
 * Opens the entries of the menu [shortcut]: the menu it was opened from becomes the parent, its entries
 * (valid ones) the root shown from the first page, with no entry selected; [parentRef] takes its label.
 * The bar is drawn as pending while the menu is open.
 */
fun MenuActions.openShortcutMenu(
    parentNode: Ref.ObjectRef<*>,
    context: Context,
    currentRoot: Ref.ObjectRef<*>,
    node: Ref.ObjectRef<*>,
    selectedIndex: Ref.IntRef,
    scope: CoroutineScope,
    shortcutsRef: Ref.ObjectRef<*>,
    currentParentRef: Ref.ObjectRef<*>,
    menuTreeRef: Ref.ObjectRef<*>,
    uiState: UiStateHolder,
    currentTopRef: Ref.IntRef,
    parentRef: Ref.ObjectRef<*>,
    scale: Float,
    openRef: Ref.BooleanRef,
    currentTopLevel: Ref.ObjectRef<*>,
    currentPage: Ref.IntRef,
    shortcut: Shortcut,
) {
    val entries = shortcut.items.filter { it.isValid(true) }
    parentNode.put(currentTopLevel.element)
    currentParentRef.put(currentTopLevel.element)
    if (currentTopLevel.element == null) currentTopLevel.put(shortcut)
    node.put(shortcut)
    currentRoot.put(entries)
    shortcutsRef.put(entries)
    menuTreeRef.put(shortcut.items)
    parentRef.put(ClimateShortcuts.labelFor(shortcut))
    selectedIndex.element = -1
    currentTopRef.element = entries.size
    currentPage.element = 0
    openRef.element = true
    uiState.pending.value = true
}

/**
 * The menu's forward arrow: the next of the open menu's entries (refQ = its index, refS = open flag,
 * refL = the entries shown); past the last it wraps to the first.
 */
fun MenuActions.forwardMenu(
    refG: Ref.ObjectRef<*>,
    refH: Ref.ObjectRef<*>,
    uiState: UiStateHolder,
    scale: Float,
    scope: CoroutineScope,
    refL: Ref.ObjectRef<*>,
    refM: Ref.ObjectRef<*>,
    refN: Ref.ObjectRef<*>,
    refO: Ref.ObjectRef<*>,
    refP: Ref.ObjectRef<*>,
    refQ: Ref.IntRef,
    refR: Ref.ObjectRef<*>,
    refS: Ref.BooleanRef,
) {
    if (!refS.element) return
    val entries = (refL.element as? List<*>).orEmpty()
    refQ.element = if (entries.isEmpty()) 0 else (refQ.element + 1) % entries.size
}

/** A climate step from the bar's climate item: the temperature of zone [zone] one degree up or down. */
fun MenuActions.handleAction(
    firstRef: Ref.ObjectRef<Any?>,
    zone: Ref.IntRef,
    secondRef: Ref.ObjectRef<Any?>,
    holder: UiStateHolder,
    offset: Float,
    scope: CoroutineScope,
    thirdRef: Ref.ObjectRef<Any?>,
    fourthRef: Ref.ObjectRef<Any?>,
    fifthRef: Ref.ObjectRef<Any?>,
    sixthRef: Ref.ObjectRef<Any?>,
    seventhRef: Ref.ObjectRef<Any?>,
    eighthRef: Ref.ObjectRef<Any?>,
    controller: ClimateController,
    context: Context,
    floatRef: Ref.FloatRef,
    secondInt: Ref.IntRef,
    up: Boolean,
) {
    controller.stepTemperature(zone.element, up)
}

/** Sends a fixed bar command (group = shortcut type, target): the open menu closes and the command runs. */
fun MenuActions.dispatchCommand(
    firstRef: Ref.ObjectRef<Any?>,
    context: Context,
    secondRef: Ref.ObjectRef<Any?>,
    thirdRef: Ref.ObjectRef<Any?>,
    firstInt: Ref.IntRef,
    scope: CoroutineScope,
    fourthRef: Ref.ObjectRef<Any?>,
    fifthRef: Ref.ObjectRef<Any?>,
    sixthRef: Ref.ObjectRef<Any?>,
    holder: UiStateHolder,
    secondInt: Ref.IntRef,
    seventhRef: Ref.ObjectRef<Any?>,
    offset: Float,
    floatRef: Ref.FloatRef,
    eighthRef: Ref.ObjectRef<Any?>,
    page: Ref.IntRef,
    command: Shortcut,
) {
    resetMenuRefs(firstRef, secondRef, thirdRef)
    page.element = 0
    holder.pending.value = false
    scope.launch { ClimateShortcuts.execute(context, command) }
}

/** A bar command by its group (the shortcut type, e.g. "ekran") and target. */
fun AccountState(group: String, target: String): Shortcut = Shortcut(type = group, target = target)

/**
 * An outside touch on the open menu (DragTouchListener mode 0): the menu folds up, the bar is no
 * longer drawn as pending and the menu cells are dropped.
 */
fun MenuActions.beginDrag(
    state: Ref.ObjectRef<*>,
    controller: Ref.ObjectRef<*>,
    config: UiStateHolder,
    expanded: Ref.BooleanRef,
    extra: Ref.ObjectRef<*>,
) {
    expanded.element = false
    config.pending.value = false
    state.put(null)
    extra.put(null)
}

/**
 * A bar size picked from the layout menu: saved as the bar setting "boyut" (the flow then resizes the
 * bar), shown at once through the shared state; the menu closes.
 */
fun MenuActions.applyLayout(
    stateRef: Ref.ObjectRef<*>,
    context: Context,
    viewRef: Ref.ObjectRef<*>,
    layoutRef: Ref.ObjectRef<*>,
    expandedFlag: Ref.BooleanRef,
    scope: CoroutineScope,
    menuRef: Ref.ObjectRef<*>,
    popupRef: Ref.ObjectRef<*>,
    anchorRef: Ref.ObjectRef<*>,
    config: UiStateHolder,
    editFlag: Ref.BooleanRef,
    selectionRef: Ref.ObjectRef<*>,
    scale: Float,
    positionRef: Ref.IntRef,
    dragRef: Ref.ObjectRef<*>,
    dragFlag: Ref.BooleanRef,
    choice: ItemSizeMetrics,
) {
    ClimateShortcuts.load(context)
    val current = ClimateShortcuts.settingsFlow.value
    runCatching { ClimateShortcuts.save(context, current.copy(boyut = choice.key)) }
    config.size.value = choice
    expandedFlag.element = false
    config.pending.value = false
}
