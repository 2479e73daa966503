/*
 * A single one-argument callback whose `invoke` switches on `kind` and runs one of thirty branches
 * (0–28, plus `else` for every other value), reading `first`, `second` and the argument `p1` as
 * that branch's own types. Callers must pair each kind with matching values: the casts are
 * unchecked, and a wrong type fails with ClassCastException only when the branch runs. Some
 * branches draw into a DrawScope or write into a Parcel and return Unit. Others return a value: a
 * JSONObject, a distance, a Boolean, a String or a Pair. Kinds 7, 9, 22 and 24 register something
 * and return a DisposeAction, ContextDisposer or LifecycleDisposer built from what they
 * registered.
 */
package app.transfer

import android.app.Activity
import android.content.Context
import android.os.Parcel
import android.view.MotionEvent
import android.view.View
import android.widget.Toast
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.automation.AppRepository
import app.automation.AutomationRule
import app.automation.ProcessStatus
import app.automation.ProcessStep
import app.recording.CameraCompatCheck
import app.recording.CameraHub
import app.recording.LayoutConfig
import app.recording.RtcCall
import app.recording.SafeZone
import app.climate.theme.Screen
import app.climate.ui.ClimateShortcuts
import app.climate.ui.DisposeAction
import app.climate.ui.DragSession
import app.climate.ui.LauncherShortcutEntry
import app.climate.ui.LayoutChangeListener
import app.climate.ui.ListIndexLambda
import app.climate.ui.UiStateHolder
import app.climate.ui.WindowInsetsHelper
import app.collections.MapBuilder
import androidx.compose.runtime.internal.ComposableLambda
import app.dashboard.DashboardPainter
import app.dashboard.DialLookup
import app.dashboard.DialPalette
import app.dashboard.DialSettings
import app.dashboard.GaugeGeometry
import app.dashboard.KadranBridge
import app.dashboard.drawCarImage
import app.dial.CommunityGuard
import app.dial.CrashReportHandler
import app.dial.DialFile
import app.dial.GaugeRenderer
import app.dial.LaunchRecord
import app.i18n.AppLanguages
import app.input.localize
import app.lists.ItemKeyLambda
import app.saveable.LifecycleDisposer
import app.screen.ContextDisposer
import app.support.DiagnosticLog
import app.support.FrameStats
import app.support.RowKeySelector
import app.sync.ActionHandler
import app.telemetry.TemperatureDiagnostics
import app.trip.AppPreferences
import app.ui2.DiagnosticObserver
import app.ui2.LifecycleEventHandler
import app.ui2.VehicleRowContent
import app.torvetro.arac.byd.AracOkuyucu
import app.torvetro.arac.gosterge.MirrorView as CaptureSession
import app.torvetro.ui.HomeState
import app.torvetro.ui2.DashboardComponents
import java.text.SimpleDateFormat
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import org.json.JSONArray
import org.json.JSONObject
import androidx.compose.runtime.internal.composableLambdaInstance

