// Stand-in for the Firebase core SDK (not served here): only the members the app calls.
// initializeApp registers one local app per process; nothing is contacted.
package com.google.firebase;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class FirebaseApp {
    private static final List<FirebaseApp> apps = new ArrayList<>();

    private final Context applicationContext;

    private FirebaseApp(Context applicationContext) {
        this.applicationContext = applicationContext;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        // This stub always creates the app. Firebase returns null here when no options resource is
        // found.
        if (apps.isEmpty()) {
            apps.add(new FirebaseApp(context.getApplicationContext()));
        }
        return apps.get(0);
    }

    public static synchronized FirebaseApp getInstance() {
        if (apps.isEmpty()) {
            throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
        }
        return apps.get(0);
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public static synchronized List<FirebaseApp> getApps(Context context) {
        return new ArrayList<>(apps);
    }
}
