/*
 * Binds the layout_validity_details layout, whose LinearLayout root holds a price-details list,
 * validity and amount-payable text, a promoted label and an up and a down arrow button. inflate
 * builds the tree and passes its root to bind. bind finds each child by id and returns an instance
 * whose fields are all set, or throws a NullPointerException naming the first id it could not
 * find. Fields are final, so any change to which views are shown goes through the views
 * themselves, not these references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class ValidityDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout llStudentPriceDetails;

  @NonNull
  public final LinearLayout llValidity;

  @NonNull
  public final RecyclerView rvPriceDetails;

  /**
   * The down arrow and the up arrow below it are separate required views, so bind fails if the
   * layout drops either one.
   */
  @NonNull
  public final ImageButton stepOneArrowDown;

  @NonNull
  public final ImageButton stepOneArrowUp;

  @NonNull
  public final TextView tvPromoted;

  @NonNull
  public final TextView tvStudentAmountPayable;

  @NonNull
  public final TextView tvStudentAmountPayableAmount;

  @NonNull
  public final TextView tvValidity;

  public ValidityDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llStudentPriceDetails, @NonNull LinearLayout llValidity,
      @NonNull RecyclerView rvPriceDetails, @NonNull ImageButton stepOneArrowDown,
      @NonNull ImageButton stepOneArrowUp, @NonNull TextView tvPromoted,
      @NonNull TextView tvStudentAmountPayable, @NonNull TextView tvStudentAmountPayableAmount,
      @NonNull TextView tvValidity) {
    this.rootView = rootView;
    this.llStudentPriceDetails = llStudentPriceDetails;
    this.llValidity = llValidity;
    this.rvPriceDetails = rvPriceDetails;
    this.stepOneArrowDown = stepOneArrowDown;
    this.stepOneArrowUp = stepOneArrowUp;
    this.tvPromoted = tvPromoted;
    this.tvStudentAmountPayable = tvStudentAmountPayable;
    this.tvStudentAmountPayableAmount = tvStudentAmountPayableAmount;
    this.tvValidity = tvValidity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValidityDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root proper layout parameters while
    // keeping the inflated root as the value returned, which is what bind needs.
    View root = inflater.inflate(R.layout.layout_validity_details, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValidityDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids here mix camel case, such as llStudentPriceDetails, with snake case, such as
      // ll_validity; each must match the layout file exactly, or the lookup returns null and bind
      // throws.
      id = R.id.llStudentPriceDetails;
      LinearLayout llStudentPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (llStudentPriceDetails == null) {
        break missingId;
      }

      id = R.id.ll_validity;
      LinearLayout llValidity = ViewBindings.findChildViewById(rootView, id);
      if (llValidity == null) {
        break missingId;
      }

      id = R.id.rvPriceDetails;
      RecyclerView rvPriceDetails = ViewBindings.findChildViewById(rootView, id);
      if (rvPriceDetails == null) {
        break missingId;
      }

      id = R.id.stepOneArrowDown;
      ImageButton stepOneArrowDown = ViewBindings.findChildViewById(rootView, id);
      if (stepOneArrowDown == null) {
        break missingId;
      }

      id = R.id.stepOneArrowUp;
      ImageButton stepOneArrowUp = ViewBindings.findChildViewById(rootView, id);
      if (stepOneArrowUp == null) {
        break missingId;
      }

      id = R.id.tv_promoted;
      TextView tvPromoted = ViewBindings.findChildViewById(rootView, id);
      if (tvPromoted == null) {
        break missingId;
      }

      id = R.id.tvStudentAmountPayable;
      TextView tvStudentAmountPayable = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentAmountPayable == null) {
        break missingId;
      }

      id = R.id.tvStudentAmountPayableAmount;
      TextView tvStudentAmountPayableAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvStudentAmountPayableAmount == null) {
        break missingId;
      }

      id = R.id.tv_validity;
      TextView tvValidity = ViewBindings.findChildViewById(rootView, id);
      if (tvValidity == null) {
        break missingId;
      }

      // Reached only after every lookup succeeds; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new ValidityDetailsBinding((LinearLayout) rootView, llStudentPriceDetails, llValidity,
          rvPriceDetails, stepOneArrowDown, stepOneArrowUp, tvPromoted, tvStudentAmountPayable,
          tvStudentAmountPayableAmount, tvValidity);
    }
    // For a missing tv_validity, the message reads "Missing required view with ID: " followed by
    // the package-qualified name ending in id/tv_validity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
