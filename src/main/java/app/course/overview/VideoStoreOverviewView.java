/*
 * Callbacks a video store overview screen implements. They cover loading and error states,
 * refresh, and showing the title, category, description, metadata, price, discount, social links,
 * a countdown and the publish state. getCourseId is the only method that returns data.
 */
package app.course.overview;

import co.valmera.app.data.model.videostore.overview.GetOverviewModel;

public interface VideoStoreOverviewView {
    void hideLoader();
    void showLoader();
    void showError();
    void onRefresh();

    void showSuccess();

    long getCourseId();

    void showDiscount(Integer discount);

    void showStates(GetOverviewModel.States status);

    void hideContent();

    void showSocialLinks(GetOverviewModel.SocialLinks socialLinks);

    void showPriceStatus(String priceText , boolean isVisible);

    void setPublished(boolean isPublished);

    void showTimer(long noOfSeconds);

    void setEnabled(boolean isEnable);

    void showMetaData(GetOverviewModel.MetaData metaData, GetOverviewModel.OverViewModel overViewModel);
    void showStatusMessage(String statusMessage, boolean actionRequired);
    void showTitle(String name);
    void showCategory(int categoryId, String categoryName);
    void showDescription(String description);
}
