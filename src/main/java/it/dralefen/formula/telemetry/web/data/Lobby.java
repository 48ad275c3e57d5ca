/*
 * Contract for objects that expose lobby state as a LobbyJson.
 */
package it.dralefen.formula.telemetry.web.data;

import it.dralefen.formula.telemetry.web.json.LobbyJson;

public interface Lobby {
    LobbyJson getLobbyData();
}
