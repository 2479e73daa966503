/*
 * Answers, each time it is polled, whether AdasBoxController is still active, its generation still
 * equals the stored session id, and its lease is owned by the value in state.size.
 */
package app.torvetro.arac.gosterge;

/** Belirli bir ekran oturumu hâlâ etkin sahipliğe sahip mi bakıyor. */
public final class SessionMatcher implements java.util.function.BooleanSupplier {
	public final int mode;
	public final long sessionId;
	public final app.transfer.UsageLog state;

	public SessionMatcher(long sessionId, app.transfer.UsageLog state, int mode) {
		this.mode = mode;
		this.sessionId = sessionId;
		this.state = state;
	}

	@Override
	public final boolean getAsBoolean() {
		switch (mode) {
		case 0:
			// Read live on each call, so the answer turns false as soon as the generation moves on
			// or the lease passes elsewhere.
			return AdasBoxController.active && AdasBoxController.generation == sessionId
					&& AdasBoxController.isLeaseOwnedBy(state.size);
		default:
			return AdasBoxController.active && AdasBoxController.generation == sessionId
					&& AdasBoxController.isLeaseOwnedBy(state.size);
		}
	}
}
