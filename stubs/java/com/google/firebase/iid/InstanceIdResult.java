// Stand-in for com.google.firebase:firebase-iid 17.x (InstanceIdResult); the served 19.x+ needs AndroidX.
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}
