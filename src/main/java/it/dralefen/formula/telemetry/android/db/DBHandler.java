/*
 * Keeps live telemetry for race sessions in a local SQLite database with four tables: sessions,
 * drivers per session, tyre stints per driver and laps per driver. Each table is keyed by the
 * session UID plus the driver and stint or lap indexes. Each save method first runs a private
 * existence query on the full primary key. It then inserts a new row or, for stints and laps,
 * updates the existing one, so repeated calls with the same key act as upserts; sessions and
 * drivers are written once and later calls are ignored. Read methods return rows as String arrays
 * in table column order, and each delete method clears one table for a session.
 */
package it.dralefen.formula.telemetry.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The helper creates the database file on the first getWritableDatabase or getReadableDatabase
 * call, and every public method makes one, so no setup call is needed before saving or reading.
 */
public class DBHandler extends SQLiteOpenHelper {

    private final static String DB_NAME = "formuladb";
    /**
     * onCreate runs only when the database file does not exist yet. Raising this number makes the
     * helper call onUpgrade on existing installs instead, so a table change made only in onCreate
     * would not reach a database that already exists.
     */
    private final static int DB_VERSION = 1;

    public DBHandler(Context _ctx) {
        super(_ctx, DB_NAME,null,DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase _db) {
        // The column order in these statements is the order SELECT * returns, and the read methods
        // index cursor columns by that position, so reordering or inserting a column shifts every
        // array they build.
        _db.execSQL("CREATE TABLE LIVE_STINT (SESSION_UID TEXT,DRIVER_INDEX INTEGER, STINT_INDEX INTEGER, TYRE_ACTUAL INTEGER, TYRE_VISUAL INTEGER, END_LAP INTEGER, PRIMARY KEY (SESSION_UID,DRIVER_INDEX,STINT_INDEX));");
        // LIVE_LAP has 23 columns, which is why getListLaps reads cursor indexes 0 through 22 and
        // saveLap maps 20 parameters after the three key columns.
        _db.execSQL("CREATE TABLE LIVE_LAP (SESSION_UID TEXT,DRIVER_INDEX INTEGER, CURRENT_LAP INTEGER, CAR_POSITION INTEGER, GRID_POSITION INTEGER, NUM_PITSTOP INTEGER, RESULT_STATUS INTEGER, WARNINGS INTEGER, PENALTIES INTEGER, LAP_INVALID INTEGER, SECTOR_1 TEXT, SECTOR_2 TEXT, SECTOR_3 TEXT, LAP_TIME TEXT, LAST_LAP TEXT, UNSERVED_DT INTEGER, UNSERVED_SEG INTEGER, SERVED_DT INTEGER, SERVED_SEG INTEGER, TYRE INTEGER, TOT_PENALTY INTEGER, OVERTAKE INTEGER, OVERTAKE_INFLECTED INTEGER, PRIMARY KEY (SESSION_UID,DRIVER_INDEX,CURRENT_LAP));");
        _db.execSQL("CREATE TABLE LIVE_DRIVER (SESSION_UID TEXT,DRIVER_INDEX INTEGER, DRIVER_ID INTEGER, NAME TEXT, TEAM_ID INTEGER, NUMBER INTEGER, PRIMARY KEY (SESSION_UID,DRIVER_INDEX));");
        _db.execSQL("CREATE TABLE LIVE_SESSION (SESSION_UID TEXT,TYPE_ID INTEGER, TRACK_ID INTEGER, CREATION_DATE TEXT, GAME TEXT, PRIMARY KEY (SESSION_UID));");
    }

    @Override
    public void onUpgrade(SQLiteDatabase _db, int _oldVersion, int _newVersion) {

    }

    /**
     * Writes a session only once: if the UID is already stored, the call does nothing, so a later
     * call with a different type, track or game does not change the row.
     */
    public void saveSession(String _sessionUID, int _typeID, int _trackID, String _game) {

        SQLiteDatabase _db = this.getWritableDatabase();
        if (!checkSession(_sessionUID)) {
            ContentValues _newSession = new ContentValues();
            _newSession.put("SESSION_UID", _sessionUID);
            _newSession.put("TYPE_ID", _typeID);
            _newSession.put("TRACK_ID", _trackID);
            // Every field is zero-padded to a fixed width, so an hour of 9 is written as "09" and
            // milliseconds as three digits. Text ordering of CREATION_DATE therefore follows time
            // ordering, using the device's default time zone.
            _newSession.put("CREATION_DATE", new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss-SSS").format(new Date()));
            _newSession.put("GAME", _game);

            _db.insert("LIVE_SESSION", null, _newSession);
        }
    }

    /**
     * Insert-only like saveSession: if a driver with this session and index exists, a new name,
     * team or number passed later is ignored.
     */
    public void saveDriver(String _sessionUID, int _index, int _driverID, String _name, int _teamID, int _number) {

        SQLiteDatabase _db = this.getWritableDatabase();
        if (!checkDriver(_sessionUID, _index)) {
            ContentValues _newDriver = new ContentValues();
            _newDriver.put("SESSION_UID", _sessionUID);
            _newDriver.put("DRIVER_INDEX", _index);
            _newDriver.put("DRIVER_ID", _driverID);
            _newDriver.put("NAME", _name);
            _newDriver.put("TEAM_ID", _teamID);
            _newDriver.put("NUMBER", _number);

            _db.insert("LIVE_DRIVER", null, _newDriver);
        }
    }

    /**
     * Upserts one stint, so it can be called repeatedly while a stint runs and the row always
     * holds the latest tyre and end lap values.
     */
    public void saveStint(String _sessionUID, int _index, int _stintIndex, int _tyreActual, int _tyreVisual, int _endLap) {

        SQLiteDatabase _db = this.getWritableDatabase();
        if (!checkStint(_sessionUID, _index, _stintIndex)) {
            ContentValues _newStint = new ContentValues();
            _newStint.put("SESSION_UID", _sessionUID);
            _newStint.put("DRIVER_INDEX", _index);
            _newStint.put("STINT_INDEX", _stintIndex);
            _newStint.put("TYRE_ACTUAL", _tyreActual);
            _newStint.put("TYRE_VISUAL", _tyreVisual);
            _newStint.put("END_LAP", _endLap);

            _db.insert("LIVE_STINT", null, _newStint);
        } else {
            // Only the three value columns are set here, because the key columns are already
            // matched by the WHERE clause below.
            ContentValues _newStint = new ContentValues();
            _newStint.put("TYRE_ACTUAL", _tyreActual);
            _newStint.put("TYRE_VISUAL", _tyreVisual);
            _newStint.put("END_LAP", _endLap);

            // The integer indexes are bound as text. The INTEGER affinity of DRIVER_INDEX and
            // STINT_INDEX makes "2" compare equal to the stored 2.
            _db.update("LIVE_STINT", _newStint, "SESSION_UID = ? AND DRIVER_INDEX = ? AND STINT_INDEX = ?", new String[]{_sessionUID, String.valueOf(_index),String.valueOf(_stintIndex)});
        }
    }

    /**
     * Overwrites only the sectors, lap time and validity flag, leaving position, penalties, tyre
     * and overtake values as saveLap last wrote them.
     */
    public void saveConfirmLap(String _sessionUID, int _index, int _currentLap, String _sector1, String _sector2, String _sector3, String _lapTime, int _lapInvalid) {

        SQLiteDatabase _db = this.getWritableDatabase();
        // Only an already stored lap can be confirmed
        if (checkLap(_sessionUID, _index, _currentLap)) {
            ContentValues _newLap = new ContentValues();
            _newLap.put("SECTOR_1", _sector1);
            _newLap.put("SECTOR_2", _sector2);
            _newLap.put("SECTOR_3", _sector3);
            _newLap.put("LAP_TIME", _lapTime);
            _newLap.put("LAP_INVALID", _lapInvalid);

            _db.update("LIVE_LAP", _newLap, "SESSION_UID = ? AND DRIVER_INDEX = ? AND CURRENT_LAP = ?", new String[]{_sessionUID, String.valueOf(_index),String.valueOf(_currentLap)});

        }
    }

    /**
     * _params must hold at least 20 values, in the LIVE_LAP order from CAR_POSITION to
     * OVERTAKE_INFLECTED. A shorter array throws ArrayIndexOutOfBoundsException before anything is
     * written. Text put into INTEGER columns is stored as an integer when it reads as a whole
     * number, for example "12" becomes 12.
     */
    public void saveLap(String _sessionUID, int _index, int _currentLap, String[] _params) {

        SQLiteDatabase _db = this.getWritableDatabase();
        if (!checkLap(_sessionUID, _index, _currentLap)) {
            ContentValues _newLap = new ContentValues();
            _newLap.put("SESSION_UID", _sessionUID);
            _newLap.put("DRIVER_INDEX", _index);
            _newLap.put("CURRENT_LAP", _currentLap);
            _newLap.put("CAR_POSITION", _params[0]);
            _newLap.put("GRID_POSITION", _params[1]);
            _newLap.put("NUM_PITSTOP", _params[2]);
            _newLap.put("RESULT_STATUS", _params[3]);
            _newLap.put("WARNINGS", _params[4]);
            _newLap.put("PENALTIES", _params[5]);
            _newLap.put("LAP_INVALID", _params[6]);
            _newLap.put("SECTOR_1", _params[7]);
            _newLap.put("SECTOR_2", _params[8]);
            _newLap.put("SECTOR_3", _params[9]);
            _newLap.put("LAP_TIME", _params[10]);
            _newLap.put("LAST_LAP", _params[11]);
            _newLap.put("UNSERVED_DT", _params[12]);
            _newLap.put("UNSERVED_SEG", _params[13]);
            _newLap.put("SERVED_DT", _params[14]);
            _newLap.put("SERVED_SEG", _params[15]);
            _newLap.put("TYRE", _params[16]);
            _newLap.put("TOT_PENALTY", _params[17]);
            _newLap.put("OVERTAKE", _params[18]);
            _newLap.put("OVERTAKE_INFLECTED",_params[19]);

            _db.insert("LIVE_LAP", null, _newLap);
        } else {
            // The update writes every column, including the key columns with unchanged values, so
            // the row becomes the latest full snapshot for that lap.
            ContentValues _newLap = new ContentValues();
            _newLap.put("SESSION_UID", _sessionUID);
            _newLap.put("DRIVER_INDEX", _index);
            _newLap.put("CURRENT_LAP", _currentLap);
            _newLap.put("CAR_POSITION", _params[0]);
            _newLap.put("GRID_POSITION", _params[1]);
            _newLap.put("NUM_PITSTOP", _params[2]);
            _newLap.put("RESULT_STATUS", _params[3]);
            _newLap.put("WARNINGS", _params[4]);
            _newLap.put("PENALTIES", _params[5]);
            _newLap.put("LAP_INVALID", _params[6]);
            _newLap.put("SECTOR_1", _params[7]);
            _newLap.put("SECTOR_2", _params[8]);
            _newLap.put("SECTOR_3", _params[9]);
            _newLap.put("LAP_TIME", _params[10]);
            _newLap.put("LAST_LAP", _params[11]);
            _newLap.put("UNSERVED_DT", _params[12]);
            _newLap.put("UNSERVED_SEG", _params[13]);
            _newLap.put("SERVED_DT", _params[14]);
            _newLap.put("SERVED_SEG", _params[15]);
            _newLap.put("TYRE", _params[16]);
            _newLap.put("TOT_PENALTY", _params[17]);
            _newLap.put("OVERTAKE", _params[18]);
            _newLap.put("OVERTAKE_INFLECTED",_params[19]);

            _db.update("LIVE_LAP", _newLap, "SESSION_UID = ? AND DRIVER_INDEX = ? AND CURRENT_LAP = ?", new String[]{_sessionUID, String.valueOf(_index),String.valueOf(_currentLap)});
        }
    }

    /**
     * Removes only the session's drivers. The tables have no foreign keys, so stints, laps and the
     * session row stay until their own delete methods are called.
     */
    public void deleteDriver(String _sessionUID) {
        SQLiteDatabase _db = this.getWritableDatabase();
        _db.delete("LIVE_DRIVER", "SESSION_UID = ?", new String[]{_sessionUID});
    }

    /**
     * Deletes just the LIVE_SESSION row; drivers, stints and laps with this UID remain and can
     * still be read by their list methods.
     */
    public void deleteSession(String _sessionUID) {
        SQLiteDatabase _db = this.getWritableDatabase();
        _db.delete("LIVE_SESSION", "SESSION_UID = ?", new String[]{_sessionUID});
    }


    public void deleteLap(String _sessionUID){
        SQLiteDatabase _db = this.getWritableDatabase();
        _db.delete("LIVE_LAP", "SESSION_UID = ?", new String[]{_sessionUID});
    }

    public void deleteStint(String _sessionUID){
        SQLiteDatabase _db = this.getWritableDatabase();
        _db.delete("LIVE_STINT", "SESSION_UID = ?", new String[]{_sessionUID});
    }

    /**
     * moveToLast returns false on an empty cursor, so the result is true only when at least one
     * row matches. The cursor is closed on both branches before returning.
     */
    private boolean checkSession(String _sessionUID) {
        SQLiteDatabase _db = this.getReadableDatabase();
        Cursor _cursor = _db.rawQuery("SELECT SESSION_UID FROM LIVE_SESSION WHERE SESSION_UID = ?", new String[]{_sessionUID});
        boolean _isExists = false;
        if (_cursor.moveToLast()) {
            _cursor.close();
            _isExists = true;
        } else {
            _cursor.close();
        }
        return _isExists;
    }

    private boolean checkDriver(String _sessionUID, int _index) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT SESSION_UID FROM LIVE_DRIVER WHERE SESSION_UID = ? AND DRIVER_INDEX = ?", new String[]{_sessionUID, String.valueOf(_index)});
        boolean _isExists = false;
        if (cursor.moveToLast()) {
            cursor.close();
            _isExists = true;
        } else {
            cursor.close();
        }
        return _isExists;
    }

    private boolean checkLap(String _sessionUID, int _index, int _currentLap) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT SESSION_UID FROM LIVE_LAP WHERE SESSION_UID = ? AND DRIVER_INDEX = ? AND CURRENT_LAP = ?", new String[]{_sessionUID, String.valueOf(_index), String.valueOf(_currentLap)});
        boolean _isExists = false;
        if (cursor.moveToLast()) {
            cursor.close();
            _isExists = true;
        } else {
            cursor.close();
        }
        return _isExists;
    }

