package app.automation

/**
 * Otomasyon sinyal akisini surekli toplar. Akis hic tamamlanmadigi icin
 * bu cagri donmez.
 */
internal suspend fun refreshSignalJob(): Nothing = AppRepository.automations.collect(ListConsumer.INSTANCE)