/** One-argument callback whose behaviour is selected by [kind]; [first] and [second] are its captured values. */
class SwitchLambda(
    val first: Any?,
    val kind: Int,
    val second: Any?,
) : Function1<Any?, Any?> {
    /**
     * Builds a kind-6 callback and keeps only `uiState` as `first` and `context` as `second`;
     * `scope` is not stored.
     */
    constructor(scope: DrawScope, uiState: UiStateHolder, context: Context) : this(uiState, 6, context)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Kind 0 passes the same string to `first`, then to `second`, and skips either one
            // when it is null.
            val code = p1 as String
            (first as ClipIndex?)?.accept(code)
            (second as ClipIndex?)?.accept(code)
            Unit
        }
        1 -> {
            val parcel = p1 as Parcel
            val captureSession = first as CaptureSession
            // Parcels are read back in write order, so the reader must take the long first and
            // then the nullable string.
            parcel.writeLong(captureSession.remoteHandle)
            parcel.writeString(second as String?)
            Unit
        }
        2 -> {
            val parcel = p1 as Parcel
            val captureSession = first as CaptureSession
            parcel.writeLong(captureSession.remoteHandle)
            (second as MotionEvent).writeToParcel(parcel, 0)
            Unit
        }
        3 -> {
            val commandDispatcher = first as CommandDispatcher
            val request = second as ResetLambda
            // Holding the dispatcher's monitor makes the id removal and the new `startedAt`
            // visible together to any code that synchronizes on the same object.
            synchronized(commandDispatcher) {
                commandDispatcher.busyIds.remove(request.id)
                commandDispatcher.startedAt = System.currentTimeMillis()
            }
            Unit
        }
        4 -> {
            (second as State<DragSession>).value.onStart(first as String)
            Unit
        }
        5 -> {
            val str = p1 as String
            // The toast appears only while the ref's element is still null; duration 0 is
            // Toast.LENGTH_SHORT.
            if ((first as Ref.ObjectRef<*>).element == null) {
                Toast.makeText(second as Context, str, 0).show()
            }
            Unit
        }
        6 -> {
            val context = second as Context
            val list = p1 as List<LauncherShortcutEntry>
            val settings = ClimateShortcuts.settingsFlow.value
            // A failed save is caught and discarded, so the in-memory items below are still
            // updated even when persistence throws.
            runCatching {
                ClimateShortcuts.saveSettings(context, settings.copy(items = list))
            }
            val uiState = first as UiStateHolder
            uiState.items.value = list
            Unit
        }
        7 -> {
            val bottomInset = second as MutableIntState
            // The listener keeps `bottomInset` current on later layouts, and the line after the
            // registration sets the first value at once.
            val layoutListener = LayoutChangeListener(bottomInset)
            val view = first as View
            view.addOnLayoutChangeListener(layoutListener)
            bottomInset.intValue = WindowInsetsHelper.getBottomInset(view)
            // Returns a DisposeAction that holds the view and the registered listener.
            DisposeAction(view, 0, layoutListener)
        }
        8 -> {
            val vehicleCode = p1 as String
            val otomasyonKurali = first as AutomationRule
            val json = JSONObject().put("aracKod", vehicleCode)
            // The rule is encoded as a one-element list and parsed back, and element 0 is embedded
            // as a nested object under "otomasyon".
            val encoded = AppRepository.encodeRules(listOf(otomasyonKurali))
            val obj = json.put("otomasyon", JSONArray(encoded).getJSONObject(0))
            val str = second as String?
            if (str != null && !str.isBlank()) {
                obj.put("kategori", str)
            }
            obj
        }
        9 -> {
            val context = first as Context
            val settings = second as DialSettings
            // Throws NullPointerException when the dial settings have no id.
            val dialId = settings.id!!
            synchronized(CommunityGuard) {
                // The whole check is skipped when this dial id is already the recorded identity,
                // so repeat calls for the same dial only return the disposer.
                if (CommunityGuard.identity != dialId) {
                    CommunityGuard.appContext = context.applicationContext
                    // `flagged` makes the crash handler install once while it stays true, and the
                    // handler is given the previous default handler.
                    if (!CommunityGuard.flagged) {
                        CommunityGuard.flagged = true
                        val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
                        Thread.setDefaultUncaughtExceptionHandler(CrashReportHandler(previousHandler, 0))
                    }
                    val sharedPreferences = context.getSharedPreferences("topluluk-koruma", 0)
                    val now = System.currentTimeMillis()
                    val records = CommunityGuard.parseRecords(sharedPreferences.getString("acilis_$dialId", null))
                    // Suspect launches in the last two minutes that ended within a minute
                    val quickFailures = records.count {
                        // Example: now=200000 and a suspect record with start 150000 and end
                        // 180000 gives an age of 50000 (inside 0..120000) and a run of 30000
                        // (under 60000), so it counts.
                        it.suspect && (now - it.startedAt) in 0L..120000L && it.endedAt - it.startedAt < 60000L
                    }
                    // With two or more quick failures the loop is reported and the stored records
                    // are cleared, and `identity` is left unset, so the next call checks again.
                    if (quickFailures >= 2) {
                        val launchCount = records.size
                        val suspectCount = records.count { it.suspect }
                        CommunityGuard.reportLoop(context, dialId, "acilis=$launchCount suclu=$suspectCount")
                        sharedPreferences.edit().remove("acilis_$dialId").apply()
                    } else {
                        // Keeps the records started within the last 120000 ms and appends a
                        // non-suspect record with start and end both at now; only the last five
                        // are stored.
                        val recent = records.filter { now - it.startedAt <= 120000L } +
                            LaunchRecord(now, now, false)
                        sharedPreferences.edit()
                            .putString("acilis_$dialId", CommunityGuard.serializeRecords(recent.takeLast(5)))
                            .apply()
                        CommunityGuard.identity = dialId
                        KadranBridge.reportResult("kadran.topluluk", "bilgi", "basladi", "kimlik=$dialId")
                    }
                }
            }
            // Returned on both paths, including when the check was skipped.
            ContextDisposer(context, 1)
        }
        10 -> {
            val scope = p1 as Placeable.PlacementScope
            val bounds = second as Rect
            // `toInt` truncates toward zero, so left 12.9 places at 12 and -0.5 places at 0.
            val x = bounds.left.toInt()
            val y = bounds.top.toInt()
            with(scope) {
                (first as Placeable).place(x, y)
            }
            Unit
        }
        11 -> {
            val scope = p1 as DrawScope
            val area = (first as DialLookup).findShape("arac")
            val areaWidth = area.width
            val image = second as ImageBitmap
            // The height is scaled to the shape's width to keep the aspect ratio: a 400×200 image
            // in a 300-wide area gets height 150 and is bottom-aligned at `area.bottom - 150`.
            val imageHeight = image.height * areaWidth / image.width
            val imageTop = area.bottom - imageHeight
            scope.drawImage(
                image,
                IntOffset.Zero,
                IntSize(image.width, image.height),
                IntOffset(area.left.roundToInt(), imageTop.roundToInt()),
                IntSize(areaWidth.roundToInt(), imageHeight.roundToInt()),
            )
            // The mask centre sits 56% of the way down the drawn image.
            val pivot = Offset(area.center.x, imageTop + imageHeight * 0.56f)
            val radius = areaWidth * 0.5f
            // Stretching the circle by `scaleY` turns radius r into an ellipse whose vertical
            // semi-axis is 0.6×imageHeight; for width 300 and height 150, r=150 and scaleY=0.6.
            val scaleY = imageHeight * 0.6f / radius
            // Fade the image towards its edges with an elliptical mask
            scope.scale(1.0f, scaleY, pivot) {
                // DstIn keeps the image only where the mask is opaque: fully inside 72% of the
                // radius, fading to the edge. The clamped gradient stays transparent out to the
                // 2000-radius circle, erasing the image there.
                drawCircle(
                    Brush.radialGradient(
                        0.0f to Color.Black,
                        0.72f to Color.Black,
                        1.0f to Color.Transparent,
                        center = pivot,
                        radius = radius,
                    ),
                    radius = 2000.0f,
                    center = pivot,
                    blendMode = BlendMode.DstIn,
                )
            }
            Unit
        }
        12 -> {
            val scope = p1 as DrawScope
            // The two flags come from the State at draw time; the left area is drawn with `false`
            // and the right with `true`, and both use the same colour and 0.14f.
            val (leftActive, rightActive) = (first as State<Pair<Boolean, Boolean>>).value
            val areas = second as Pair<Rect, Rect>
            val leftArea = areas.first
            DashboardPainter.drawArrowIndicator(
                scope, false, leftArea.left, leftArea.top, leftArea.width, leftActive, Color(4282310794L), 0.14f
            )
            val rightArea = areas.second
            DashboardPainter.drawArrowIndicator(
                scope, true, rightArea.left, rightArea.top, rightArea.width, rightActive, Color(4282310794L), 0.14f
            )
            Unit
        }
        13 -> {
            val scope = p1 as DrawScope
            // Delegates entirely to `drawCarImage` with the constant 3.
            drawCarImage(scope, first as ImageBitmap, second as GaugeGeometry, 3)
            Unit
        }
        14 -> {
            val scope = p1 as DrawScope
            val palette = first as DialPalette
            // The vertical gradient runs from y=0 to y=720 and clamps to the bottom colour below
            // that; a drawRect with no size covers the whole scope.
            scope.drawRect(
                Brush.verticalGradient(
                    listOf(palette.gradientTop, palette.gradientMiddle, palette.gradientBottom),
                    0.0f,
                    720.0f,
                )
            )
            val mapArea = (second as DialLookup).findShape("harita")
            // The glow is centred on the top edge of the "harita" shape with a radius of 0.7× its
            // width (a 1000-wide shape gives 700), over a fixed 1920×720 rect.
            scope.drawRect(
                Brush.radialGradient(
                    listOf(palette.glow, Color.Transparent),
                    Offset(mapArea.center.x, mapArea.top),
                    mapArea.width * 0.7f,
                ),
                Offset.Zero,
                Size(1920.0f, 720.0f),
            )
            Unit
        }
        15 -> {
            val scope = p1 as DrawScope
            val dialFile = first as DialFile
            val renderer = second as GaugeRenderer
            // Fills the entire scope with the renderer's background after `resolveColor` converts
            // it.
            scope.drawRect(dialFile.resolveColor(renderer.background))
            Unit
        }
        16 -> {
            // Haversine distance in metres from the origin to the zone
            val zone = p1 as SafeZone
            val originLatitude = first as Double
            val originLongitude = second as Double
            val zoneLatitude = zone.latitude
            // 0.017453292519943295 is π/180, which converts degrees to radians.
            val deltaLongitude = (zone.longitude - originLongitude) * 0.017453292519943295
            val halfDeltaLatitude = (zoneLatitude - originLatitude) * 0.017453292519943295 / 2
            val latitudeTerm = Math.sin(halfDeltaLatitude) * Math.sin(halfDeltaLatitude)
            val cosProduct = Math.cos(zoneLatitude * 0.017453292519943295) *
                Math.cos(originLatitude * 0.017453292519943295)
            val halfDeltaLongitude = deltaLongitude / 2
            // h = sin²(Δφ/2) + cosφ1·cosφ2·sin²(Δλ/2).
            val haversine = Math.sin(halfDeltaLongitude) * (Math.sin(halfDeltaLongitude) * cosProduct) + latitudeTerm
            // Clamping keeps rounding error outside [0,1] from making sqrt or asin return NaN;
            // 1.2742E07 is 2×6,371,000 m, so one degree of latitude gives about 111,195 m.
            Math.asin(Math.sqrt(haversine.coerceIn(0.0, 1.0))) * 1.2742E07
        }
        17 -> {
            val cameraHub = first as CameraHub
            val playbackSource = second as String
            val ownerId = p1 as String
            // The participant search holds the list's monitor, so it does not read the list while
            // other code holding that lock changes it.
            val videoFeed = synchronized(cameraHub.participants) {
                cameraHub.participants.firstOrNull { it.ownerId == ownerId }
            }
            // True only when a feed for this owner exists, its resolved selection is "yol" and its
            // selected source equals `second`.
            videoFeed != null && videoFeed.resolveSelected() == "yol" && videoFeed.selectedSource == playbackSource
        }
        18 -> {
            val reason = p1 as String
            (first as RtcCall).releaseAudio()
            (second as ActionHandler).invoke(reason)
            Unit
        }
        19 -> {
            // A null previous status starts fresh from the rule's code, and either way the step
            // and start time are replaced.
            val procStatus = p1 as ProcessStatus? ?: ProcessStatus((first as AutomationRule).code)
            procStatus.copy(step = (second as ProcessStep).step, startedAt = System.currentTimeMillis())
        }
        20 -> {
            val index = p1 as Int
            val frameCount = (first as FrameStats).uiSlowFrames
            // The division is on Longs and truncates, so 950/100 gives "9"; zero slow frames
            // returns "0" instead of dividing by zero.
            if (frameCount > 0L) {
                ((second as LongArray)[index] / frameCount).toString()
            } else {
                "0"
            }
        }
        21 -> {
            val classLoaders = second as List<ClassLoader>
            val (fieldName, label) = p1 as Pair<String, String>
            val engine = first
            // The result is "label=" followed by "!yok" with no engine, "!alanYok" when no loader
            // resolves the field, "n" for a null reading, the int value, or "!" plus the
            // diagnostic of any thrown error.
            val text = if (engine == null) {
                "!yok"
            } else {
                runCatching {
                    // Each class loader is tried in order, and the first one that yields the
                    // static int field wins; a failure in one loader moves on to the next.
                    val featureId = classLoaders.firstNotNullOfOrNull { loader ->
                        runCatching {
                            Class.forName("android.hardware.bydauto.BYDAutoFeatureIds", false, loader)
                                .getField(fieldName)
                                .getInt(null)
                        }.getOrNull()
                    } ?: return@runCatching "!alanYok"
                    val value = engine.javaClass
                        .getMethod("get", IntArray::class.java, Class::class.java)
                        .invoke(engine, intArrayOf(featureId), Int::class.javaPrimitiveType)
                        ?: return@runCatching "n"
                    // `intAlani` picks the int field that is read from the returned object.
                    AracOkuyucu.intAlani(value.javaClass).getInt(value).toString()
                }.getOrElse { "!" + TemperatureDiagnostics.tani(it) }
            }
            "$label=$text"
        }
        22 -> {
            val owner = first as LifecycleOwner
            val resumed = second as AtomicBoolean
            // The observer is added before the state is read, so `resumed` starts from the current
            // lifecycle state and later events keep it updated.
            val eventHandler = LifecycleEventHandler(owner, 0, resumed)
            owner.lifecycle.addObserver(eventHandler)
            val isResumed = owner.lifecycle.currentState >= Lifecycle.State.RESUMED
            resumed.set(isResumed)
            if (!isResumed) {
                // Runs only when the owner is not at least RESUMED at registration time.
                CameraCompatCheck.reset()
            }
            // Returns a disposer holding the flag, the owner and the registered observer.
            LifecycleDisposer(resumed, owner, eventHandler, 1)
        }
        23 -> {
            val scope = p1 as LazyListScope
            val rows = first as List<*>
            val keySelector = RowKeySelector(29)
            val simpleDateFormat = second as SimpleDateFormat
            // The item count, the key lambda and the row content are all built from the same
            // `rows` list; the key also uses RowKeySelector(29), and the content uses the shared
            // date format.
            scope.items(
                rows.size,
                ItemKeyLambda(keySelector, 17, rows),
                ListIndexLambda(1, rows),
                composableLambdaInstance(-632812321, true, VehicleRowContent(rows, simpleDateFormat, 0)),
            )
            Unit
        }
        24 -> {
            val context = first as Context
            // System status is recorded once when the callback runs, before the observer is
            // registered.
            DiagnosticLog.recordSystemStatus(context)
            val observer = DiagnosticObserver(context, 0)
            val owner = second as LifecycleOwner
            owner.lifecycle.addObserver(observer)
            DisposeAction(owner, 3, observer)
        }
        25 -> {
            val scope = p1 as DrawScope
            val range = first as FloatArray
            val end = range[1]
            val start = range[0]
            // Nothing is drawn unless end > start; for [10, 60] at height 8 it draws a 50×8 bar
            // with corner radius 4, which rounds both ends fully.
            if (end > start) {
                val color = second as Color
                val topLeft = Offset(start, 0.0f)
                val size = Size(range[1] - range[0], scope.size.height)
                val halfHeight = scope.size.height / 2
                scope.drawRoundRect(color, topLeft, size, CornerRadius(halfHeight, halfHeight))
            }
            Unit
        }
        26 -> {
            val now = p1 as Long
            val tripStart = first as Long
            val drivingText = localize(
                "ae.simdi.yolda",
                "sure" to DashboardComponents.formatDurationSeconds(now - tripStart),
            )
            val lastBreak = second as Long?
            val sinceBreak = now - (lastBreak ?: tripStart)
            // Break text is chosen only after 7,200,000 ms (two hours) since the last break, or
            // since trip start when there is none; for example, tripStart 0 and now 9,000,000
            // qualify.
            val breakDue = if (sinceBreak >= 7200000L) sinceBreak else null
            val breakText = if (breakDue != null) {
                // If the "ae.simdi.mola" lookup returns null, it falls back to "ae.simdi.molaYok".
                localize("ae.simdi.mola", "sure" to DashboardComponents.formatDurationSeconds(breakDue))
                    ?: localize("ae.simdi.molaYok")
            } else {
                localize("ae.simdi.molaYok")
            }
            Pair(drivingText, breakText)
        }
        27 -> {
            // Replaces the current value of `HomeState.kokpitPanel` with the combined map.
            HomeState.kokpitPanel.value = MapBuilder.combine(second as Screen, first as Map<*, *>)
            Unit
        }
        28 -> {
            val enabled = p1 as Boolean
            // Only `kirpFlag` changes; the copied config is passed to the callback stored in
            // `first`.
            val config = (second as LayoutConfig).copy(kirpFlag = enabled)
            (first as (LayoutConfig) -> Any?).invoke(config)
            Unit
        }
        else -> {
            // Handles every kind not matched above.
            val lang = p1 as String
            val appPrefs = first as AppPreferences
            // Nothing happens when the language is unchanged; otherwise it is saved under "dil",
            // applied, and the Activity is recreated. A non-Activity context is not recreated.
            if (lang != appPrefs.language) {
                appPrefs.prefs.edit().putString("dil", lang).apply()
                AppLanguages.setLanguage(lang)
                val context = second as Context
                if (context is Activity) {
                    context.recreate()
                }
            }
            Unit
        }
    }
}
