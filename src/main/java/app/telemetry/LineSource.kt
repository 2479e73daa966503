package app.telemetry

/** Özet döngüsünün her turda anlık görüntüsünü aldığı kaynak; kapanışta kapatılır. */
interface LineSource {
    fun snapshot()
    fun close()
}
