/*
 * Shows the projection area: either the live projection surface inside a section card, or a single
 * status button that starts projection. ProjectionPanel collects the HelperLink and
 * ProjectionManager flows and builds a ProjectionStatus from them. It reports that status back
 * through onStatusShown and passes it to open when the button is tapped. ProjectionSurface hosts
 * the view supplied by a ProjectionSurfaceHost and reports its measured size to that host. The two
 * button composables share the same translucent black, circular-clipped styling.
 */
package app.torvetro.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.layout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.torvetro.arac.gosterge.HelperLink
import app.torvetro.arac.gosterge.ProjectionIssue
import app.torvetro.arac.gosterge.ProjectionManager2 as ProjectionManager
import app.torvetro.arac.gosterge.ProjectionPlatforms
import app.torvetro.ui.ProjectionStatus
import app.torvetro.arac.gosterge.ProjectionSurfaceHost
import app.torvetro.arac.gosterge.Side
import app.input.localize
import theme.LayoutInfo
import theme.bodyTextStyle
import app.climate.theme.scaledSp

/**
 * When true, the embedded projection panel is not shown unless the caller is expanded.
 */
public val LocalHideProjectionPanel: ProvidableCompositionLocal<Boolean> = compositionLocalOf { false }

/**
 * Circular icon button. Both sizes are divided by 1.5, so the touch target is about 29.3dp and the
 * icon about 14.7dp.
 */
@Composable
public fun ProjectionIconButton(icon: ImageVector, description: String, onClick: () -> Unit) {
  Box(
    modifier = Modifier
      .size((44 / 1.5f).dp)
      .clip(CircleShape)
      .background(Color.Black.copy(alpha = 0.55f))
      .clickable(role = Role.Button, onClick = onClick)
      .semantics { contentDescription = description },
    contentAlignment = Alignment.Center,
  ) {
    // The description is set on the enclosing Box semantics, so the icon passes null and is not
    // announced a second time.
    Icon(icon, contentDescription = null, modifier = Modifier.size((22 / 1.5f).dp), tint = Color.White)
  }
}

/**
 * Pill-shaped button with the same height as ProjectionIconButton. Setting dimmed only lowers the
 * opacity to 45%; the button stays clickable.
 */
@Composable
public fun ProjectionTextButton(label: String, description: String, dimmed: Boolean = false, onClick: () -> Unit) {
  // Padding comes last in the chain, so the side inset of about 10.7dp lies inside the clipped
  // background and the click area.
  Box(
    modifier = Modifier
      .height((44 / 1.5f).dp)
      .alpha(if (dimmed) 0.45f else 1.0f)
      .clip(CircleShape)
      .background(Color.Black.copy(alpha = 0.55f))
      .clickable(role = Role.Button, onClick = onClick)
      .semantics { contentDescription = description }
      .padding(horizontal = (16 / 1.5f).dp),
    contentAlignment = Alignment.Center,
  ) {
    Text(
      label,
      maxLines = 1,
      style = bodyTextStyle.copy(color = Color.White, fontSize = scaledSp(16)),
    )
  }
}

/**
 * The columns and rows parameters only decide whether the title is shown. Setting expanded
 * overrides LocalHideProjectionPanel and, together with the platform's fillScreen flag, lets the
 * surface fill the box instead of keeping the session's aspect ratio.
 */
