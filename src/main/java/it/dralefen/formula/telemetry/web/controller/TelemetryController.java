/*
 * Holds process-wide static state shared between classes. SendJobService.sendLive reads current
 * and returns early while it is null; the other fields are only declared and initialized here.
 */
package it.dralefen.formula.telemetry.web.controller;

import it.dralefen.formula.telemetry.web.data.Lobby;
import it.dralefen.formula.telemetry.web.data.Telemetry;

import java.util.ArrayList;
import java.util.List;

public class TelemetryController {

    public static Telemetry current;
    public static Lobby lobby;
    public static List<String> message = new ArrayList<>();
    public static boolean sessionStarted = false;
    public static boolean resultRetrieved = false;
    public static long lastSend = 0;

}
