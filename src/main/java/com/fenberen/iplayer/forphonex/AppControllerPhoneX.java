package com.fenberen.iplayer.forphonex;

import android.app.Application;
import android.content.Context;

/**
 * The application; it keeps its own context in a static field so classes without a context of
 * their own (fonts, preference managers) can reach the assets and preferences.
 */
public class AppControllerPhoneX extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any activity starts, so the font class can load its typefaces.
        context = getApplicationContext();
    }

    /**
     * Null until onCreate runs, so anything that reads it earlier, such as a static initializer,
     * gets null.
     */
    public static Context getContext() {
        return context;
    }
}
