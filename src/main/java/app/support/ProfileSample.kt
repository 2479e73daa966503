package app.support

/** Bir performans örneği: duvar saati, süreç CPU tıkları, iş parçacığı başına tıklar ve G/Ç baytları. */
data class ProfileSample(
    val wallMs: Long,
    val cpuTicks: Long,
    val threadStats: Map<String, Long>,
    val writeBytes: Long,
    val readBytes: Long,
)
