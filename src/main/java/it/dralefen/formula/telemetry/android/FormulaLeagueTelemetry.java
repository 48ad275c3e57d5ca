/*
 * Stores the application context in a static field when the app starts, so static code can reach
 * it through getAppContext.
 */
package it.dralefen.formula.telemetry.android;

import android.app.Application;
import android.content.Context;

/**
 * The application. Keeps its context for the classes that have none of their own
 * (PackageManager, ExportService).
 */
public class FormulaLeagueTelemetry extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static Context getAppContext() {
        return context;
    }
}
