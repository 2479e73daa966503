/*
 * Callback that receives two int values in one call; BydLightListener holds one.
 */
package app.torvetro.arac.gosterge;

public interface IntPairListener { void onResult(int first, int second); }
