/*
 * Lets other code read the home screen's live and report checkboxes, switch its controls between
 * running and stopped states, and toggle its blinking data indicators.
 */
package it.dralefen.formula.telemetry.android.ui.home;

public interface HomeListener {
    public boolean checkLiveTelemetry();

    public boolean saveReportTelemetry();

    public void UpdateStartButton();

    public void UpdateStopButton();

    public void checkDataTelemetryReceived(boolean enable);

    public void checkDataTelemetryLiveSender(boolean enable);
}
