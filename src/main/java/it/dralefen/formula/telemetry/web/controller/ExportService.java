/*
 * Builds a CSV report for one stored session: for each driver it folds that driver's lap rows and
 * tyre stint rows from the database into a single row of 24 columns, in the same order as the
 * header. Drivers, laps and stints are all read through one DBHandler keyed by the session uid and
 * each driver's id in column [1]. Team, result status, tyre, track and session type names are
 * decoded, and times are formatted, only when game_year is "24"; otherwise raw ids and numbers go
 * out. createCsvFile writes the file to the public Downloads folder and reports the outcome as a
 * toast on the main thread.
 */
package it.dralefen.formula.telemetry.web.controller;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import f12024.util.DataCustomUtilities;
import f12024.util.DataTimeUtilities;
import f12024.util.DataValueUtilities;

import it.dralefen.formula.telemetry.android.FormulaLeagueTelemetry;
import it.dralefen.formula.telemetry.android.db.DBHandler;

import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVPrinter;

public class ExportService {

    private static final String TAG = ExportService.class.getSimpleName();

    public static void exportDataFromDB(String session_uid, String game_year){
        try {
            String[] m_session;
            String m_driver;
            String m_driverId;
            String m_raceNumber;
            String m_team;
            String m_teamId;
            String m_position;
            String m_gridPosition;
            String m_numpitstop;
            String m_numlaps;
            String m_bestlaptime;
            String m_penalties;
            String m_penaltiesTime;
            String m_resultStatusId;
            String m_bestlaptimetyre;
            String m_laptime;
            String m_totalracetime;
            String m_tyreStints;
            String m_unservedDtPenalties;
            String m_unservedSgPenalties;
            String m_totalServedDtPenalties;
            String m_totalServedSgPenalties;
            String m_overtake;
            String m_overtakeInf;

            List<String[]> data = new ArrayList<>();
            DBHandler dbHandler = new DBHandler(FormulaLeagueTelemetry.getAppContext());
            // Row fields [1] and [2] are the track and session type codes used for the file name.
            m_session = dbHandler.findSession(session_uid);
            List<String[]> driverArray = dbHandler.getListDrivers(session_uid);

            for(int i = 0; i < driverArray.size(); i++){
                m_driver = driverArray.get(i)[3];
                m_driverId = driverArray.get(i)[2];
                m_raceNumber = driverArray.get(i)[5];
                m_team = game_year.equals("24") ? DataValueUtilities.decodeTeam(Integer.parseInt(driverArray.get(i)[4])):"";
                m_teamId = driverArray.get(i)[4];
                List<String[]> laps = dbHandler.getListLaps(session_uid,driverArray.get(i)[1]);
                m_position = "";
                m_laptime = "";
                m_gridPosition = "";
                m_numpitstop = "";
                m_numlaps = "";
                m_resultStatusId = "";
                m_bestlaptimetyre = "";
                String m_resultStatus = "";
                m_bestlaptime = "0";
                m_totalracetime = "0";
                m_penalties = "0";
                m_penaltiesTime = "0";
                m_unservedSgPenalties = "0";
                m_unservedDtPenalties = "0";
                m_totalServedSgPenalties = "0";
                m_totalServedDtPenalties = "0";
                m_overtake = "0";
                m_overtakeInf = "0";
                // Laps are assumed to be in order: fields overwritten each iteration, such as
                // position, grid position, pit stops, result status and penalty time, end up with
                // the last lap's values.
                for(int k = 0; k < laps.size(); k++){

                    m_gridPosition = laps.get(k)[4];
                    // Joins lap number [2] and position [3] for each lap, e.g. rows (1, 5) and (2,
                    // 4) give "1*5;2*4".
                    m_laptime = m_laptime + laps.get(k)[2]+"*"+laps.get(k)[3];
                    if(k < laps.size() - 1){
                        m_laptime = m_laptime + ";";
                    }

                    m_position = laps.get(k)[3];
                    m_numpitstop = laps.get(k)[5];
                    // Counts as completed only a lap whose fields [10] to [13] are all present and
                    // non-"0", so the lap count is the number of the last such lap.
                    if(laps.get(k)[13] != null && !laps.get(k)[13].equals("0") && laps.get(k)[10] != null && !laps.get(k)[10].equals("0") && laps.get(k)[11] != null && !laps.get(k)[11].equals("0") && laps.get(k)[12] != null && !laps.get(k)[12].equals("0"))m_numlaps = laps.get(k)[2];
                    if(game_year.equals("24"))m_resultStatus = DataCustomUtilities.decodeResultStatusCode(Integer.parseInt(laps.get(k)[6]));
                    m_resultStatusId = laps.get(k)[6];
                    // Keeps the smallest lap time [13] and its tyre [19], with "0" marking that no
                    // lap has been taken yet. For example, 90500 then 89800 then 91000 leaves
                    // 89800. A lap with 0 replaces any best, and the next lap then replaces that
                    // 0.
                    if((Long.parseLong(m_bestlaptime) == 0) || Long.parseLong(laps.get(k)[13]) < Long.parseLong(m_bestlaptime)){
                        m_bestlaptime = laps.get(k)[13];
                        m_bestlaptimetyre = laps.get(k)[19];
                    }
                    m_penaltiesTime = laps.get(k)[8];
                    // Sums [14] over all laps. If the last lap has [10], [11] and [12], they are
                    // added on top: laps of 90000 and 91000 with a last lap of 30000, 31000 and
                    // 29000 give 271000. Any null or non-numeric value throws, and this aborts the
                    // whole report.
                    m_totalracetime = Long.toString(Long.parseLong(m_totalracetime) + Long.parseLong(laps.get(k)[14]));
                    if(k == (laps.size() - 1) && laps.get(k)[10] != null && !laps.get(k)[10].equals("") && laps.get(k)[11] != null && !laps.get(k)[11].equals("") && laps.get(k)[12] != null && !laps.get(k)[12].equals("")){
                        m_totalracetime = Long.toString(Long.parseLong(m_totalracetime) + Long.parseLong(laps.get(k)[10]) + Long.parseLong(laps.get(k)[11]) + Long.parseLong(laps.get(k)[12]));
                    }

                    if(k == (laps.size() - 1)){
                        m_unservedSgPenalties = laps.get(k)[16];
                        m_unservedDtPenalties = laps.get(k)[15];

                        // Adds the unserved counts ([16] stop-go, [15] drive-through) to the
                        // served ones ([18], [17]), e.g. 1 unserved plus 2 served gives "3".
                        m_totalServedSgPenalties = Integer.toString(Integer.parseInt(laps.get(k)[16]) + Integer.parseInt(laps.get(k)[18]));
                        m_totalServedDtPenalties = Integer.toString(Integer.parseInt(laps.get(k)[15]) + Integer.parseInt(laps.get(k)[17]));

                        // Field [20] minus field [18], e.g. 3 and 1 give "2".
                        m_penalties = Integer.toString(Integer.parseInt(laps.get(k)[20]) - Integer.parseInt(laps.get(k)[18]));

                        m_overtake = laps.get(k)[21];
                        m_overtakeInf = laps.get(k)[22];

                    }

                }

                if(game_year.equals("24")){
                    if(m_bestlaptime != null) m_bestlaptime = DataTimeUtilities.convertLongTimeToString(Long.parseLong(m_bestlaptime),1, 3);
                    m_totalracetime = DataTimeUtilities.convertLongTimeToString(Long.parseLong(m_totalracetime),0, 3);
                }

                List<String[]> stints = dbHandler.getListStints(session_uid,driverArray.get(i)[1]);
                m_tyreStints = "";
                for(int p = 0; p < stints.size(); p++){
                    String m_tyre =game_year.equals("24") ? DataValueUtilities.decodeVisualTyreCompound(Integer.parseInt(stints.get(p)[4])) : "";
                    // Each stint is "[4]*name*[5]", joined with ";"; the name is empty unless
                    // game_year is "24".
                    m_tyreStints = m_tyreStints + stints.get(p)[4]+"*"+m_tyre+"*"+stints.get(p)[5];
                    if(p < stints.size() - 1){
                        m_tyreStints = m_tyreStints + ";";
                    }
                }

                // Column order must match the header.
                data.add(new String[]{m_driver,m_driverId,m_raceNumber,m_team,m_teamId,m_position,m_gridPosition,m_numpitstop,m_numlaps,m_bestlaptime,m_penalties, m_penaltiesTime, m_totalracetime,m_resultStatus,m_resultStatusId,m_laptime,m_tyreStints,m_bestlaptimetyre,m_totalServedSgPenalties,m_totalServedDtPenalties,m_unservedSgPenalties,m_unservedDtPenalties,m_overtake,m_overtakeInf});

            }

            String m_trackShort = "";
            String m_sessionTypeShort = "";
            if(game_year.equals("24")){
                // Spaces are removed from the track name for the file name; for other game years
                // r_type is just "_".
                m_trackShort = (DataValueUtilities.decodeTrack(Integer.parseInt(m_session[1]))).replace(" ", "");
                m_sessionTypeShort = DataValueUtilities.decodeSessionType(Integer.parseInt(m_session[2]));
            }

            String[] header = {"[DRIVER]","[DRIVER_ID]","[RACE_NUMBER]","[TEAM]","[TEAM_ID]","[POSITION]","[GRID_POSITION]","[NUM_PIT_STOP]","[NUM_LAPS]","[BEST_LAPTIME]","[NUM_PENALTIES]","[PENALTIES_TIME]","[TOTAL_RACE_TIME]","[RESULT_STATUS]","[RESULT_STATUS_ID]","[POSITION]","[TYRES]","[BEST_LAPTIME_TYRE]","[TOT_SEG]","[TOT_DT]","[UNSERVED_SEG]","[UNSERVED_DT]","[OVERTAKE]","[OVERTAKE_INF]"};
            String r_type = m_trackShort+"_"+m_sessionTypeShort;
            // The millisecond timestamp gives each export its own file name. This matters because
            // the file is opened in append mode, and a repeated name would add a second header and
            // set of rows to the same file.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS");
            String currentDateTime = dateFormat.format(new Date());
            createCsvFile("FC_"+currentDateTime+"_"+r_type+".csv",header, data);

        } catch (Exception e) {
            // Shown directly on the calling thread, unlike the toasts in createCsvFile, which are
            // posted to the main looper.
            Toast.makeText(FormulaLeagueTelemetry.getAppContext(),"Report Fail",Toast.LENGTH_SHORT).show();
        }

    }

