package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for Firebase's FirebaseMessagingService, which no Maven registry serves and which needs
 * Google Play services and Google's servers: a plain Service; whoever plays Google's part hands a
 * RemoteMessage to onMessageReceived.
 */
public class FirebaseMessagingService extends Service {

    /**
     * Called with each message received; the app overrides it.
     */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
