/*
 * Resolves keys to RequestOptions and formats or computes values from a VehicleState.
 */
package app.transfer;

public interface StreamResolver {
   RequestOptions resolve(String key);

   String name();

   String format(VehicleState state);

   long compute(VehicleState state, long value);
}
