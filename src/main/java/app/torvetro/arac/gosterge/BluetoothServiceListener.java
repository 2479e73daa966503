/*
 * Receives profile proxies requested by BluetoothConnectionTracker.start2 and stores them in the
 * tracker's profiles map under the tracker lock. Each listener is tied to the generation it was
 * created for. A proxy arriving after the tracker has stopped or restarted is closed at once
 * instead of stored, and a disconnect from an older generation is ignored. Each stored or removed
 * proxy increments changeCount.
 */
package app.torvetro.arac.gosterge;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;

public final class BluetoothServiceListener implements BluetoothProfile.ServiceListener { public final BluetoothConnectionTracker tracker; public final long generation; public BluetoothServiceListener(BluetoothConnectionTracker tracker, long generation) { this.tracker = tracker; this.generation = generation; } @Override public final void onServiceConnected(int profile, BluetoothProfile bluetoothProfile) { synchronized (this.tracker) { if (!this.tracker.started || this.generation != this.tracker.generation) { closeUnusedProxy(profile, bluetoothProfile); return; } this.tracker.profiles.put(profile, bluetoothProfile); this.tracker.changeCount++; }  } private static void closeUnusedProxy(int profile, BluetoothProfile proxy) { BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter(); if (adapter != null) try { adapter.closeProfileProxy(profile, proxy); } catch (Exception unused) {} }
    @Override
    public final void onServiceDisconnected(int profile) {
        synchronized (this.tracker) {
            if (this.generation == this.tracker.generation) {
                this.tracker.profiles.remove(profile);
                this.tracker.changeCount++;
            }
        }
    }
}
