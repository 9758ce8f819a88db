/*
 * Builds Gson JsonObject payloads for home and store funnel events through two static methods that
 * share no state. Each payload always carries eventId, and the store payload also always carries
 * courseId. Every other argument goes through a CommonExtensionsKt check (isNotEmpty for strings,
 * isValidInt for integers), and a value the check rejects leaves its key out entirely. The class
 * has a private constructor and a single INSTANCE, but neither method uses it.
 */
package co.valmera.app.data.funnel;

import com.google.gson.JsonObject;

import app.common.CommonExtensionsKt;

public final class FunnelTracking {

    public static final int $stable = 0;
    public static final String DEFAULT = "default";
    public static final String DEEPLINK = "deeplink";
    public static final String ON_APP_LINK = "onAppLink";
    public static final String COURSE_LISTING = "courseListing";
    public static final String LAST_FUNNEL_ACTION = "LAST_FUNNEL_ACTION";
    public static final FunnelTracking INSTANCE = new FunnelTracking();


    private FunnelTracking() {
    }

    /**
     * eventId is added unconditionally; Gson's addProperty writes a null Number as JsonNull, so a
     * null eventId still yields an "eventId" key with a null value. Keys appear in the order of
     * the checks below.
     */
    public static final JsonObject getHomeFunnelEventJson(Integer eventId, String cardType, String cardName, String screenName, String lastAction) {
        JsonObject dataJsonObj = new JsonObject();
        dataJsonObj.addProperty("eventId", eventId);
        if (CommonExtensionsKt.isNotEmpty(cardType))
            dataJsonObj.addProperty("cardType", cardType);
        if (CommonExtensionsKt.isNotEmpty(cardName))
            dataJsonObj.addProperty("cardName", cardName);
        if (CommonExtensionsKt.isNotEmpty(screenName))
            dataJsonObj.addProperty("screenName", screenName);
        if (CommonExtensionsKt.isNotEmpty(lastAction))
            dataJsonObj.addProperty("lastAction", lastAction);
        return dataJsonObj;
    }

    /**
     * eventId and courseId are written unconditionally, each as JsonNull when null. The four
     * Integer filters pass through isValidInt and the two strings through isNotEmpty, so a caller
     * wanting a key dropped must pass a value those checks reject.
     */
    public static final JsonObject getStoreFunnelEventJson(Integer eventId, Integer courseId, Integer isPurchased, Integer folderId, Integer contentId, Integer contentType, String paymentId,String lastAction) {
        JsonObject dataJsonObj = new JsonObject();
        dataJsonObj.addProperty("eventId", eventId);
        dataJsonObj.addProperty("courseId", courseId);
        if (CommonExtensionsKt.isValidInt(isPurchased))
            dataJsonObj.addProperty("isPurchased", isPurchased);
        if (CommonExtensionsKt.isValidInt(folderId))
            dataJsonObj.addProperty("folderId", folderId);
        if (CommonExtensionsKt.isValidInt(contentId))
            dataJsonObj.addProperty("contentId", contentId);
        if (CommonExtensionsKt.isValidInt(contentType))
            dataJsonObj.addProperty("contentType", contentType);
        if (CommonExtensionsKt.isNotEmpty(paymentId))
            dataJsonObj.addProperty("paymentId", paymentId);
        if (CommonExtensionsKt.isNotEmpty(lastAction))
            dataJsonObj.addProperty("lastAction", lastAction);
        return dataJsonObj;
    }
}
