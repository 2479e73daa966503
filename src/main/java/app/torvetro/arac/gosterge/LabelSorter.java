package app.torvetro.arac.gosterge;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * BluetoothConnectionTracker's receiver: records when a device's link comes up (lastSeen) and
 * forgets it when it goes down, under the tracker's lock. Like BluetoothServiceListener, it acts
 * only while the tracker is started on the same generation.
 */
public final class LabelSorter extends BroadcastReceiver {
    public final BluetoothConnectionTracker tracker;
    public final long generation;

    public LabelSorter(BluetoothConnectionTracker tracker, long generation) {
        this.tracker = tracker;
        this.generation = generation;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action == null) return;
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        synchronized (this.tracker) {
            if (!this.tracker.started || this.generation != this.tracker.generation) return;
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                // The adapter going off drops every link.
                if (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR) != BluetoothAdapter.STATE_ON) {
                    this.tracker.lastSeen.clear();
                    this.tracker.connectedSince.clear();
                }
            } else if (device != null) {
                String address = device.getAddress();
                boolean up;
                if (action.equals(BluetoothDevice.ACTION_ACL_CONNECTED)) {
                    up = true;
                } else if (action.equals(BluetoothDevice.ACTION_ACL_DISCONNECTED)) {
                    up = false;
                } else if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                    up = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_NONE) == BluetoothDevice.BOND_BONDED
                            && this.tracker.lastSeen.containsKey(address);
                } else {
                    // Profile and OEM connection broadcasts carry the new state in EXTRA_STATE (2: connected).
                    up = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE,
                            intent.getIntExtra("android.bluetooth.profile.extra.STATE", 2)) == 2;
                }
                if (up) {
                    if (!this.tracker.lastSeen.containsKey(address)) this.tracker.lastSeen.put(address, SystemClock.elapsedRealtime());
                } else {
                    this.tracker.lastSeen.remove(address);
                    this.tracker.connectedSince.remove(address);
                }
            }
            this.tracker.changeCount++;
            this.tracker.version++;
        }
    }
}
