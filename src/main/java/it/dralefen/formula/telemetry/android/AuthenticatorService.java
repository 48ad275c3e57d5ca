/*
 * Each bind request to this service creates a new Authenticator with the service as its context
 * and returns that object's binder.
 */
package it.dralefen.formula.telemetry.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Hands the system the Authenticator of the account type formula_league.eu.
 */
public class AuthenticatorService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new Authenticator(this).getIBinder();
    }
}
