/*
 * Holds a single immutable name string.
 */
package app.transfer;

import app.logging.DashboardUtils;

public final class NamedError {
   public final String name;

   public NamedError(String name) {
      this.name = name;
   }
}