    public static void createCsvFile(String filename, String[] header, List<String[]> data) {
        // The final classification calls this from the UDP thread, so the toasts go to the main
        // thread.
        Handler main = new Handler(Looper.getMainLooper());
        try {
            // Append mode keeps any existing file with this name, and the header and rows are
            // written after its content.
            FileWriter out = new FileWriter(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)+"/"+filename, true);
            // Closing the printer at the end of the try block also flushes and closes the
            // FileWriter under it.
            try (CSVPrinter printer = new CSVPrinter(out, CSVFormat.DEFAULT)) {
                printer.printRecord((Object[]) header);
                for (int i = 0; i < data.size(); i++) {
                    printer.printRecord((Object[]) data.get(i));
                }
                printer.flush();
                main.post(() -> Toast.makeText(FormulaLeagueTelemetry.getAppContext(),"Report Created on Download",Toast.LENGTH_SHORT).show());
            } catch (IOException e) {
                main.post(() -> Toast.makeText(FormulaLeagueTelemetry.getAppContext(),"Report Fail",Toast.LENGTH_SHORT).show());
            }
        } catch (Exception e) {
            // Catches failures to open the file, such as a missing Downloads folder or no write
            // access, before any printer exists.
            main.post(() -> Toast.makeText(FormulaLeagueTelemetry.getAppContext(),"Report Fail",Toast.LENGTH_SHORT).show());
        }
    }

}
