/*
 * Screen contract for showing one payment gateway method or hiding the gateway methods.
 */
package app.wellenia;

import co.valmera.app.data.model.bundlerecommendation.GatewayMethodModel;

public interface PaymentMethodView {
    void showGatewayMethod(GatewayMethodModel data);
    void hideGatewayMethods();
}
