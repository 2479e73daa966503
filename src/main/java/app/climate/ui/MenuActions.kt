package app.climate.ui

import android.accessibilityservice.AccessibilityService
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.setViewTreeLifecycleOwner
import app.climate.theme.Screen
import app.lazy.RecentAppsPanel
import app.support.DeviceStateCache
import app.torvetro.arac.servis.TorvetroErisimServisi
import app.torvetro.arac.servis.TorvetroServisi
import app.torvetro.arac.ui.AnaActivity
import app.torvetro.ui.ActionHelper
import app.torvetro.ui.HomeState
import app.torvetro.ui.background
import app.torvetro.ui2.ThemeManager
import kotlin.jvm.internal.Ref
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

/**
 * The bottom bar: its host loop (run by the service, see setRefreshWorker) and the actions of its
 * menu entries and popups. The bar is an overlay window at the bottom of the screen showing the
 * layout items of the bar settings (ClimateShortcuts); a popup window above it shows the shortcut
 * menu (MENU), the climate panel (KLIMA) or the recent apps panel (SON).
 *
 * Shared cells, as the callbacks hold them:
 * - UpdateCallback: popup view, popup lifecycle owner, window manager, context; the open popup
 *   (flag: 0 none, else CameraState ordinal + 1); scope, menu shortcut state, the callback itself.
 * - DeferredAction / TouchUpListener modes 0 and 1: the edit selection (item keys marked for
 *   removal), context, the bar's UpdateCallback.
 */
