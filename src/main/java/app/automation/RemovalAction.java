package app.automation;


/** Results of {@link RequestSender#nextAction} that remove the record, with or without notifying. */
public class RemovalAction {
    /**
     * ItemExpiryProcessor compares results against these two instances. Any other result must be a
     * RetryRecord.
     */
    public static final RemovalAction remove = new RemovalAction();
    public static final RemovalAction removeNotify = new RemovalAction();
}
