/*
 * Holds Compose widgets and geometry helpers for editing polygon zones drawn over a camera
 * preview. Zone points are kept relative to 0..1: scalePoint maps them into pixel bounds,
 * isPointInBounds tests a zone's vertex mean against a channel's bounds, and drawRoutePolyline
 * renders them on a canvas. RouteMapContent collects the settings, detection, frame and status
 * flows and keeps channel, mode, editing flag and draft points in remembered state. It hands the
 * same state holders to both a preview pane and a control pane. The @JvmStatic overloads that take
 * a Composer forward to the composables through composeWith.
 */
package app.panel

import android.content.Context
import android.graphics.DashPathEffect
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.asComposePathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.actions.AvmSupport
import app.actions.CameraPreview
import app.actions.CarBridge
import app.recording.DashcamManager
import app.recording.DetectionSettings
import app.actions.PathShape
import app.recording.RectBounds
import app.channels.ChannelLayout
import app.climate.theme.TextStyles2.caption as CaptionTextStyle
import app.climate.theme.TextStyles2.label as LabelTextStyle
import app.torvetro.ui.LocalAppColors as LocalCarTokens
import app.climate.theme.TitleTextStyle
import app.climate.theme.scaledSp
import app.input.localize
import app.torvetro.ui2.composeWith
import app.climate.theme.border
import app.climate.theme.selectedBackground
import app.climate.theme.selectedContent
import app.climate.theme.surface
import app.climate.theme.text
import app.climate.theme.textMuted
import app.climate.theme.textSecondaryColor

object RouteComposables {
    @JvmField
    val initialIndex = 0

    /** Read by Java callers (StateAction kinds 7/8) only to have the object initialized, as initialIndex. */
    @JvmField
    val code: Int = initialIndex
    /**
     * Stroke and fill colour for complete shapes in drawRoutePolyline; secondaryColor is used for
     * every incomplete one.
     */
    val primaryColor = Color(0xFF2F9BFF)
    val secondaryColor = Color(0xFFFAC053)

    // A zone belongs to the bounds when the centre of its points lies inside them.
    fun isPointInBounds(r: RectBounds, p: PathShape): Boolean {
        // The centre is the plain mean of the vertex coordinates, not the area centroid, so points
        // (0,0), (10,0), (10,10) give (6.67, 3.33). An empty point list averages to NaN, so every
        // comparison below fails and the result is false.
        val pointX = p.points.map { it.first.toFloat() }.average().toFloat()
        val pointY = p.points.map { it.second.toFloat() }.average().toFloat()
        
        // Left and top edges are inclusive and right and bottom edges exclusive, so a centre lying
        // exactly on the shared edge of two adjacent bounds counts for only one of them.
        return pointX >= r.left &&
            pointX < r.right &&
                pointY >= r.top &&
                pointY < r.bottom
    }

    @JvmStatic
    fun isRouteVisible(context: Context, targetSetting: DetectionSettings): Boolean {
        // The result is whatever CarBridge.applySettings returns for these settings; nothing here
        // inspects the settings itself.
        return CarBridge.applySettings(context, targetSetting)
    }

    @JvmStatic
    fun canAddPoint(config: State<DetectionSettings>, context: Context, point: PathShape): Boolean {
        // The candidate list is the current zones plus the new one, trimmed to the newest 64. With
        // 64 zones stored, adding one drops the oldest. Only a copy is built, so the State held in
        // config is not written here.
        return isRouteVisible(
            context,
            config.value.copy(zones = (config.value.zones + point).takeLast(64))
        )
    }

    @JvmStatic
    fun isEnabled(flag: State<Boolean>): Boolean {
        // Reading value inside a composition subscribes the caller to later changes of the flag.
        return flag.value
    }

    // Maps a relative point (0..1) into the given bounds.
    @JvmStatic
    fun scalePoint(viewport: RectBounds, point: Pair<Float, Float>): Pair<Float, Float> {
        // This is a linear mapping: with left 100, right 300, top 50 and bottom 150, the point
        // (0.5, 0.2) maps to (200, 70). Values outside 0..1 land outside the bounds, since nothing
        // clamps them.
        val viewportX = (viewport.right - viewport.left) * point.first + viewport.left
        val viewportY = (viewport.bottom - viewport.top) * point.second + viewport.top
        
        return viewportX to viewportY
    }

