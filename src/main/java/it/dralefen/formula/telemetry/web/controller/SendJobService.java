/*
 * Pushes live timing data to a remote HTTP endpoint through Retrofit, reading the shared state in
 * TelemetryController and the credentials in TelemetryActivity. sendLive takes
 * TelemetryController.current and copies its session-level fields into a RequestLiveJson. For a
 * qualifying or race session it also turns each counted driver into a positional string array.
 * sendReport wraps a caller-supplied lap list into a RequestReportJson. Both methods do nothing
 * unless liveCheck is true and stamp the request with the static idEvent. Each enqueues its call
 * asynchronously and discards the response, any failure and any exception thrown while building
 * the request.
 */
package it.dralefen.formula.telemetry.web.controller;

import com.google.gson.JsonObject;

import it.dralefen.formula.telemetry.android.TelemetryActivity;
import it.dralefen.formula.telemetry.android.util.IRetrofit;
import it.dralefen.formula.telemetry.android.util.RestEngine;
import it.dralefen.formula.telemetry.web.data.Telemetry;
import it.dralefen.formula.telemetry.web.json.DriverJson;
import it.dralefen.formula.telemetry.web.json.RequestLiveJson;
import it.dralefen.formula.telemetry.web.json.RequestReportJson;
import it.dralefen.formula.telemetry.web.json.SessionJson;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SendJobService{

    private static final String TAG = "SendJobService";

    /**
     * Read on every call of sendLive and sendReport; whatever value it holds at that moment goes
     * into the request's event id.
     */
    public static Integer idEvent;
    /**
     * Master switch: while false, neither send method builds a request or makes a network call.
     */
    public static boolean liveCheck;
    private static final String urlLive = "https://www.racing-league.example/live/";

    /**
     * Builds one live snapshot from TelemetryController.current and enqueues it, returning before
     * the upload finishes. The driver table is only filled for session codes "Q" and "R". For any
     * other code the request still goes out with just the session-level fields and no values.
     */
    public static void sendLive() {
        Telemetry current = TelemetryController.current;
        // With no current telemetry there is nothing to read, and the method returns before
        // liveCheck is even checked.
        if (current == null) return;

        // Any exception while building or enqueueing is swallowed by the empty catch, and the
        // whole snapshot is dropped. Examples are a null session code, a null driver list or a
        // tyre array too short for the indexes used below.
        try {
            if (liveCheck) {
                RequestLiveJson data = new RequestLiveJson();
                SessionJson s = current.getSessionData();

                // Credentials are read from TelemetryActivity's static fields at each send, so a
                // change there shows up in the next snapshot.
                data.setUser(TelemetryActivity.user);
                data.setPsw(TelemetryActivity.psw);
                data.setEventId(idEvent);
                data.setSessionUID(s.getSessionUID());
                data.setAirTemperature(s.getAirTemperature());
                data.setTrackTemperature(s.getTrackTemperature());
                data.setWeather(s.getWeather());
                data.setWeatherId(s.getWeatherId());
                data.setTrack(s.getTrack());
                data.setTrackId(s.getTrackId());
                data.setSessionType(s.getSessionType());
                data.setSessionTypeId(s.getSessionTypeId());
                data.setColl(s.getEventColl());
                data.setStory(s.getEventStory());

                // Qualifying branch: the check flag becomes "P" and time left and duration are
                // added. The driver table is read from getSessionQualifyData, not from the general
                // session data s.
                if (s.getSessionCode().equals("Q")) {
                    data.setSessionTypeCheck("P");
                    data.setSessionTimeLeft(s.getSessionTimeLeft());
                    data.setSessionDuration(s.getSessionDuration());
                    List<String[]> values = new ArrayList<>();

                    SessionJson sQ = current.getSessionQualifyData(null);
                    for (int i = 0; i < sQ.getDrivers().size(); i++) {
                        // Drivers with result status id 0 or 1 are left out of the table and 2 and
                        // up are sent. From 4 up the retired column is "RET": id 3 gives "", id 5
                        // gives "RET".
                        if (sQ.getDrivers().get(i).getResultStatusId() > 1) {
                            // Columns derived from ids: telemetry config 1 becomes "P" and any
                            // other value "R"; AI-controlled id 1 becomes "AI" and anything else
                            // an empty string.
                            String telemetry = sQ.getDrivers().get(i).getTelemetryConfigId() == 1 ? "P" : "R";
                            String ai = sQ.getDrivers().get(i).getAiControlledId() == 1 ? "AI" : "";
                            String retired = sQ.getDrivers().get(i).getResultStatusId() > 3 ? "RET" : "";
                            // An "X" marks the driver holding the session best for that sector or
                            // lap. It needs both a non-null best value on the driver and the
                            // session's best index equal to this driver's idx.
                            String bestgreens1 = sQ.getDrivers().get(i).getBestSector1() != null && sQ.getBestSector1Idx() == sQ.getDrivers().get(i).getIdx() ? "X" : "";
                            String bestgreens2 = sQ.getDrivers().get(i).getBestSector2() != null && sQ.getBestSector2Idx() == sQ.getDrivers().get(i).getIdx() ? "X" : "";
                            String bestgreens3 = sQ.getDrivers().get(i).getBestSector3() != null && sQ.getBestSector3Idx() == sQ.getDrivers().get(i).getIdx() ? "X" : "";
                            String bestgreens = sQ.getDrivers().get(i).getBestTime() != null && sQ.getBestTimeIdx() == sQ.getDrivers().get(i).getIdx() ? "X" : "";
                            List<String[]> tyre = sQ.getDrivers().get(i).getUsedTyres();
                            String t = "";
                            // Used tyres become one string: fields 1, 2, 4 and 6 of each entry are
                            // joined by ";" and entries are separated by "*". For example,
                            // {x,a,b,y,c,z,d} and {x,e,f,y,g,z,h} give "a;b;c;d*e;f;g;h". Each
                            // entry needs at least seven elements, or the index error aborts the
                            // whole send.
                            for (int j = 0; j < tyre.size(); j++) {
                                t = t.equals("") ? tyre.get(j)[1] + ";" + tyre.get(j)[2] + ";" + tyre.get(j)[4] + ";" + tyre.get(j)[6] : t + "*" + tyre.get(j)[1] + ";" + tyre.get(j)[2] + ";" + tyre.get(j)[4] + ";" + tyre.get(j)[6];
                            }

                            String lH = "";
                            // Each lap-history row is joined with ";" and rows are separated by
                            // "*" with no trailing separator. Rows {1,90.1} and {2,89.7} give
                            // "1;90.1*2;89.7", and an empty history gives "". Stint history below
                            // uses the same format.
                            for (int k = 0; k < sQ.getDrivers().get(i).getLapHistory().size(); k++) {
                                lH = lH.concat(String.join(";", sQ.getDrivers().get(i).getLapHistory().get(k)));
                                if (k != sQ.getDrivers().get(i).getLapHistory().size() - 1) lH = lH.concat("*");
                            }

                            String sH = "";
                            for (int k = 0; k < sQ.getDrivers().get(i).getStintHistory().size(); k++) {
                                sH = sH.concat(String.join(";", sQ.getDrivers().get(i).getStintHistory().get(k)));
                                if (k != sQ.getDrivers().get(i).getStintHistory().size() - 1) sH = sH.concat("*");
                            }

                            // Positional 40-column row. The race branch builds the same columns in
                            // the same order and differs only in the tyre string at index 8 and at
                            // index 33, which holds the best tyre code here and the current tyre
                            // code there. Adding or moving a column means changing both branches
                            // together.
                            String[] driverValues = {
                                    sQ.getDrivers().get(i).getIdx() + "",
                                    sQ.getDrivers().get(i).getName(),
                                    ai,
                                    sQ.getDrivers().get(i).getTeamColor(),
                                    sQ.getDrivers().get(i).getTyreColor(),
                                    sQ.getDrivers().get(i).getRaceLeaderDelta(),
                                    sQ.getDrivers().get(i).getRaceFrontDelta(),
                                    sQ.getDrivers().get(i).getNumPitStops() + "",
                                    t,
                                    sQ.getDrivers().get(i).getNumWarning(),
                                    sQ.getDrivers().get(i).getTyreAge() + "",
                                    sQ.getDrivers().get(i).getPosition() + "",
                                    sQ.getDrivers().get(i).getTimePenalty(),
                                    sQ.getDrivers().get(i).getNumStopAndGo(),
                                    sQ.getDrivers().get(i).getAlertStatus(),
                                    sQ.getDrivers().get(i).getBoxStatus(),
                                    sQ.getDrivers().get(i).getResultStatus(),
                                    retired,
                                    sQ.getDrivers().get(i).getStatus(),
                                    bestgreens,
                                    sQ.getDrivers().get(i).getNumber() + "",
                                    sQ.getDrivers().get(i).getBestTyreColor(),
                                    sQ.getDrivers().get(i).getBestTime(),
                                    sQ.getDrivers().get(i).getBestDelta(),
                                    sQ.getDrivers().get(i).getBestSector1(),
                                    sQ.getDrivers().get(i).getBestSector2(),
                                    sQ.getDrivers().get(i).getBestSector3(),
                                    sQ.getDrivers().get(i).getStatusColor(),
                                    sQ.getDrivers().get(i).getBestTyreWear(),
                                    bestgreens1,
                                    bestgreens2,
                                    bestgreens3,
                                    sQ.getDrivers().get(i).getTotLaps() + "",
                                    sQ.getDrivers().get(i).getBestTyreCode(),
                                    telemetry,
                                    sQ.getDrivers().get(i).getTeam(),
                                    sQ.getDrivers().get(i).getTeamId() + "",
                                    String.join(";", sQ.getDrivers().get(i).getLap()),
                                    lH,
                                    sH
                            };
                            // Rows follow driver-list order, not race position; position travels
                            // as column 11.
                            values.add(driverValues);
                        }
                    }
                    // Set even when no driver passed the filter, so values is then an empty list
                    // rather than left unset.
                    data.setValues(values);
                }

                // Race branch, tested separately from "Q", so at most one branch runs. The flag
                // becomes "T", and race-state fields (laps, safety car, DRS, flags, start light,
                // session state) are added instead of time left and duration.
                if (s.getSessionCode().equals("R")) {
                    data.setSessionTypeCheck("T");
                    data.setTotLaps(s.getTotLaps());
                    data.setSafetyCarStatusId(s.getSafetyCarStatusId());
                    data.setSafetyCarStatus(s.getSafetyCarStatus());
                    data.setEnabledDrs(s.getEnabledDrs());
                    data.setShowRedFlag(s.getShowRedFlag());
                    data.setShowChequeredFlag(s.getShowChequeredFlag());
                    data.setStartLight(s.getStartLight());
                    data.setSessionState(s.getSessionState());

                    List<String[]> values = new ArrayList<>();

                    // Drivers come from getSessionRaceData. The per-driver filtering and string
                    // building below mirror the qualifying branch.
                    SessionJson sR = current.getSessionRaceData();
                    for (int i = 0; i < sR.getDrivers().size(); i++) {
                        if (sR.getDrivers().get(i).getResultStatusId() > 1) {
                            String telemetry = sR.getDrivers().get(i).getTelemetryConfigId() == 1 ? "P" : "R";
                            String ai = sR.getDrivers().get(i).getAiControlledId() == 1 ? "AI" : "";
                            String retired = sR.getDrivers().get(i).getResultStatusId() > 3 ? "RET" : "";
                            String bestgreens1 = sR.getDrivers().get(i).getBestSector1() != null && sR.getBestSector1Idx() == sR.getDrivers().get(i).getIdx() ? "X" : "";
                            String bestgreens2 = sR.getDrivers().get(i).getBestSector2() != null && sR.getBestSector2Idx() == sR.getDrivers().get(i).getIdx() ? "X" : "";
                            String bestgreens3 = sR.getDrivers().get(i).getBestSector3() != null && sR.getBestSector3Idx() == sR.getDrivers().get(i).getIdx() ? "X" : "";
                            String bestgreens = sR.getDrivers().get(i).getBestTime() != null && sR.getBestTimeIdx() == sR.getDrivers().get(i).getIdx() ? "X" : "";
                            List<String[]> tyre = sR.getDrivers().get(i).getUsedTyres();
                            String t = "";
                            // The race tyre string uses fields 0, 1 and 2 of each entry, so arrays
                            // need only three elements. For example, {a,b,c} and {d,e,f} give
                            // "a;b;c*d;e;f".
                            for (int j = 0; j < tyre.size(); j++) {
                                t = t.equals("") ? tyre.get(j)[0] + ";" + tyre.get(j)[1] + ";" + tyre.get(j)[2] : t + "*" + tyre.get(j)[0] + ";" + tyre.get(j)[1] + ";" + tyre.get(j)[2];
                            }

                            String lH = "";
                            for (int k = 0; k < sR.getDrivers().get(i).getLapHistory().size(); k++) {
                                lH = lH.concat(String.join(";", sR.getDrivers().get(i).getLapHistory().get(k)));
                                if (k != sR.getDrivers().get(i).getLapHistory().size() - 1) lH = lH.concat("*");
                            }

                            String sH = "";
                            for (int k = 0; k < sR.getDrivers().get(i).getStintHistory().size(); k++) {
                                sH = sH.concat(String.join(";", sR.getDrivers().get(i).getStintHistory().get(k)));
                                if (k != sR.getDrivers().get(i).getStintHistory().size() - 1) sH = sH.concat("*");
                            }

                            String[] driverValues = {
                                    sR.getDrivers().get(i).getIdx() + "",
                                    sR.getDrivers().get(i).getName(),
                                    ai,
                                    sR.getDrivers().get(i).getTeamColor(),
                                    sR.getDrivers().get(i).getTyreColor(),
                                    sR.getDrivers().get(i).getRaceLeaderDelta(),
                                    sR.getDrivers().get(i).getRaceFrontDelta(),
                                    sR.getDrivers().get(i).getNumPitStops() + "",
                                    t,
                                    sR.getDrivers().get(i).getNumWarning(),
                                    sR.getDrivers().get(i).getTyreAge() + "",
                                    sR.getDrivers().get(i).getPosition() + "",
                                    sR.getDrivers().get(i).getTimePenalty(),
                                    sR.getDrivers().get(i).getNumStopAndGo(),
                                    sR.getDrivers().get(i).getAlertStatus(),
                                    sR.getDrivers().get(i).getBoxStatus(),
                                    sR.getDrivers().get(i).getResultStatus(),
                                    retired,
                                    sR.getDrivers().get(i).getStatus(),
                                    bestgreens,
                                    sR.getDrivers().get(i).getNumber() + "",
                                    sR.getDrivers().get(i).getBestTyreColor(),
                                    sR.getDrivers().get(i).getBestTime(),
                                    sR.getDrivers().get(i).getBestDelta(),
                                    sR.getDrivers().get(i).getBestSector1(),
                                    sR.getDrivers().get(i).getBestSector2(),
                                    sR.getDrivers().get(i).getBestSector3(),
                                    sR.getDrivers().get(i).getStatusColor(),
                                    sR.getDrivers().get(i).getBestTyreWear(),
                                    bestgreens1,
                                    bestgreens2,
                                    bestgreens3,
                                    sR.getDrivers().get(i).getTotLaps() + "",
                                    sR.getDrivers().get(i).getTyreCode(),
                                    telemetry,
                                    sR.getDrivers().get(i).getTeam(),
                                    sR.getDrivers().get(i).getTeamId() + "",
                                    String.join(";", sR.getDrivers().get(i).getLap()),
                                    lH,
                                    sH
                            };
                            values.add(driverValues);
                        }
                    }
                    data.setValues(values);
                }
                // A service is created per call against the live base URL, and store sends the
                // full snapshot built above.
                Call<JsonObject> call = RestEngine.createService(IRetrofit.class, urlLive).store(data);
                // enqueue runs the request asynchronously. Both callbacks are empty, so neither a
                // server reply nor a network failure reaches the caller, and nothing is retried.
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) { }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) { }
                });
            }
        } catch (Exception e) { }
    }

    /**
     * Sends one session report built from the caller's values plus the shared credentials and
     * idEvent; lap is passed through unchanged as the report elements. The session uid is sent as
     * its decimal string, so BigInteger 12345678901234567890 becomes "12345678901234567890" and
     * values beyond the long range stay intact.
     */
    public static void sendReport(BigInteger uid, String date, int trackId, int sessionTypeId, List<String[]> lap, String defaultTrack, String defaultSessionType) {
        try {
            // Same gate as sendLive: without liveCheck no report is built or sent.
            if (liveCheck) {
                RequestReportJson data = new RequestReportJson();
                data.setUser(TelemetryActivity.user);
                data.setPsw(TelemetryActivity.psw);
                data.setDate(date);
                data.setEventId(idEvent);
                data.setTrackId(trackId);
                data.setSessionTypeId(sessionTypeId);
                data.setDefaultTrack(defaultTrack);
                data.setDefaultSessionType(defaultSessionType);
                data.setElement(lap);
                // A null uid throws here, and the empty catch drops the report.
                data.setSessionId(uid.toString());

                // Same enqueue-and-ignore pattern as sendLive, but through report on the same base
                // URL; the result and any failure are discarded.
                Call<JsonObject> call = RestEngine.createService(IRetrofit.class, urlLive).report(data);
                call.enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) { }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) { }
                });
            }
        } catch (Exception e) { }
    }
}
