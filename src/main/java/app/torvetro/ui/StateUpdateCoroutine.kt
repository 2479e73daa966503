/*
 * Copies the section apps and protected packages into ProjectionManager, and recomputes its layout
 * only when either of them differs by equals from what it already holds.
 */
package app.torvetro.ui

import app.torvetro.arac.gosterge.ProjectionManager

/** Listeler değiştiyse yöneticiye yazar ve yerleşimi yeniden hesaplatır. */
suspend fun stateUpdateCoroutine(items: ArrayList<*>, keys: Set<*>) {
    if (items != ProjectionManager.sectionApps || keys != ProjectionManager.protectedPackages) {
        ProjectionManager.sectionApps = items
        ProjectionManager.protectedPackages = keys
        ProjectionManager.recomputeLayout()
    }
}
