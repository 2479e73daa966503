package app.climate.ui

class AnimatedProgressJob(
    private val animatable: m.e_2
) : suspend (Y3.z_2) -> Unit {

    override suspend fun invoke(scope: Y3.z_2) {
        // Reset to 0, then animate to 144 over 3600 ms.
        this.animatable.e(0.0f)
        // 3600 ms over 144 units averages 25 ms per unit.
        val spec = m.f_2.n(3600, 0, m.C_2.c, 2)
        m.e_2.c(this.animatable, 144.0f, spec, null, 12)
    }
}
