package app.telemetry

import org.json.JSONObject

/** Bir paket yükleme adımının sonucu: gönderilecek parça, bekleme ya da paket yok. */
sealed class PacketStep

class PacketChunk(val packetId: String, val data: String, val index: Int, val count: Int, val size: Int) : PacketStep() {
    fun toJson(): JSONObject =
        JSONObject().put("kod", packetId).put("parca", index).put("toplam", count).put("veri", data).put("satir", size)
}

class PacketWait(val reason: String) : PacketStep()

object NoPacket : PacketStep()
