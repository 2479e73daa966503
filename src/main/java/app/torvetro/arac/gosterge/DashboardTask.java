/*
 * Holds the arguments for one dashboard job and, when calis runs, passes them to either
 * GostergeMain.runMirrorTask or GostergeMain.runLaunchTask, depending on which constructor built
 * the task. All fields are final, so a queued task runs later with exactly the values it was
 * given.
 */
package app.torvetro.arac.gosterge;

/** Türüne göre iki kadran işinden birini çalıştıran görev. */
public final class DashboardTask implements GostergeMain.KadranIs {
	public final int kind;
	public final long sessionId;
	public final int priority;
	public final String packageName;
	public final long timestamp;
	public final int order;
	public final String uri;

	/**
	 * With priority before timestamp, this overload marks the task as a launch job (kind 1).
	 */
	public DashboardTask(long sessionId, int priority, String packageName, long timestamp,
			int order, String uri) {
		this.kind = 1;
		this.sessionId = sessionId;
		this.priority = priority;
		this.packageName = packageName;
		this.timestamp = timestamp;
		this.order = order;
		this.uri = uri;
	}

	/**
	 * With timestamp second, this overload marks a mirror job (kind 0). The two constructors
	 * differ only in argument order, so callers must pass the values in the order of the job they
	 * want.
	 */
	public DashboardTask(long sessionId, long timestamp, int priority, String packageName, int order, String uri) {
		this.kind = 0;
		this.sessionId = sessionId;
		this.timestamp = timestamp;
		this.priority = priority;
		this.packageName = packageName;
		this.order = order;
		this.uri = uri;
	}

	@Override
	public final void calis() throws java.io.IOException, InterruptedException {
		switch (kind) {
		case 0:
			GostergeMain.runMirrorTask(sessionId, priority, packageName, timestamp, order, uri);
			return;
		default:
			GostergeMain.runLaunchTask(sessionId, priority, packageName, timestamp, order, uri);
			return;
		}
	}
}