    private boolean checkStint(String _sessionUID, int _index, int _stintIndex) {
        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT SESSION_UID FROM LIVE_STINT WHERE SESSION_UID = ? AND DRIVER_INDEX = ? AND STINT_INDEX = ?", new String[]{_sessionUID, String.valueOf(_index), String.valueOf(_stintIndex)});
        boolean _isExists = false;
        if (cursor.moveToLast()) {
            cursor.close();
            _isExists = true;
        } else {
            cursor.close();
        }
        return _isExists;
    }

    /**
     * There is no ORDER BY, so the list order is whatever SQLite returns. An empty table yields an
     * empty list, because isAfterLast is true on an empty cursor and the loop never runs.
     */
    public List<String[]> getListSession() {
        List<String[]> _data = new ArrayList<>();
        SQLiteDatabase _db = this.getReadableDatabase();
        Cursor cursor = _db.rawQuery("SELECT * FROM LIVE_SESSION", new String[]{});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // getString turns INTEGER columns into decimal text, so TYPE_ID 5 arrives as "5"; the
            // array order is UID, type, track, creation date, game.
            _data.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)});
            cursor.moveToNext();
        }
        cursor.close();
        return _data;

    }


    /**
     * Returns the drivers of one session as six-element arrays in LIVE_DRIVER column order, with
     * an empty list when the session has none.
     */
    public List<String[]> getListDrivers(String _sessionUID) {
        List<String[]> _data = new ArrayList<>();
        SQLiteDatabase _db = this.getReadableDatabase();
        Cursor cursor = _db.rawQuery("SELECT * FROM LIVE_DRIVER WHERE SESSION_UID = ?", new String[]{_sessionUID});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            _data.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5)});
            cursor.moveToNext();
        }
        cursor.close();
        return _data;

    }

    /**
     * _driverIndex is bound as text. SQLite gives it the column's INTEGER affinity before
     * comparing, so "3" matches DRIVER_INDEX 3.
     */
    public List<String[]> getListStints(String _sessionUid, String _driverIndex) {
        List<String[]> _data = new ArrayList<>();
        SQLiteDatabase _db = this.getReadableDatabase();
        Cursor cursor = _db.rawQuery("SELECT * FROM LIVE_STINT WHERE SESSION_UID = ? AND DRIVER_INDEX = ? ORDER BY STINT_INDEX ASC", new String[]{_sessionUid, _driverIndex});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            _data.add(new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4), cursor.getString(5)});
            cursor.moveToNext();
        }
        cursor.close();
        return _data;

    }

    /**
     * Rows come back sorted by lap number, each as a 23-element array. As in getListStints, the
     * text driver index matches through INTEGER affinity.
     */
    public List<String[]> getListLaps(String _sessionUid, String _driverIndex) {
        List<String[]> _data = new ArrayList<>();
        SQLiteDatabase _db = this.getReadableDatabase();
        Cursor cursor = _db.rawQuery("SELECT * FROM LIVE_LAP WHERE SESSION_UID = ? AND DRIVER_INDEX = ? ORDER BY CURRENT_LAP ASC", new String[]{_sessionUid, _driverIndex});
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            _data.add(new String[]{cursor.getString(0),cursor.getString(1),cursor.getString(2),cursor.getString(3),cursor.getString(4),cursor.getString(5),cursor.getString(6),cursor.getString(7),cursor.getString(8),cursor.getString(9),cursor.getString(10),cursor.getString(11),cursor.getString(12),cursor.getString(13),cursor.getString(14),cursor.getString(15),cursor.getString(16),cursor.getString(17),cursor.getString(18),cursor.getString(19),cursor.getString(20),cursor.getString(21),cursor.getString(22)});
            cursor.moveToNext();
        }
        cursor.close();
        return _data;
    }

    /**
     * Returns null when no session matches. Because SESSION_UID is the primary key, at most one
     * row exists, so the loop sets _data at most once.
     */
    public String[] findSession(String _sessionUid) {
        SQLiteDatabase _db = this.getReadableDatabase();
        Cursor cursor = _db.rawQuery("SELECT * FROM LIVE_SESSION WHERE SESSION_UID = ?", new String[]{_sessionUid});
        cursor.moveToFirst();
        String[] _data = null;
        while (!cursor.isAfterLast()) {
            _data = new String[]{cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getString(3), cursor.getString(4)};
            cursor.moveToNext();
        }
        cursor.close();
        return _data;
    }

}