    @Composable
    fun RouteBadge(text: String, value: String, accent: Color, compact: Boolean, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
        val tokens = LocalCarTokens.current
        // Each size in these widgets is a base figure divided by 1.5 before it becomes dp, so 20
        // here gives about 13.3 dp.
        val shape = RoundedCornerShape((20 / 1.5f).dp)
        // The selected state shows three ways: an accent background at 14% alpha, a 2 dp accent
        // border instead of 1 dp, and the selected semantics flag that pairs with the RadioButton
        // role for accessibility services.
        Row(
            modifier = modifier
                .clip(shape)
                .background(if (selected) accent.copy(alpha = 0.14f) else tokens.surface)
                .border(if (selected) 2.dp else 1.dp, if (selected) accent else tokens.border, shape)
                .clickable(role = Role.RadioButton, onClick = onClick)
                .semantics { this.selected = selected }
                .padding(horizontal = (16 / 1.5f).dp, vertical = (14 / 1.5f).dp),
            horizontalArrangement = Arrangement.spacedBy((12 / 1.5f).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Canvas(Modifier.size((30 / 1.5f).dp)) { drawRouteSwatch(accent, compact) }
            Column(Modifier.weight(1f)) {
                // The title is cut to one line and the value to two, both ellipsized, so long text
                // cannot make the badge grow without limit.
                Text(text, style = TitleTextStyle.copy(color = tokens.text, fontSize = scaledSp(19)), overflow = TextOverflow.Ellipsis, maxLines = 1)
                Text(value, style = CaptionTextStyle.copy(color = tokens.textSecondaryColor, fontSize = scaledSp(15)), overflow = TextOverflow.Ellipsis, maxLines = 2)
            }
        }
    }

    @JvmStatic
    @Composable
    fun ColumnScope.RouteMapContent() {
        val tokens = LocalCarTokens.current
        val context = LocalContext.current
        // All four flows are collected as State, so any emission recomposes this content and both
        // panes built below.
        val config = CarBridge.settings.collectAsState()
        val detectionState = DashcamManager.config.collectAsState()
        val frameState = CameraPreview.frame.collectAsState()
        val channelLabel = detectionState.value.code
        // isAvmRoute is true for either of two literal codes or for any code that
        // AvmSupport.isSupported accepts. It is then passed to ChannelLayout.boundsFor to choose
        // which bounds come back.
        val isAvmRoute = channelLabel == "avm:5" || AvmSupport.isSupported(channelLabel) || channelLabel == "sl7:mozaik"
        val isMozaik = detectionState.value.code == "sl7:mozaik"
        // Channel numbers start at 1; the flag lookup below subtracts one to index channelFlags.
        val channel = remember { mutableIntStateOf(1) }
        val mode = remember { mutableStateOf("dik") }
        val editing = remember { mutableStateOf(false) }
        val draftPoints = remember { mutableStateOf(emptyList<Pair<Float, Float>>()) }
        val statusState = CameraPreview.status.collectAsState()
        // Both effects are keyed on Unit. The prepare step therefore runs once when this content
        // enters composition, and the release runs once when it leaves, not on every
        // recomposition.
        LaunchedEffect(Unit) { prepareRouteEditor(context) }
        DisposableEffect(Unit) { onDispose { releaseRouteEditor() } }
        // Channel 1 is the fallback when the selected channel has no bounds.
        val bounds = ChannelLayout.boundsFor(channel.intValue, isAvmRoute) ?: ChannelLayout.boundsFor(1, isAvmRoute)!!
        // Editing is allowed whenever the draft has points or the channel's flag is nonzero.
        // Otherwise it needs at least one saved zone whose vertex mean falls inside this channel's
        // bounds. For example, no draft, flag 0 and every zone centred in another channel's area
        // gives false.
        val canEdit = if (draftPoints.value.isEmpty() && config.value.channelFlags[channel.intValue - 1] == 0) {
            config.value.zones.any { isPointInBounds(bounds, it) }
        } else {
            true
        }
        // Both panes receive the same remembered holders, so a change to channel, mode, editing or
        // draft points made in one is seen by the other on the next recomposition.
        val previewPane: @Composable () -> Unit = {
            RoutePreviewPane(bounds, isAvmRoute, channel, mode, config, frameState, context, tokens, editing, draftPoints, statusState, isMozaik)
        }
        val controlPane: @Composable () -> Unit = {
            RouteControlPane(isAvmRoute, tokens, isMozaik, channel, draftPoints, mode, editing, context, config, canEdit, bounds)
        }
        // weight(1f) makes the editor take the remaining height of the enclosing Column, which is
        // why this function is a ColumnScope extension.
        Box(Modifier.fillMaxWidth().weight(1f)) {
            RouteEditorLayout(previewPane, controlPane)
        }
    }

    /** RouteBadge for callers in the compiled form, which hand in the composer and changed bits last. */
    @JvmStatic
    @JvmName("RouteItemRow")
    fun RouteItemRow(
        text: String, value: String, accent: Color, compact: Boolean, selected: Boolean, modifier: Modifier,
        onClick: () -> Any?, composer: Composer, changed: Int,
    ) = composeWith(composer) { RouteBadge(text, value, accent, compact, selected, modifier) { onClick() } }

    /**
     * RouteActionButton in the compiled form RecordingLauncher (mode 1) restarts it with, under this
     * name: the tint comes as the packed Color value.
     */
    @JvmStatic
    fun RouteBadge(
        label: String, icon: ImageVector, tint: Long, enabled: Boolean, modifier: Modifier, onClick: () -> Any?,
        composer: Composer, changed: Int,
    ) {
        // The packed Long is reinterpreted as a ULong for Color's raw-value constructor, so its
        // bits pass through unchanged. The return value of onClick is discarded.
        composeWith(composer) { RouteActionButton(label, icon, Color(tint.toULong()), enabled, modifier) { onClick() } }
    }

    @Composable
    fun RouteActionButton(label: String, icon: ImageVector, tint: Color, enabled: Boolean, modifier: Modifier, onClick: () -> Unit) {
        val tokens = LocalCarTokens.current
        // A disabled button ignores clicks and draws at 40% alpha. The icon has no content
        // description, so the label is what accessibility services read.
        Row(
            modifier = modifier
                .height((58 / 1.5f).dp)
                .clip(CircleShape)
                .background(tokens.surface)
                .border(1.dp, tokens.border, CircleShape)
                .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
                .alpha(if (enabled) 1f else 0.4f)
                .padding(horizontal = (16 / 1.5f).dp),
            horizontalArrangement = Arrangement.spacedBy((10 / 1.5f).dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(icon, null, Modifier.size((22 / 1.5f).dp), tint = tint)
            // The label takes the same tint as the icon, so one colour argument styles the whole
            // button.
            Text(label, style = LabelTextStyle.copy(color = tint, fontSize = scaledSp(18)), overflow = TextOverflow.Ellipsis, maxLines = 1)
        }
    }

    @Composable
    fun RouteStatusPill(text: String, modifier: Modifier, dotColor: Color? = null) {
        // The dot is a clipped Spacer drawn only when dotColor is given. The translucent black
        // background keeps the white text readable over whatever lies behind the pill.
        Row(
            modifier = modifier
                .height((40 / 1.5f).dp)
                .clip(CircleShape)
                .background(Color(0xA6000000))
                .padding(horizontal = (16 / 1.5f).dp),
            horizontalArrangement = Arrangement.spacedBy((8 / 1.5f).dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (dotColor != null) {
                Spacer(Modifier.size((9 / 1.5f).dp).clip(CircleShape).background(dotColor))
            }
            Text(text, style = CaptionTextStyle.copy(color = Color.White), maxLines = 1)
        }
    }

    @Composable
    fun RouteSection(title: String, content: @Composable ColumnScope.() -> Unit) {
        Column(verticalArrangement = Arrangement.spacedBy((10 / 1.5f).dp)) {
            // uppercase() uses the invariant locale, so the title looks the same on any device
            // language.
            Text(
                title.uppercase(),
                style = CaptionTextStyle.copy(color = LocalCarTokens.current.textSecondaryColor, fontSize = scaledSp(15), letterSpacing = scaledSp(1.2)),
                maxLines = 1,
            )
            // The content runs inside the same Column, so its children share the title's spacing.
            content()
        }
    }

    /** ChannelSelector in the compiled form its restart lambda (ListContent) calls it with, under this name. */
    @JvmStatic
    fun RouteChipGrid(
        options: ArrayList<Pair<String, ImageVector?>>, selectedIndex: Int, columns: Int, onSelect: (Int) -> Unit,
        composer: Composer, changed: Int,
    ) = composeWith(composer) { ChannelSelector(options, selectedIndex, columns, onSelect) }

    // Options are laid out in rows of `columns` items; short rows are padded with empty cells.
    @Composable
    fun ChannelSelector(options: ArrayList<Pair<String, ImageVector?>>, selectedIndex: Int, columns: Int, onSelect: (Int) -> Unit) {
        val tokens = LocalCarTokens.current
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape((22 / 1.5f).dp))
                .background(tokens.surface)
                .padding((5 / 1.5f).dp),
            verticalArrangement = Arrangement.spacedBy((5 / 1.5f).dp),
        ) {
            // Indices are grouped into rows of `columns` items: 5 options with 3 columns give rows
            // [0,1,2] and [3,4]. chunked throws if columns is not positive.
            options.indices.chunked(columns).forEach { row ->
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy((5 / 1.5f).dp)) {
                    row.forEach { index ->
                        val (label, icon) = options[index]
                        // Only the index equal to selectedIndex is highlighted, so a selectedIndex
                        // outside the range highlights nothing.
                        val isSelected = index == selectedIndex
                        Row(
                            modifier = Modifier
                                .weight(1f)
                                .height((56 / 1.5f).dp)
                                .clip(RoundedCornerShape((17 / 1.5f).dp))
                                .background(if (isSelected) tokens.selectedBackground else Color.Transparent)
                                .clickable(role = Role.Tab) { onSelect(index) }
                                .semantics { selected = isSelected }
                                .padding(horizontal = (10 / 1.5f).dp),
                            horizontalArrangement = Arrangement.spacedBy((8 / 1.5f).dp, Alignment.CenterHorizontally),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // Selected cells use selectedContent for both icon and text.
                            // Unselected icons use textMuted, while unselected text keeps the
                            // normal text colour.
                            val selectedColor = tokens.selectedContent
                            if (icon != null) {
                                Icon(icon, null, Modifier.size((22 / 1.5f).dp), tint = if (isSelected) selectedColor else tokens.textMuted)
                            }
                            Text(
                                label,
                                style = LabelTextStyle.copy(color = if (isSelected) selectedColor else tokens.text, fontSize = scaledSp(18)),
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )
                        }
                    }
                    // A short last row is filled with weighted empty boxes, so [3,4] in a 3-column
                    // grid gets one filler and its cells keep the same width as cells in full
                    // rows.
                    repeat(columns - row.size) {
                        Box(Modifier.weight(1f))
                    }
                }
            }
        }
    }

