/*
 * Tracks device connectivity as a NetworkState published through an RxJava BehaviorSubject, seeded
 * with OFFLINE and set once at construction from the active network. The public networkRequest and
 * networkCallback are not registered here; once a caller registers them with ConnectivityManager,
 * the callback feeds updateNetwork, which maps a network's transport capabilities to WIFI, MOBILE
 * or OFFLINE. init must run before get returns a receiver, and until then the static offline
 * reports true. updateNetwork and onLost read MxApp.context, so that context must be set before
 * callbacks arrive.
 */
package com.ralvomex.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.NetworkRequest;
import android.os.Build;

import com.ralvomex.MxApp;
import com.ralvomex.managers.AccountManager;
import com.ralvomex.managers.LoginState;
import com.ralvomex.managers.UserData;

import io.reactivex.subjects.BehaviorSubject;

public class NetworkStateReceiver {
    /**
     * A BehaviorSubject replays its latest state to each new subscriber, so getValue always has a
     * value. The OFFLINE default stays if the constructor's update finds no manager or, on M and
     * above, no active network.
     */
    public BehaviorSubject<NetworkState> rxState = BehaviorSubject.createDefault(NetworkState.OFFLINE);

    /**
     * Set only by init and null until then, which offline treats as offline.
     */
    public static NetworkStateReceiver instance;

    public NetworkStateReceiver(Context context) {
        update(context);
    }

    public static NetworkStateReceiver get() {
        return instance;
    }

    public static void init(Context context) {
        instance = new NetworkStateReceiver(context);
    }

    // A login that failed on the network also counts as offline.
    public static boolean offline() {
        if (null == instance) {
            return true;
        }

        // This check runs before rxState is read, so it overrides a WIFI or MOBILE state.
        UserData data = AccountManager.Companion.get().getUserData().getValue();
        if (data != null && data.getLoginState() == LoginState.NETWORK_ERROR) {
            return true;
        }

        return instance.rxState.getValue().offline();
    }

    /**
     * Matches networks with either WiFi or cellular transport, because added transport types are
     * alternatives.
     */
    public NetworkRequest networkRequest = new NetworkRequest.Builder()
            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
            .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
            .build();

    public ConnectivityManager.NetworkCallback networkCallback = new ConnectivityManager.NetworkCallback() {

        @Override
        public void onAvailable(Network network) {
            super.onAvailable(network);
            // Reads the capabilities of the network that just arrived rather than the active one,
            // so the last network to become available sets the state.
            updateNetwork(network);
        }

        @Override
        public void onLost(Network network) {
            super.onLost(network);
            // Another network that is still active takes over; OFFLINE only when none remains.
            ConnectivityManager manager = (ConnectivityManager) MxApp.context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // getActiveNetwork needs API 23 (M). Below that level, the whole state is recomputed
            // through the legacy NetworkInfo path in update.
            if (manager != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Network active = manager.getActiveNetwork();
                // If the lost network is itself the active one, or there is none, control falls
                // through to OFFLINE. For example, losing WiFi while cellular stays active gives
                // MOBILE.
                if (active != null && !active.equals(network)) {
                    updateNetwork(active);
                    return;
                }
            } else if (manager != null) {
                update(MxApp.context);
                return;
            }
            rxState.onNext(NetworkState.OFFLINE);
        }

        @Override
        public void onUnavailable() {
            super.onUnavailable();
            // A request that finds no matching network is handled the same as a loss.
            rxState.onNext(NetworkState.OFFLINE);
        }
    };

    /**
     * On M and above, a missing active network emits nothing and leaves the previous state. Older
     * versions emit OFFLINE instead.
     */
    private void update(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = manager.getActiveNetwork();
            if (network == null) {
                return;
            }

            updateNetwork(network);
        } else {
            @SuppressWarnings("deprecation")
            NetworkInfo info = manager.getActiveNetworkInfo();
            // Any active legacy type other than WiFi, not only mobile, maps to MOBILE.
            if (info != null && info.getType() == ConnectivityManager.TYPE_WIFI) {
                rxState.onNext(NetworkState.WIFI);
            } else if (info != null) {
                rxState.onNext(NetworkState.MOBILE);
            } else {
                rxState.onNext(NetworkState.OFFLINE);
            }
        }
    }

    /**
     * WiFi is checked first, so a network that reports both transports becomes WIFI. A null
     * manager or null capabilities, for example for a network that is already gone, leaves the
     * state unchanged.
     */
    private void updateNetwork(Network network) {
        ConnectivityManager manager = (ConnectivityManager) MxApp.context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return;
        }

        NetworkCapabilities capabilities = manager.getNetworkCapabilities(network);
        if (capabilities == null) {
            return;
        }

        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
            rxState.onNext(NetworkState.WIFI);
        } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
            rxState.onNext(NetworkState.MOBILE);
        } else {
            // Any other transport counts as OFFLINE here.
            rxState.onNext(NetworkState.OFFLINE);
        }
    }
}
