package app.torvetro.arac.gosterge;

/** Belirli bir ekran oturumu hâlâ etkin sahipliğe sahip mi bakıyor. */
public final class SessionMatcher implements java.util.function.BooleanSupplier {
	public final int mode;
	public final long sessionId;
	public final SystemBridge.UsageLog state;

	public SessionMatcher(long sessionId, SystemBridge.UsageLog state, int mode) {
		this.mode = mode;
		this.sessionId = sessionId;
		this.state = state;
	}

	@Override
	public final boolean getAsBoolean() {
		// True only while AppInstallChecker is active, its generation equals sessionId and the
		// lease belongs to state.size. Every mode runs the same check.
		switch (mode) {
		case 0:
			return AppInstallChecker.active && AppInstallChecker.generation == sessionId
					&& AppInstallChecker.isLeaseOwnedBy(state.size);
		default:
			return AppInstallChecker.active && AppInstallChecker.generation == sessionId
					&& AppInstallChecker.isLeaseOwnedBy(state.size);
		}
	}
}
