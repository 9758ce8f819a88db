/*
 * Receives schedule card data along with the position it belongs at.
 */
package app.wellenia;

import co.valmera.app.data.model.wellenia.revampModels.YourScheduleCardsDataModel;

public interface ScheduleView {
    void showScheduleCards(int position, YourScheduleCardsDataModel data);
}
