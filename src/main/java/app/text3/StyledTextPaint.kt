/*
 * A TextPaint that remembers the last draw style, shadow, decoration, brush and blend mode it
 * applied, and only touches the Android paint when a new value differs. Brush shaders are built
 * lazily through derivedStateOf over a DeferredPaintAction and are rebuilt only when the brush or
 * the packed size changes. Stroke settings, blend mode and shader go through a Compose Paint
 * delegate that is created once over this object. A null argument to the style setters leaves the
 * current styling unchanged.
 */
package app.text3

import android.graphics.Paint
import android.graphics.Shader
import android.text.TextPaint
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import app.recording.ModifierExtensions
import app.geometry.CenterMath
import app.geometry.Offset
import app.graphics.BrushSpec
import app.graphics.Brush2
import app.graphics.ColorFactory
import androidx.compose.ui.graphics.Shadow

import androidx.compose.ui.graphics.ShaderBrush
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.DrawStyle
import app.drawstyle.StrokeStyle
import androidx.compose.ui.text.style.TextDecoration

class StyledTextPaint(flags: Int) : TextPaint(flags) {

    /**
     * This is the last style setDrawStyle applied, compared by equality so that repeating the same
     * style does nothing.
     */
    @JvmField
    var drawStyle: DrawStyle? = null

    /**
     * This is the last shadow applied, so setShadow skips a value that compares equal to it.
     */
    @JvmField
    var shadow: Shadow? = null

    @JvmField
    var decoration: TextDecoration? = null

    /**
     * This is the brush whose shader is cached in shaderLazy; together with shaderSize it decides
     * whether setBrush must build a new shader.
     */
    @JvmField
    var brush: Brush2? = null

    @JvmField
    var shaderSize: CenterMath? = null

    /**
     * Reading value runs DeferredPaintAction kind 0 on first use, and derivedStateOf keeps the
     * result until setBrush replaces this state.
     */
    @JvmField
    var shaderLazy: State<Any?>? = null

    @JvmField
    var blendMode: Int = 0
    @JvmField
    var backingDelegate: androidx.compose.ui.graphics.Paint? = null

    /**
     * The delegate is built on the first read and kept in backingDelegate, so every later call
     * works on the same delegate.
     */
    val delegate: androidx.compose.ui.graphics.Paint
        get() {
            var current: androidx.compose.ui.graphics.Paint? = backingDelegate
            if (current == null) {
                current = androidx.compose.ui.graphics.Paint(this)
                backingDelegate = current
            }
            return current
        }

    fun setBlendMode(mode: Int) {
        // An equal mode returns early without touching the delegate, and the field is updated only
        // after the delegate has been given the mode.
        if (ColorFactory.sameBlendMode(mode, this.blendMode)) return
        this.delegate.setBlendMode(mode)
        this.blendMode = mode
    }

    fun setBrush(brushValue: Brush2?, size: Long, alpha: Float) {
        // A null brush drops the cached brush, size and shader, so the paint draws with no shader.
        if (brushValue == null) {
            shaderLazy = null
            brush = null
            shaderSize = null
            setShader(null as Shader?)
            return
        }
        // A brush that is not a ShaderBrush gets no shader here; a BrushSpec becomes a solid color
        // whose alpha is scaled by the given alpha.
        if (brushValue !is ShaderBrush) {
            if (brushValue is BrushSpec) {
                setSolidColor(ModifierExtensions.scaleAlpha(alpha, brushValue.color))
            }
            return
        }

        // A rebuild is needed when the brush differs or the cached packed size differs; for
        // example, the same brush at a new size builds a new shader.
        val brushChanged: Boolean = if (brush == brushValue) {
            val cached = shaderSize
            val unchanged = cached != null && CenterMath.equalsPacked(cached.packed, size)
            !unchanged
        } else true

        if (brushChanged) {
            // No shader is built for this sentinel size value
            if (size != 9205357640488583168L) {
                brush = brushValue
                shaderSize = CenterMath(size)
                shaderLazy = derivedStateOf(DeferredPaintAction(brushValue, size, 0))
            }
        }

        // This applies the cached shader and computes it now if it has not been read yet.
        delegate.setShader(shaderLazy?.value as Shader?)
        AppState2.applyAlpha(this, alpha)
    }

    fun setSolidColor(color: Long) {
        // 16L stands for "no color"
        if (color == 16L) return
        setColor(ColorFactory.toArgb(color))
        // On an Android Paint a shader overrides the color, so the cached shader is cleared to let
        // the flat color show.
        shaderLazy = null
        brush = null
        shaderSize = null
        setShader(null as Shader?)
    }

    fun setDrawStyle(styleValue: DrawStyle?) {
        if (styleValue == null) return
        if (this.drawStyle != styleValue) {
            this.drawStyle = styleValue
            // Fill maps straight onto the Android fill style, and a StrokeStyle pushes its width,
            // miter, join, cap and path effect through the delegate; any other style is only
            // recorded.
            if (styleValue == Fill) {
                setStyle(Paint.Style.FILL)
            } else if (styleValue is StrokeStyle) {
                delegate.setStyleType(1)
                val strokeValue = styleValue
                delegate.setStrokeWidth(strokeValue.width)
                delegate.nativePaint.setStrokeMiter(strokeValue.miter)
                delegate.setStrokeJoin(strokeValue.join)
                delegate.setStrokeCap(strokeValue.cap)
                delegate.setPathEffect(strokeValue.pathEffect)
            }
        }
    }

    fun setShadow(shadowValue: Shadow?) {
        if (shadowValue == null) return
        if (this.shadow != shadowValue) {
            this.shadow = shadowValue
            if (shadowValue == androidx.compose.ui.graphics.Shadow.None) {
                clearShadowLayer()
            } else {
                // A zero radius would make setShadowLayer remove the layer, so the smallest
                // positive float is used to keep a sharp shadow.
                setShadowLayer(
                    if (shadowValue.blurRadius == 0.0f) Float.MIN_VALUE else shadowValue.blurRadius,
                    Offset.xOf(shadowValue.offset),
                    Offset.yOf(shadowValue.offset),
                    ColorFactory.toArgb(shadowValue.color)
                )
            }
        }
    }

    fun setDecoration(decorationValue: TextDecoration?) {
        if (decorationValue == null) return
        if (this.decoration != decorationValue) {
            this.decoration = decorationValue
            // Bit 1 turns on underline, bit 2 strike-through
            isUnderlineText =
                (decorationValue.mask or 1) == decorationValue.mask
            isStrikeThruText =
                (decorationValue.mask or 2) == decorationValue.mask
        }
    }
}