    fun getDirectionLabel(id: Int, routeReverse: Boolean): String {
        // In reversed mode the label is built from the channel key with id passed as n. Otherwise
        // ids 1 to 3 pick fixed keys, and any other id, including 0 or a negative one, falls back
        // to the last key.
        if (routeReverse) return localize("km.kanal", "n" to id)
        return localize(
            when (id) {
                1 -> "aa.kam.arka"
                2 -> "aa.kam.sol"
                3 -> "aa.kam.sag"
                else -> "aa.kam.on"
            },
        )
    }

    // Draws relative points scaled to the canvas. A finished shape is closed and filled;
    // a draft stays open and shows its vertices. Incomplete routes are dashed.
    fun drawRoutePolyline(s: DrawScope, polygon: List<Pair<Float, Float>>, complete: Boolean, draft: Boolean) {
        // An empty list draws nothing. A single point yields only a move, so no line appears,
        // though a draft still gets its vertex dot.
        if (polygon.isEmpty()) return
        val color = if (complete) {
            primaryColor
        } else {
            secondaryColor
        }
        Path().apply {
            val firstPoint = polygon[0]
            // Relative coordinates are multiplied by the canvas size, so (0.5, 0.5) on an 800x400
            // canvas lands at (400, 200).
            moveTo(s.size.width * firstPoint.first, s.size.height * firstPoint.second)
            polygon.drop(1).forEach { point ->
                lineTo(s.size.width * point.first, s.size.height * point.second)
            }
            // Closing joins the last point back to the first. Drafts stay open, so no closing
            // segment is drawn while points are still being added.
            if (!draft) close()
        }.also { path ->
            // Closed shapes get a translucent fill
            if (!draft && polygon.size >= 3) {
                // The fill needs at least three points, because fewer cannot enclose an area. It
                // is drawn before the stroke so the outline stays on top.
                s.drawPath(path, color.copy(alpha = 0.25f))
            }
            // Complete shapes get a solid line. All others get 18 px dashes with 10 px gaps,
            // starting at phase 0.
            val v = if (complete) null else floatArrayOf(18f, 10f)
            // The stroke width is 4 canvas pixels, not dp, so it does not scale with screen
            // density.
            s.drawPath(
                path,
                color = color,
                style = Stroke(
                    width = 4f,
                    pathEffect = if (v == null) null else DashPathEffect(v, 0f).asComposePathEffect(),
                ),
            )
            // Draft vertices are drawn as white-ringed dots
            if (draft) {
                polygon.forEach { point ->
                    val pointX = s.size.width * point.first
                    val pointY = s.size.height * point.second
                    // The 11 px white circle is drawn first and the 7 px coloured circle over it
                    // at the same centre, which leaves a 4 px white ring.
                    s.drawCircle(Color.White, 11f, Offset(pointX, pointY))
                    val pointX2 = s.size.width * point.first
                    val pointY2 = s.size.height * point.second
                    s.drawCircle(color, 7f, Offset(pointX2, pointY2))
                }
            }
        }
    }

}
