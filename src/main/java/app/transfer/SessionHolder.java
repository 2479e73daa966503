/*
 * Holds a reference to a ConnectionManager passed at construction.
 */
package app.transfer;

import app.display.DisplayJob;

public final class SessionHolder {
   public final ConnectionManager session;

   public SessionHolder(ConnectionManager session, DisplayJob job) {
      this.session = session;
   }
}
