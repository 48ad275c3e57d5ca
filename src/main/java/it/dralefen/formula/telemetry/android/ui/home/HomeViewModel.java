/*
 * Keeps the home screen's state in nine MutableLiveData holders: three strings, two booleans and
 * four integer positions. Each holder is exposed as read-only LiveData for observers, with a
 * setter that pushes a new value to them. The holders are created empty, so observers get nothing
 * until the matching setter is first called. As a ViewModel, the instance outlives configuration
 * changes of its owner.
 */
package it.dralefen.formula.telemetry.android.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class HomeViewModel extends ViewModel {

    /**
     * Private mutable holders; callers only get the LiveData view, so every change must go through
     * a setter.
     */
    private final MutableLiveData<String> mState;
    private final MutableLiveData<String> mPacket;
    private final MutableLiveData<String> mEvent;
    private final MutableLiveData<Boolean> mCheck;
    private final MutableLiveData<Boolean> mReport;
    private final MutableLiveData<Integer> mPosGroup;
    private final MutableLiveData<Integer> mPosLeague;
    private final MutableLiveData<Integer> mPosSeason;
    private final MutableLiveData<Integer> mPosEvent;

    public HomeViewModel() {
        mState = new MutableLiveData<String>();
        mPacket = new MutableLiveData<String>();
        mEvent = new MutableLiveData<String>();
        mCheck = new MutableLiveData<Boolean>();
        mReport = new MutableLiveData<Boolean>();
        mPosGroup = new MutableLiveData<Integer>();
        mPosLeague = new MutableLiveData<Integer>();
        mPosSeason = new MutableLiveData<Integer>();
        mPosEvent = new MutableLiveData<Integer>();
    }

    public LiveData<String> getState() {
        return mState;
    }
    /**
     * setValue must be called on the main thread, and it notifies active observers right away;
     * this rule holds for every setter here.
     */
    public void setState(String state) { mState.setValue(state); }

    public LiveData<String> getPacket() {
        return mPacket;
    }
    public void setPacket(String packet) {mPacket.setValue(packet); }

    public LiveData<String> getEvent() {
        return mEvent;
    }
    public void setEvent(String event) {mEvent.setValue(event); }

    public LiveData<Boolean> getCheck() {
        return mCheck;
    }
    public void setCheck(Boolean check) {mCheck.setValue(check); }

    public LiveData<Boolean> getReport() { return mReport; }
    public void setReport(Boolean report) { mReport.setValue(report); }

    /**
     * The four position holders take boxed Integer, so null can be set and will be delivered to
     * observers as-is.
     */
    public LiveData<Integer> getPosGroup() { return mPosGroup; }
    public void setPosGroup(Integer posGroup) { mPosGroup.setValue(posGroup); }

    public LiveData<Integer> getPosLeague() {return mPosLeague; }
    public void setPosLeague(Integer posLeague) { mPosLeague.setValue(posLeague); }

    public LiveData<Integer> getPosSeason() { return mPosSeason; }
    public void setPosSeason(Integer pos) { mPosSeason.setValue(pos); }

    public LiveData<Integer> getPosEvent() { return mPosEvent; }
    public void setPosEvent(Integer pos) { mPosEvent.setValue(pos); }
}
