package app.torvetro.ui

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.heightIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalWindowInfo
import app.climate.theme.RunMode
import app.climate.theme.ScreenState
import app.climate.ui.StateUpdateLambda

/**
 * The search sheet's channel is the drawer menu (ComposableDispatcher hands showSystemAlert a
 * DrawerMenu): it opens screens by id and pushes them onto the sheet's stack.
 */
typealias CameraChannel = DrawerMenu

/**
 * Builds the menu over the sheet's stack callbacks: the pages the dispatcher and the navigator open
 * both land in one list whose additions go to [push] and removals to [pop].
 */
fun CameraChannel(
    navState: ScreenState,
    context: Context,
    onClose: () -> Unit,
    push: (Any) -> Unit,
    pop: (Any) -> Unit,
): DrawerMenu {
    val stack = StackState(push, pop)
    // Both kinds land as ContentCards (titled content), the pages the sheet's body (SupportScreen) shows.
    return DrawerMenu(navState, context, onClose, StateUpdateLambda(stack, 2), StateUpdateLambda(stack, 2))
}

/** A list state that reports what each write adds or removes. */
private class StackState(private val push: (Any) -> Unit, private val pop: (Any) -> Unit) : MutableState<Any?> {
    private var items: List<Any> = emptyList()

    override var value: Any?
        get() = items
        set(v) {
            val next = (v as List<*>).filterNotNull()
            items.filter { it !in next }.forEach(pop)
            next.filter { it !in items }.forEach(push)
            items = next
        }

    override fun component1(): Any? = value
    override fun component2(): (Any?) -> Unit = { value = it }
}

/** The sheet's hint opens the screen of that id directly; true when the menu has one. */
fun DrawerMenu.matches(id: String): Boolean = openById(id)

/** The page body of a settings tab (SettingsContentLambda's page dispatch). */
@Composable
fun ModeContent(mode: RunMode, menu: DrawerMenu) = SettingsContentLambda(mode, menu).invoke()

/**
 * A settings tab opened from the menu: its body, inside the status alert for the modes that have one. The sheet's pane
 * scrolls, and the tab's body scrolls on its own: it is held to the window's height.
 */
@Composable
fun SettingsPageContent(menu: DrawerMenu, page: RunMode) = HeldToWindow { CameraScreens.showSystemAlert(menu, page) }

/** A page that scrolls on its own, shown in the sheet's scrolling pane: held to the window's height. */
@Composable
fun HeldToWindow(content: @Composable () -> Unit) =
    Box(Modifier.heightIn(max = with(LocalDensity.current) { LocalWindowInfo.current.containerSize.height.toDp() })) { content() }
