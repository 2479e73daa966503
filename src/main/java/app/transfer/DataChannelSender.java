package app.transfer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.LinkedHashMap;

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

    // Second form: a session's bulk sender on the "veri" channel (CommandDispatcher.sender).
    // STAND-IN framing: the phone side of this channel is shown nowhere in the tree. Each binary
    // message is [request id: int32][file position: int64][up to CHUNK bytes], big-endian; a
    // transfer ends with its last chunk, then its completion runs (null, or the read error). At
    // most WINDOW bytes are left buffered in the channel (the hello's "pencereBayt").
    public static final int CHUNK = 16384;

    public static final long WINDOW = 1048576L;

    public DataChannel channel;

    public kotlin.jvm.functions.Function0 clock;

    public kotlin.jvm.functions.Function1 onBytes;

    private final LinkedHashMap<Integer, Transfer> transfers = new LinkedHashMap<>();

    public DataChannelSender(DataChannel channel, kotlin.jvm.functions.Function0 clock, kotlin.jvm.functions.Function1 onBytes) {
        this.channelHolder = null;
        this.channel = channel;
        this.clock = clock;
        this.onBytes = onBytes;
    }

    public final synchronized boolean isActive(int id) {
        return this.transfers.containsKey(id);
    }

    /** Queues the bytes of [source] from [offset] under request [id] and starts sending. */
    public final void start(int id, TransferSource source, long offset, kotlin.jvm.functions.Function1 done) {
        synchronized (this) {
            this.transfers.put(id, new Transfer(id, source, offset, done));
        }
        schedule();
    }

    /** Drops request [id]; nothing more is sent for it and its completion does not run. */
    public final synchronized void cancel(int id) {
        this.transfers.remove(id);
    }

    /** Sends chunks, oldest transfer first, while the channel is open and under the window. */
    public final void schedule() {
        while (true) {
            Transfer transfer;
            byte[] frame;
            boolean last;
            Throwable failure = null;
            synchronized (this) {
                DataChannel dataChannel = this.channel;
                if (dataChannel == null || dataChannel.state() != DataChannel.State.OPEN || dataChannel.bufferedAmount() >= WINDOW) {
                    return;
                }
                Iterator<Transfer> iterator = this.transfers.values().iterator();
                if (!iterator.hasNext()) {
                    return;
                }
                transfer = iterator.next();
                int length = (int) Math.min((long) CHUNK, transfer.source.getEnd() - transfer.position);
                byte[] payload;
                try {
                    payload = length > 0 ? transfer.source.read(transfer.position, length) : new byte[0];
                } catch (Exception e) {
                    // A read error (the file went away or shrank) ends the transfer.
                    payload = null;
                    failure = e;
                }
                if (payload == null) {
                    this.transfers.remove(transfer.id);
                    frame = null;
                    last = true;
                } else {
                    ByteBuffer buffer = ByteBuffer.allocate(12 + payload.length);
                    buffer.putInt(transfer.id).putLong(transfer.position).put(payload);
                    frame = buffer.array();
                    transfer.position += payload.length;
                    last = transfer.position >= transfer.source.getEnd();
                    if (last) {
                        this.transfers.remove(transfer.id);
                    }
                }
            }
            if (frame != null) {
                if (!this.channel.send(new DataChannel.Buffer(ByteBuffer.wrap(frame), true))) {
                    synchronized (this) {
                        this.transfers.remove(transfer.id);
                    }
                    failure = new IOException("gonderilemedi");
                    last = true;
                } else {
                    this.onBytes.invoke(Long.valueOf(frame.length - 12));
                }
            }
            if (last) {
                transfer.done.invoke(failure);
            }
        }
    }

    /** One queued transfer: the next file position to send. */
    private static final class Transfer {
        final int id;
        final TransferSource source;
        final kotlin.jvm.functions.Function1 done;
        long position;

        Transfer(int id, TransferSource source, long position, kotlin.jvm.functions.Function1 done) {
            this.id = id;
            this.source = source;
            this.position = position;
            this.done = done;
        }
    }
}
