package app.automation

/**
 * Always returns true once v() returns; any failure reaches the caller only as a thrown exception.
 */
class ServiceCallAction(private val service: Y3.e0_2) {
    suspend operator fun invoke(): Boolean {
        service.v()
        return true
    }
}
