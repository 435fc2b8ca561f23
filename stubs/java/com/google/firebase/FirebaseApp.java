/*
 * Stand-in for the push service's app entry point, which no registry here serves: initialising
 * only hands back an app object; nothing is contacted.
 */
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
