/*
 * Callbacks for a deeplink that is dismissed, or resolved from an old model into a new one.
 */
package app.wellenia;

import co.valmera.app.data.model.common.deeplink.DeeplinkModel;

public interface DeeplinkActionListener {
    void onDeeplinkDismissed();
    void onDeeplinkResolved(DeeplinkModel oldDeeplinkModel,DeeplinkModel newDeeplinkModel);
}
