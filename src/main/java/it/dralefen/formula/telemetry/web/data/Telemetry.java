/*
 * Exposes a telemetry session as JSON views (overall, events, a qualifying session chosen by id,
 * and the race) plus its session id.
 */
package it.dralefen.formula.telemetry.web.data;

import it.dralefen.formula.telemetry.web.json.EventJson;
import it.dralefen.formula.telemetry.web.json.SessionJson;

import java.math.BigInteger;

public interface Telemetry {

    SessionJson getSessionData();
    EventJson getSessionEventData();
    SessionJson getSessionQualifyData(String qualifyId);
    SessionJson getSessionRaceData();

    BigInteger getSessionId();

}
