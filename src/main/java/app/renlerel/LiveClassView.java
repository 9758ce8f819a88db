/*
 * Callbacks a live class screen receives. They report existing sessions, session data, slot
 * suggestions, session creation and its errors, the session list or its absence, and live data,
 * plus loading, progress and error display. onSessionResponse is the only method declared to throw
 * ParseException, so callers must handle it.
 */
package app.renlerel;

import co.valmera.app.data.model.antmedia.CreateSessionErrorModel;
import co.valmera.app.data.model.antmedia.createSessionRM.CreateData;
import co.valmera.app.data.model.antmedia.getExistingSession.ExistingData;
import co.valmera.app.data.model.renleRel.CreateLiveSessionResponseModel;
import co.valmera.app.data.model.renleRel.LiveDataResponseModel;
import co.valmera.app.data.model.renleRel.SessionDataModel;
import co.valmera.app.data.model.renleRel.SessionResponse;
import co.valmera.app.data.model.renleRel.SlotsLiveClassSuggestionDataModel;
import co.valmera.app.ui.base.BaseView2;

import java.text.ParseException;
import java.util.ArrayList;

public interface LiveClassView extends BaseView2 {
    void onExistingSessionLoaded(ExistingData data);
    void onSessionDataLoaded(SessionDataModel data);
    void onSlotsSuggestionLoaded(SlotsLiveClassSuggestionDataModel data);
    void onCreateSessionError(CreateSessionErrorModel data);
    void onSessionCreated(CreateData data);
    void onSessionResponse(SessionResponse data) throws ParseException;
    /**
     * The list is a raw ArrayList with no declared element type, so implementers must know what
     * the elements are.
     */
    void onSessionsLoaded(ArrayList data);
    void onNoSessions();
    void hideProgress();
    void onLiveDataLoaded(LiveDataResponseModel data);

    void onLiveSessionCreated(CreateLiveSessionResponseModel body);

    void showLoading();
    void hideLoading();
    void showError(String message);
}
