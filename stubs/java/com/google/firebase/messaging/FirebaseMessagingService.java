// Stand-in for com.google.firebase:firebase-messaging 17.x (FirebaseMessagingService); the served
// 20.x+ needs AndroidX. A plain Service: nothing connects to a push server, so onMessageReceived is
// called by whoever delivers a message (the platform intent in the real library, or a test).
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /** Called for each incoming message; subclasses override it. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }
}
