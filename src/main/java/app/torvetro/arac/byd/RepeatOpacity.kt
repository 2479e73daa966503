package app.torvetro.arac.byd

/**
 * Opacity of the copy at [index] of a repeated dial element: each copy changes the [base] opacity
 * by [step] ("opacity_step", -1..1), scaled by the element's [alpha].
 */
fun repeatOpacity(step: Float, index: Float, base: Float, alpha: Float): Float = (base + step * index) * alpha
