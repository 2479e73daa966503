/*
 * Mutable holder for a KadranHizmeti service with bound and pending flags.
 */
package app.dashboard;

import app.torvetro.arac.kadran.KadranHizmeti;

public final class KadranSession {
    public boolean bound;
    public boolean pending;
    public KadranHizmeti service;
}