@Composable
public fun ProjectionPanel(
  b: LayoutInfo,
  modifier: Modifier,
  columns: Int = 1,
  rows: Int = 1,
  expanded: Boolean = false,
) {
  val context = LocalContext.current.applicationContext
  val helper by HelperLink.state.collectAsState()
  val session by ProjectionManager.session.collectAsState()
  val preferredPlatform by ProjectionManager.preferredPlatform.collectAsState()
  val opening by ProjectionManager.opening.collectAsState()
  val minimized by ProjectionManager.minimized.collectAsState()
  val statusKey by ProjectionManager.statusKey.collectAsState()
  val fillScreen by ProjectionManager.fillScreen.collectAsState()

  // Keyed on Unit, so refresh runs once when the panel enters composition, not on every
  // recomposition.
  LaunchedEffect(Unit) {
    ProjectionManager.refresh(context)
  }

  // Unknown or unsupported platform choices fall back to CarPlay.
  val platform = preferredPlatform?.takeIf { it in ProjectionPlatforms.supported } ?: "carplay"
  // Projection counts as active only while the helper is bound and the session runs on the chosen platform.
  val active = helper.bound && session.isRunning() && session.platform == platform
  // The checks run in order, so a connecting helper reports BAGLANIYOR before the bound check is
  // reached. Only a bound but inactive helper asks ProjectionPlatforms for an app-specific issue.
  val issue: ProjectionIssue? = when {
    active -> null
    helper.connecting -> ProjectionIssue.BAGLANIYOR
    !helper.bound -> ProjectionIssue.YARDIMCI_YOK
    else -> ProjectionPlatforms.issueFor(platform, session.apps)
  }
  // There is no error key while the session is active or when its error is blank.
  val errorKey = session.error
    .takeUnless { it.isBlank() || active }
    ?.let { ProjectionPlatforms.errorMessageKey(it) }
  val status = ProjectionStatus(issue, platform, active, errorKey)

  val title = localize(Section.PROJEKSIYON.titleKey())
  val platformName = localize(if (platform == "carplay") "pj.carplay" else "pj.androidAuto")
  val stretch = fillScreen[platform] == true

  // Keyed on active, so onStatusShown fires when the panel enters composition and each time active
  // flips. A change in issue or error alone does not report it again.
  DisposableEffect(active) {
    ProjectionManager.onStatusShown(status)
    onDispose { }
  }

  val hidden = !expanded && LocalHideProjectionPanel.current
  // For example, if active is true, minimized is false, expanded is false and
  // LocalHideProjectionPanel is true, then hidden is true and the status button is shown instead
  // of the surface.
  if (active && !minimized && !hidden) {
    val controlsShown = remember { mutableStateOf(false) }
    val fill = expanded && stretch
    // A null ratio makes the card fill the box. Otherwise the aspect ratio is applied with width
    // constraints matched first.
    val ratio = if (fill) null else ProjectionManager.aspectRatio(session)
    val surface by ProjectionManager.surface.collectAsState()
    Box(modifier, contentAlignment = Alignment.Center) {
      SectionCard(
        modifier = if (ratio != null) Modifier.aspectRatio(ratio, false) else Modifier.fillMaxSize(1.0f),
        title = "$title \u00b7 $platformName",
        collapsible = false,
      ) {
        val host = surface
        // Until the manager publishes a surface host, the card shows only its title.
        if (host != null) {
          ProjectionSurface(host, showView = !controlsShown.value)
        }
      }
    }
    // Returning early keeps the status button out of the composition while the surface is shown.
    return
  }

  val missingApp = issue == ProjectionIssue.CARPLAY_YOK || issue == ProjectionIssue.ANDROID_AUTO_YOK
  // Keyed on platform, so switching platforms resets the target to null before the effect below
  // looks it up again.
  val installTarget = remember(platform) { mutableStateOf<String?>(null) }
  LaunchedEffect(platform, missingApp) {
    installTarget.value = if (missingApp) ProjectionPlatforms.storeLink(context, status.platform) else null
  }

  // The issue text gives way once an install target for the missing app is known.
  val issueText = issue
    ?.takeUnless { active || missingApp && installTarget.value != null }
    ?.let { localize(it.messageKey, *emptyArray<Pair<String, String>>()) }

  // The first match wins. For example, if the panel is not active, not opening and has no issue
  // text, an error key is shown even when statusKey is also set.
  val buttonText = when {
    active -> localize("pj.arkada")
    opening -> localize("pj.aciliyor")
    issueText != null -> issueText
    errorKey != null -> localize(errorKey)
    // The !! is needed because a delegated state property does not smart-cast after a null check.
    statusKey != null -> localize(statusKey!!)
    else -> localize("pj.goster")
  }

  // Once an install target exists, this app label replaces buttonText on the button. It returns to
  // null whenever the target is cleared or the platform changes.
  val installLabel = remember(platform) { mutableStateOf<String?>(null) }
  LaunchedEffect(platform, installTarget.value) {
    installLabel.value = installTarget.value?.let { ProjectionPlatforms.appLabel(context, status.platform) }
  }

  BoxWithConstraints(modifier) {
    Column(
      modifier = Modifier.fillMaxSize(),
      verticalArrangement = Arrangement.Center,
      horizontalAlignment = Alignment.CenterHorizontally,
    ) {
      // The title appears only when the panel spans more than one grid cell.
      if (columns > 1 || rows > 1) {
        Text(
          title,
          maxLines = 1,
          style = bodyTextStyle.copy(color = Color.White, fontSize = scaledSp(16)),
        )
      }
      // Taps still reach open while opening is true; only the button's look is dimmed.
      ProjectionTextButton(
        label = installLabel.value ?: buttonText,
        description = platformName,
        dimmed = opening,
        onClick = { ProjectionManager.open(context, status) },
      )
    }
  }
}

/**
 * Stacks the projection view, a darkening layer and a thin edge divider inside one full-height
 * box.
 */
@Composable
public fun ProjectionSurface(host: ProjectionSurfaceHost, showView: Boolean) {
  Box(
    Modifier
      .fillMaxHeight(1.0f)
      .layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)
        // Each measure pass sends the measured pixel size to the host, and the box is then placed
        // unchanged at that size.
        host.onMeasured(placeable.width, placeable.height)
        layout(placeable.width, placeable.height) { placeable.place(0, 0) }
      }
  ) {
    // When showView is false, the AndroidView leaves composition; it is built again through
    // createView once showView becomes true.
    if (showView) {
      AndroidView(
        factory = { host.createView(it) },
        modifier = Modifier.fillMaxSize(1.0f),
        onRelease = { },
        update = { host.bind(it) },
      )
    }
    // Children drawn later sit on top, so this 30% black layer covers the projection view.
    Box(Modifier.fillMaxSize(1.0f).background(Color.Black.copy(alpha = 0.3f)))
    // Thin divider on the edge facing away from the surface's side.
    Box(
      Modifier
        .fillMaxHeight(1.0f)
        .width((1 / 1.5f).dp)
        .align(if (host.side == Side.SOL) Alignment.CenterEnd else Alignment.CenterStart)
        .background(Color.White.copy(alpha = 0.14f))
    )
  }
}
