/*
 * Background job that answers a block request with the block summaries for one download. It reuses
 * a digest cached under the block hash, or computes one from the download outside any lock. The
 * result is then applied under the dispatcher's lock, and only while the request's code is still
 * pending, so a request answered or withdrawn in the meantime gets nothing. On failure it releases
 * the session ticket and sends a coded error. On success it caches the digest, adds its items to
 * the reply JSON and sends the reply.
 */
package app.transfer;

import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class BlockSummaryFetchTask implements Runnable {

    public final CommandDispatcher owner;

    public final BlockRequest request;

    public final int sessionId;

    public final DownloadTask callback;

    public final String blockHash;

    public final JSONObject blockJson;

    public BlockSummaryFetchTask(CommandDispatcher commandDispatcher, BlockRequest request, int sessionId, DownloadTask callback, String blockHash, JSONObject blockJson) {
        this.owner = commandDispatcher;
        this.request = request;
        this.sessionId = sessionId;
        this.callback = callback;
        this.blockHash = blockHash;
        this.blockJson = blockJson;
    }

    @Override
    public final void run() {
        CommandDispatcher commandDispatcher = this.owner;
        CodedResult codedResult = this.request;
        int sessionId = this.sessionId;
        DownloadTask downloadTask = this.callback;
        String str = this.blockHash;
        JSONObject jSONObject = this.blockJson;
        // hash is the request's code: the key in pendingIds and the id that error replies carry.
        int hash = codedResult.code;
        CacheEntry cacheEntry = commandDispatcher.summaries.lookup(str);
        if (cacheEntry == null) {
            try {
                // DeferredAction2 kind 0 goes to computeDigest as its cancel check; it reports
                // true once the dispatcher is authenticated or closed, or the slot has left the
                // cache.
                DeferredAction2 cancelCheck = new DeferredAction2(commandDispatcher, sessionId, 0);
                cacheEntry = FileDigest.computeDigest(downloadTask.request, downloadTask.size, cancelCheck);
            } catch (Exception e) {
                // Any exception leaves cacheEntry null, and that is answered below with a 'yok'
                // error.
                cacheEntry = null;
            }
        }
        synchronized (commandDispatcher) {
            // remove returns null when this code was already handled, so each pending code gets at
            // most one reply.
            if (commandDispatcher.pendingIds.remove(Integer.valueOf(hash)) != null) {
                TimedLruCache slots = commandDispatcher.slots;
                commandDispatcher.environment.getClass();
                // The slot is unpinned with the current time on every path past this check, before
                // any outcome is chosen.
                slots.unpin(sessionId, System.currentTimeMillis());
                if (commandDispatcher.authenticated || commandDispatcher.closed) {
                    return;
                }
                TimedLruCache slots2 = commandDispatcher.slots;
                boolean containsKey;
                // The slot map is read under its own lock, nested inside the dispatcher lock:
                // dispatcher first, then slots.
                synchronized (slots2) {
                    containsKey = ((LinkedHashMap) slots2.entries).containsKey(sessionId);
                }
                if (!containsKey) {
                    commandDispatcher.sendError(hash, "yok");
                    return;
                }
                // A failed digest releases the ticket before it replies 'yok'.
                if (cacheEntry == null) {
                    commandDispatcher.releaseTicket(sessionId);
                    commandDispatcher.sendError(hash, "yok");
                    return;
                }
                // A digest whose key differs from the download's checksum is answered 'kopya' and
                // never cached.
                if (!cacheEntry.key.equals(downloadTask.checksum)) {
                    commandDispatcher.releaseTicket(sessionId);
                    commandDispatcher.sendError(hash, "kopya");
                    return;
                }
                UsageLog summaries = commandDispatcher.summaries;
                // Only a digest that matched the checksum is stored, so later tasks for the same
                // block hash skip computing it.
                synchronized (summaries) {
                    ((LruCache2) summaries.storage).put(str, cacheEntry);
                }
                try {
                    jSONObject.put("blokOzetleri", new JSONArray(cacheEntry.items));
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
                // If the send fails, the slot is removed outright rather than left unpinned.
                if (!commandDispatcher.send(jSONObject)) {
                    commandDispatcher.slots.remove2(sessionId);
                }
            }
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
