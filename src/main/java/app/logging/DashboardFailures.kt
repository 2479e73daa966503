@file:JvmMultifileClass
@file:JvmName("DashboardUtils")

package app.logging

import app.util.KotlinUtils

// Java callers' DashboardUtils.throwIfFailure / wrapFailure: kotlin.Result's throwOnFailure and
// createFailure. This part stands for the DashboardUtils object's members while DashboardUtils.kt
// is out of the build (both compile to app.logging.DashboardUtils).

fun throwIfFailure(result: Any?) {
    KotlinUtils.throwOnFailure(result)
}

fun wrapFailure(exception: Throwable): Any = KotlinUtils.createFailure(exception)
