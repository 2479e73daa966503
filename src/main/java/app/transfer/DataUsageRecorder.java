/*
 * Callback that charges a byte count, passed in as a Long, to the dispatcher's running byte
 * counter and to its daily quota stamped with the current time. Kind 0 stops there and returns
 * Unit. Any other kind also stores the time in startedAt under the dispatcher's lock and returns
 * the result of reserveBudget(0, false).
 */
package app.transfer;

public final class DataUsageRecorder implements kotlin.jvm.functions.Function1<Object, Object> {

    public final int kind;

    public final CommandDispatcher owner;

    public DataUsageRecorder(CommandDispatcher commandDispatcher, int kind) {
        this.kind = kind;
        this.owner = commandDispatcher;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                CommandDispatcher commandDispatcher = this.owner;
                // The argument must be a Long; a null or any other type fails when it is unboxed.
                long longValue = (Long) obj;
                commandDispatcher.byteCounter.addAndGet(longValue);
                // environment.getClass() only null-checks the environment before the clock is
                // read.
                commandDispatcher.environment.getClass();
                long currentTimeMillis = System.currentTimeMillis();
                commandDispatcher.budget.recordBytes(currentTimeMillis, longValue);
                return kotlin.Unit.INSTANCE;
            default:
                long bytes = (Long) obj;
                CommandDispatcher commandDispatcher2 = this.owner;
                commandDispatcher2.byteCounter.addAndGet(bytes);
                DailyQuota dailyQuota = commandDispatcher2.budget;
                commandDispatcher2.environment.getClass();
                dailyQuota.recordBytes(System.currentTimeMillis(), bytes);
                synchronized (commandDispatcher2) {
                    commandDispatcher2.environment.getClass();
                    commandDispatcher2.startedAt = System.currentTimeMillis();
                }
                return commandDispatcher2.reserveBudget(0L, false);
        }
    }
}
