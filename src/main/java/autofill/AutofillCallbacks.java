/*
 * Casts an object to an AutofillManager.AutofillCallback; null passes through, and any other type
 * throws ClassCastException.
 */
package autofill;

import android.view.autofill.AutofillManager;

public abstract class AutofillCallbacks {
  public static AutofillManager.AutofillCallback asAutofillCallback(Object object) {
    return (AutofillManager.AutofillCallback) object;
  }
}
