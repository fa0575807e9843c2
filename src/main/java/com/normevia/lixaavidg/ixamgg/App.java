/*
 * Stores the Application as a static context and starts LitePal when the process starts.
 */
package com.normevia.lixaavidg.ixamgg;

import android.app.Application;
import android.content.Context;

import org.litepal.LitePal;

public class App extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before LitePal starts; getContext returns null until this onCreate has run.
        context = this;
        LitePal.initialize(this);
    }

    public static Context getContext() {
        return context;
    }
}
