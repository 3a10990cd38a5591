// Stand-in for the Tencent IM SDK's NetworkInfoCenter (com.tencent.imsdk.common): watches the device's connectivity and
// tells the listener about each change.
package com.tencent.imsdk.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkAddress;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import java.net.Inet4Address;
import java.util.Collections;

public class NetworkInfoCenter {
    private static final int IP_TYPE_NONE = 0;
    private static final int IP_TYPE_V4 = 1;
    private static final int IP_TYPE_V6 = 2;

    public interface INetworkChangeListener {
        /** networkType: ConnectivityManager.TYPE_* of the active network, -1 without one. */
        void onNetworkChange(boolean connected, int networkType, int ipType, String networkID);
    }

    private static final NetworkInfoCenter instance = new NetworkInfoCenter();
    private BroadcastReceiver receiver;

    public static NetworkInfoCenter getInstance() {
        return instance;
    }

    public void init(Context context, final INetworkChangeListener listener) {
        final Context appContext = context.getApplicationContext();
        if (receiver != null) {
            try {
                appContext.unregisterReceiver(receiver);
            } catch (IllegalArgumentException gone) {
                // registered with an application that no longer exists
            }
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                ConnectivityManager manager = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo info = manager.getActiveNetworkInfo();
                Network network = manager.getActiveNetwork();
                int ipType = IP_TYPE_NONE;
                LinkProperties link = network == null ? null : manager.getLinkProperties(network);
                for (LinkAddress address : link == null ? Collections.<LinkAddress>emptyList()
                        : link.getLinkAddresses()) {
                    // both kinds: 3
                    ipType |= address.getAddress() instanceof Inet4Address ? IP_TYPE_V4 : IP_TYPE_V6;
                }
                listener.onNetworkChange(info != null && info.isConnected(), info == null ? -1 : info.getType(),
                        ipType, network == null ? "" : network.toString());
            }
        };
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            appContext.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            appContext.registerReceiver(receiver, filter);
        }
    }
}
