// Stands in for Firebase Instance ID: makes a random token on this machine, keeps it until deleteInstanceId, and hands it out directly or through a completed Task.
package com.google.firebase.iid;

import android.util.Base64;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.security.SecureRandom;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();
    private static final SecureRandom RANDOM = new SecureRandom();

    private String token;

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** The current token, made now if there is none. */
    public synchronized String getToken() {
        if (token == null) {
            token = randomPart(8) + ":" + randomPart(105);
        }
        return token;
    }

    public Task<InstanceIdResult> getInstanceId() {
        final String current = getToken();
        return Tasks.<InstanceIdResult>forResult(() -> current);
    }

    /** Forgets the token; the next request makes a new one. */
    public synchronized void deleteInstanceId() {
        token = null;
    }

    private static String randomPart(int bytes) {
        byte[] data = new byte[bytes];
        RANDOM.nextBytes(data);
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
