/*
 * A Runnable with two modes, picked by the constructor and stored in part. Mode 0 runs on the
 * drawing handler every 250 ms. It uses KadranFrameMonitor timing and the age of CameraChannel's
 * cached frame to decide whether the speed fallback tile should show, and it reports each show and
 * hide. It redraws the surface only when the text changes or a frame is queued, and it reposts
 * itself only while view.drawHandler is still this handler. Mode 1 runs a Callable once and posts
 * a ParkStatusTask carrying its result to the consumer.
 */
package app.dashboard

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.RectF
import android.os.Handler
import android.os.SystemClock
import android.view.SurfaceHolder
import app.consumption.ui.BydScreens
import app.recording.MathUtils
import app.status.ParkStatusTask
import java.util.concurrent.Callable

/**
 * part=0: hız yedeği kutucuğunu yüzeye çizer ve ayarlı [handler] üzerinden kendini yeniden planlar.
 * part=1: bir Callable sonucunu [handler] üzerinden tüketiciye iletir.
 */
internal class KadranDrawTask : Runnable {
    /**
     * In mode 0 these fields hold the view and the surface holder. After the no-arg constructor,
     * the caller must set primary to a Callable, secondary to an ItemConsumer, and handler, or run
     * throws.
     */
    var primary: Any? = null
    var secondary: Any? = null
    var handler: Handler? = null

    /** part=1 */
    constructor() {
        this.part = 1
    }

    /** part=0 */
    constructor(view: SpeedGaugeView, holder: SurfaceHolder, drawHandler: Handler) {
        this.part = 0
        this.primary = view
        this.secondary = holder
        this.handler = drawHandler
    }

    override fun run() {
        when (part) {
            0 -> {
                val view = primary as SpeedGaugeView
                val holder = secondary as SurfaceHolder
                // uptime is compared with KadranFrameMonitor and CameraChannel times, so those
                // must use the same elapsedRealtime base.
                val uptime = SystemClock.elapsedRealtime()
                val state = CameraChannel.cachedState.value
                val active = KadranFrameMonitor.enabled && KadranFrameMonitor.kadranVisible
                val last = KadranFrameMonitor.lastUpdateMillis
                val primed = KadranFrameMonitor.silentSinceMillis >= 0
                val firstDraw = KadranFrameMonitor.firstDrawMillis
                val frameAt = CameraChannel.cachedTimeStampMillis.value
                val speed = state.speed
                // Example: the speed is known, the frame is 1000 ms old, and the monitor is primed
                // and has been silent for 2000 ms, so the tile shows. When unprimed, it waits
                // until 3000 ms after the first draw.
                val speedTile = active && speed != null &&
                    uptime - frameAt <= 3000 &&
                    (if (primed) uptime - last >= 1500 else uptime - firstDraw >= 3000)
                // The visible flag makes each show and each hide report only once, and
                // lastFrameTimeMillis supplies the shown duration.
                if (speedTile && !view.visible) {
                    view.visible = true
                    view.lastFrameTimeMillis = uptime
                    val neden = if (KadranFrameMonitor.silentSinceMillis >= 0) "sessiz" else "ilkCizim"
                    CameraChannel.report(
                        "kadran.hizYedegi", "uyari", neden,
                        StringBuilder()
                            .append("acilistan=").append(uptime - KadranFrameMonitor.firstDrawMillis)
                            .append(" sessiz=").append(uptime - KadranFrameMonitor.lastUpdateMillis)
                            .toString()
                    )
                } else if (!speedTile && view.visible) {
                    view.visible = false
                    CameraChannel.report(
                        "kadran.hizYedegi", "bilgi", "bitti",
                        StringBuilder().append("ms=").append(uptime - view.lastFrameTimeMillis).toString()
                    )
                }
                val text = if (speedTile) formatValue(state) else null
                if (view.frameQueued || text != view.lastText) {
                    view.frameQueued = false
                    // Nothing was drawn and there is nothing to show, so the surface is not
                    // locked.
                    if (text == null && !view.speedVisible) {
                        view.lastText = null
                    } else {
                        // Önce donanım hızlandırmalı tuval denenir, olmazsa yazılımsal tuvale düşülür.
                        var canvas: Canvas? = try {
                            holder.lockHardwareCanvas()
                        } catch (_: Throwable) {
                            null
                        }
                        if (canvas == null) {
                            canvas = try {
                                holder.lockCanvas()
                            } catch (_: Throwable) {
                                null
                            }
                        }
                        // If both locks fail, lastText stays unchanged, so the next tick retries
                        // the draw.
                        if (canvas != null) {
                            try {
                                // Clearing first means that a null text leaves a transparent
                                // surface.
                                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                                if (text != null) {
                                    val w = canvas.width.toFloat()
                                    val h = canvas.height.toFloat()
                                    // Example with h 100 and w 200: inset 4, box from 4 to 196 by
                                    // 4 to 96, radius 22, text size 46 at y 58, unit size 13 at y
                                    // 80, and x 100.
                                    val inset = h * 0.04f
                                    val sekil = RectF(inset, inset, w - inset, h - inset)
                                    val radius = h * 0.22f
                                    canvas.drawRoundRect(sekil, radius, radius, view.speedBackPaint)
                                    view.speedBorderPaint.strokeWidth = MathUtils.atLeast(h * 0.012f, 1f)
                                    canvas.drawRoundRect(sekil, radius, radius, view.speedBorderPaint)
                                    view.speedTextPaint.textSize = h * 0.46f
                                    view.speedUnitPaint.textSize = h * 0.13f
                                    val mx = w / 2f
                                    canvas.drawText(text, mx, h * 0.58f, view.speedTextPaint)
                                    canvas.drawText(BydScreens.speedUnit(), mx, h * 0.80f, view.speedUnitPaint)
                                }
                            } finally {
                                // Posting in finally releases the lock even if drawing throws.
                                try {
                                    holder.unlockCanvasAndPost(canvas)
                                } catch (_: Throwable) {
                                }
                            }
                            view.lastText = text
                            view.speedVisible = true
                        }
                    }
                }
                // Yalnız hâlâ ayarlı handler'sa yeniden kur.
                if (view.drawHandler == handler) handler!!.postDelayed(this, 250)
            }
            else -> {
                // A failing Callable yields a null context, and the task is still posted.
                val traceCtx = try { (primary as Callable<*>).call() } catch (_: Exception) { null }
                handler!!.post(ParkStatusTask(secondary as ItemConsumer, 5, traceCtx))
            }
        }
    }

    val part: Int
}
