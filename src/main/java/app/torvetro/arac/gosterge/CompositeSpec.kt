package app.torvetro.arac.gosterge

/**
 * A mirror column of the cluster composition as its callers read it: the fixed [width] the column is measured at
 * (DeferredAction) and the [state] a MirrorView made for it keeps ([MirrorView.setState], GaugeCallback).
 */
data class CompositeSpec(val width: Int, val state: Any? = null)
