package app.transfer;

import java.nio.ByteBuffer;

import livekit.org.webrtc.DataChannel;

public final class DataChannelSender {
    public final WebRtcSession channelHolder;

    public DataChannelSender(WebRtcSession rtcSession) {
        this.channelHolder = rtcSession;
    }

    /**
     * Returns false and sends nothing unless the channel exists and is OPEN; the buffer is marked
     * as binary.
     */
    public final boolean sendBytes(byte[] bytes) {
        DataChannel dataChannel = this.channelHolder.dataChannel;
        if (dataChannel != null && dataChannel.state() == DataChannel.State.OPEN) {
            return dataChannel.send(new DataChannel.Buffer(ByteBuffer.wrap(bytes), true));
        }
        return false;
    }
}
