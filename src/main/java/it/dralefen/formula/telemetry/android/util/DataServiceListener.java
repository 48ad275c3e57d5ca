/*
 * Callback through which UdpServerService passes a numeric value and a text message to a bound
 * client.
 */
package it.dralefen.formula.telemetry.android.util;

public interface DataServiceListener {
    void onDataUpdated(int value, String message);
}
