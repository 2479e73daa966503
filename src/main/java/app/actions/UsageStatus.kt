package app.actions

/**
 * SIM veri kullanımının son durumu: kullanım izni, cihaz ve uygulama baytları, operatör paketi ve
 * BYD bant takılması ölçümü. Kayıt biçimi VeriKullanimi.usageStatusToJson / loadUsageStatus'tadır.
 */
data class UsageStatus(
    val permission: String? = null,
    val usageMs: Long = 0L,
    val todayBytes: Long? = null,
    val monthBytes: Long? = null,
    val apps: List<AppInfo> = emptyList(),
    val packageReadMs: Long = 0L,
    val pkg: DataPacket? = null,
    val packageErrorMs: Long = 0L,
    val packageError: String? = null,
    val stallMs: Long = 0L,
    val bydThrottling: Boolean? = null,
)
