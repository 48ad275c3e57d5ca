/*
 * Keeps log lines newest first and publishes them as one newline-joined string on each added line.
 */
package it.dralefen.formula.telemetry.android.ui.log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public class LogViewModel extends ViewModel {

    private final List<String> mLogList;
    private final MutableLiveData<String> mLog;

    public LogViewModel() {
        mLogList = new ArrayList<>();
        mLog = new MutableLiveData<String>();
    }

    public LiveData<String> getLog() { return mLog; }
    public void setLog(String log) {
        mLogList.add(0, log);
        mLog.setValue(String.join("\n", mLogList));
    }

    public void resetLog() {
        // Clears only the stored lines; the published text keeps its last value until the next
        // setLog.
        mLogList.removeAll(mLogList);
    }

}