object MenuActions {
    /**
     * Opens the app on [screen]: the home screen is told to switch to that tab, then the main
     * activity is brought up, as the bar's "torvetro" screen shortcut does.
     */
    fun open(context: Context, screen: Screen) {
        HomeState.handleScreenChange(screen)
        context.startActivity(Intent(context, AnaActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** The bar host, as the block the service runs; it returns when the service's scope ends. */
    operator fun invoke(servisi: TorvetroServisi): suspend CoroutineScope.() -> Unit = { runBar(servisi, this) }

    /**
     * Shows the bar while it is switched on (setting "acik" and the "torvetroCubugu" preference)
     * and overlays may be drawn, and keeps its state (day flag, size, items) in step with the
     * settings; the bar and its popup are removed when the loop ends.
     */
    private suspend fun runBar(context: Context, scope: CoroutineScope) {
        ClimateShortcuts.load(context)
        val barViewRef = Ref.ObjectRef<View?>()
        val barOwnerRef = Ref.ObjectRef<LifecycleHost?>()
        val wmRef = Ref.ObjectRef<Any?>().apply { element = context.getSystemService(WindowManager::class.java) }
        val popupViewRef = Ref.ObjectRef<Any?>()
        val popupOwnerRef = Ref.ObjectRef<Any?>()
        val contextRef = Ref.ObjectRef<Any?>().apply { element = context }
        val scopeRef = Ref.ObjectRef<Any?>().apply { element = scope }
        val menuRef = Ref.ObjectRef<Any?>().apply { element = mutableStateOf<Shortcut?>(null) }
        val selectionRef = Ref.ObjectRef<Any?>().apply { element = mutableStateMapOf<String, Boolean>() }
        val callbackRef = Ref.ObjectRef<Any?>()
        val openRef = Ref.IntRef()
        val settings = ClimateShortcuts.settingsFlow.value
        val holder = UiStateHolder(
            daytime = mutableStateOf(ThemeManager.lightFlow.value),
            size = mutableStateOf(ItemSizeMetrics.findModeByKey(settings.boyut)),
            active = mutableStateOf(ClimateShortcuts.filterMenu(settings, true).buildLayout()),
            pending = mutableStateOf(false),
            visible = mutableStateOf(false),
            editing = mutableStateOf(false),
        )
        val popups = UpdateCallback(
            popupViewRef, popupOwnerRef, wmRef, contextRef, holder, scope, openRef, scopeRef, menuRef, callbackRef
        )
        callbackRef.element = popups
        val run: (Shortcut) -> Unit = { shortcut -> scope.launch { ClimateShortcuts.execute(context, shortcut) } }
        val screen: (String) -> Unit = { target -> run(Shortcut(type = "ekran", target = target)) }
        val global: (Int) -> Unit = { action -> TorvetroErisimServisi.instance?.performGlobalAction(action) }
        @Suppress("UNCHECKED_CAST")
        val selection = selectionRef.element as MutableMap<String, Boolean>
        val bundle = ParamBundle(
            onFreeze = { screen("dondur") },
            onSettings = { screen("ayarlar") },
            onHome = { screen("torvetro") },
            onSplit = { global(AccessibilityService.GLOBAL_ACTION_TOGGLE_SPLIT_SCREEN) },
            onRecent = { popups.invoke(CameraState.SON) },
            onBack = { global(AccessibilityService.GLOBAL_ACTION_BACK) },
            // In edit mode a remove badge marks the item; the marks are applied by commitSelection.
            onRemove = { key -> if (selection.remove(key) == null) selection[key] = true },
            onSecondaryClick = null,
            // A menu shortcut opens its entries in the MENU popup (ShortcutActions sets MENU first).
            // From the panel's card (no ShortcutActions in front) the MENU popup is opened here too; when it is already open this changes nothing.
            primary = { shortcut ->
                (menuRef.element as MutableState<Shortcut?>).value = shortcut
                popups.invoke(CameraState.MENU)
            },
            secondary = run,
            // A picked item key joins the layout.
            tenth = { key -> ClimateShortcuts.updateLayout(context) { it + key } },
            callback = { type, target -> run(Shortcut(type = type, target = target)) },
            // The follow-up once SON is picked (RegionSelectLambda): the system recents, as the "son" shortcut does.
            seventh = { ClimateShortcuts.goBack() },
            onAdd = { ClimateShortcuts.updateLayout(context) { layout -> ShortcutItems.nextFreeSpaceItem(layout)?.let { layout + it } ?: layout } },
            onShowHidden = {
                ClimateShortcuts.load(context)
                val current = ClimateShortcuts.settingsFlow.value
                val sizes = ItemSizeMetrics.entries
                val next = sizes[(ItemSizeMetrics.findModeByKey(current.boyut).ordinal + 1) % sizes.size]
                runCatching { ClimateShortcuts.save(context, current.copy(boyut = next.key)) }
            },
            onModeChange = {
                if (holder.editing.value) commitSelection(selectionRef, contextRef, callbackRef) else holder.editing.value = true
            },
            onReorder = { key, target -> ClimateShortcuts.updateLayout(context) { layout -> layout.movedTo(key, target) } },
        )
        try {
            combine(ClimateShortcuts.settingsFlow, ClimateShortcuts.barFlow, ThemeManager.lightFlow) { s, bar, daytime ->
                Triple(s, bar, daytime)
            }.collect { (s, bar, daytime) ->
                holder.daytime.value = daytime
                holder.size.value = ItemSizeMetrics.findModeByKey(s.boyut)
                val shown = ClimateShortcuts.filterMenu(s, true)
                holder.active.value = shown.buildLayout()
                BarPanelState.refresh(context, shown)
                val show = s.acik && bar && DeviceStateCache.canShowOverlay(context)
                if (show && barViewRef.element == null) {
                    showBar(context, wmRef.element as WindowManager, barViewRef, barOwnerRef, holder, bundle)
                } else if (!show && barViewRef.element != null) {
                    popups.invoke(null)
                    @Suppress("UNCHECKED_CAST")
                    OverlayController.removeOverlay(barViewRef, barOwnerRef, wmRef as Ref.ObjectRef<WindowManager?>)
                }
            }
        } finally {
            popups.invoke(null)
            @Suppress("UNCHECKED_CAST")
            OverlayController.removeOverlay(barViewRef, barOwnerRef, wmRef as Ref.ObjectRef<WindowManager?>)
        }
    }

    /** Adds the bar window: full width at the bottom, as tall as its content. */
    private fun showBar(
        context: Context,
        wm: WindowManager,
        viewRef: Ref.ObjectRef<View?>,
        ownerRef: Ref.ObjectRef<LifecycleHost?>,
        holder: UiStateHolder,
        bundle: ParamBundle,
    ) {
        val owner = LifecycleHost()
        val view = ComposeView(context).apply {
            setViewTreeLifecycleOwner(owner)
            // The owner is also bound as the view's tag, as the trip overlay does.
            setTag(2131099733, owner)
            // The bar's panel fills its box; unbounded below, the window stays as tall as the bar.
            // Its row is drawn on the bar's plain background, as cardContent's row is.
            setContent {
                val colors = ActionHelper.accentColor(holder.enabled.value)
                Box(Modifier.wrapContentHeight(unbounded = true)) {
                    DashboardContentLambda(holder, holder.size.value, colors, bundle, Modifier.background(colors.background), false)
                        .invoke(currentComposer, 0)
                }
            }
        }
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT,
        ).apply { gravity = Gravity.BOTTOM }
        runCatching { wm.addView(view, params) }
            .onSuccess {
                viewRef.element = view
                ownerRef.element = owner
            }
            .onFailure { owner.markDestroyed() }
    }

    /**
     * Switches the bar's popup to [state]: the open popup is removed, then the new one is shown
     * above the bar (null, or the popup already open, only closes). The bar is drawn as pending
     * while a popup is up.
     */
    @Suppress("UNCHECKED_CAST")
    fun handleCameraState(
        popupViewRef: Ref.ObjectRef<Any?>,
        popupOwnerRef: Ref.ObjectRef<Any?>,
        wmRef: Ref.ObjectRef<Any?>,
        contextRef: Ref.ObjectRef<Any?>,
        holder: UiStateHolder,
        openRef: Ref.IntRef,
        scopeRef: Ref.ObjectRef<Any?>,
        menuRef: Ref.ObjectRef<Any?>,
        callbackRef: Ref.ObjectRef<Any?>,
        state: CameraState?,
    ) {
        val wanted = if (state == null) 0 else state.ordinal + 1
        // MENU is set again before each menu shortcut's entries are filled in, so it stays open.
        if (wanted != 0 && wanted == openRef.element && state == CameraState.MENU) return
        val target = if (wanted == openRef.element) 0 else wanted
        OverlayController.removeOverlay(popupViewRef, popupOwnerRef, wmRef)
        openRef.element = 0
        holder.pending.value = false
        if (state == null || target == 0) return
        val context = contextRef.element as Context
        val scope = scopeRef.element as CoroutineScope
        val callback = callbackRef.element as UpdateCallback
        val close: () -> Unit = { callback.invoke(null) }
        val wm = wmRef.element as WindowManager
        val density = context.resources.displayMetrics.density
        val owner = LifecycleHost()
        val view = ComposeView(context).apply {
            setViewTreeLifecycleOwner(owner)
            setTag(2131099733, owner)
            setContent {
                when (state) {
                    CameraState.MENU -> ShortcutMenu(menuRef.element as MutableState<Shortcut?>, context, scope, close)
                    CameraState.KLIMA -> CardOrderScreen.ClimateDialog(close)
                    CameraState.SON -> RecentAppsPanel(DeferredAction(mutableSelection(), contextRef, scope, callbackRef, 3))
                }
            }
            // An outside touch closes the popup (TouchUpListener mode 0).
            setOnTouchListener(TouchUpListener(callbackRef, contextRef, scope, menuRef, 0))
        }
        // Panels take the overlay size (sizes in dp scaled by 1.5); the menu wraps its entries.
        val sw = (context.resources.displayMetrics.widthPixels / density * 1.5f).roundToInt()
        val panel = state != CameraState.MENU
        val params = WindowManager.LayoutParams(
            if (panel) (min(1240, sw - 32) * density / 1.5f).roundToInt() else WindowManager.LayoutParams.WRAP_CONTENT,
            if (panel) (520 * density / 1.5f).roundToInt() else WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
            PixelFormat.TRANSLUCENT,
        ).apply {
            gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
            y = (holder.size.value.rowHeight * density / 1.5f).roundToInt()
        }
        runCatching { wm.addView(view, params) }
            .onSuccess {
                popupViewRef.element = view
                popupOwnerRef.element = owner
                openRef.element = target
                holder.pending.value = true
            }
            .onFailure { owner.markDestroyed() }
    }

    private fun mutableSelection(): Ref.ObjectRef<Any?> =
        Ref.ObjectRef<Any?>().apply { element = mutableStateMapOf<String, Boolean>() }

    /** The entries of the menu shortcut in [menu]; a tap closes the popup and runs the entry. */
    @Composable
    private fun ShortcutMenu(menu: MutableState<Shortcut?>, context: Context, scope: CoroutineScope, close: () -> Unit) {
        Surface {
            Column(Modifier.padding(8.dp)) {
                for (item in menu.value?.items.orEmpty()) {
                    Text(
                        text = ClimateShortcuts.labelFor(item),
                        modifier = Modifier
                            .clickable {
                                close()
                                scope.launch { ClimateShortcuts.execute(context, item) }
                            }
                            .padding(horizontal = 16.dp, vertical = 12.dp)
                    )
                }
            }
        }
    }

    /** The item keys marked for removal in edit mode (marked ones map to true). */
    @Suppress("UNCHECKED_CAST")
    fun selectionOf(
        selectionRef: Ref.ObjectRef<Any?>,
        contextRef: Ref.ObjectRef<Any?>,
        callbackRef: Ref.ObjectRef<Any?>,
    ): MutableMap<String, Boolean> = selectionRef.element as MutableMap<String, Boolean>

    /** Removes the marked items from the bar (and their shortcuts), then leaves edit mode. */
    fun commitSelection(selectionRef: Ref.ObjectRef<Any?>, contextRef: Ref.ObjectRef<Any?>, callbackRef: Ref.ObjectRef<Any?>) {
        val selection = selectionOf(selectionRef, contextRef, callbackRef)
        val context = contextRef.element as Context
        for (key in selection.filterValues { it }.keys) ClimateShortcuts.removeItem(context, key)
        selection.clear()
        (callbackRef.element as UpdateCallback).holder.editing.value = false
    }

    /** Unmarks every item; edit mode goes on. */
    fun clearSelection(selectionRef: Ref.ObjectRef<Any?>, contextRef: Ref.ObjectRef<Any?>, callbackRef: Ref.ObjectRef<Any?>) {
        selectionOf(selectionRef, contextRef, callbackRef).clear()
    }

    /** An outside touch on the popup: the menu shortcut is dropped and the popup closed. */
    @Suppress("UNCHECKED_CAST")
    fun release(callbackRef: Ref.ObjectRef<*>, contextRef: Ref.ObjectRef<*>, menuRef: Ref.ObjectRef<*>) {
        (menuRef.element as MutableState<Shortcut?>).value = null
        (callbackRef.element as UpdateCallback).invoke(null)
    }

    /** An outside touch while editing: the marks are dropped, edit mode ends and any popup closes. */
    @Suppress("UNCHECKED_CAST")
    fun reset(selectionRef: Ref.ObjectRef<*>, contextRef: Ref.ObjectRef<*>, callbackRef: Ref.ObjectRef<*>) =
        MenuHelpers.dismissSelection(
            selectionRef as Ref.ObjectRef<Any?>,
            contextRef as Ref.ObjectRef<Any?>,
            callbackRef as Ref.ObjectRef<Any?>
        )
}
