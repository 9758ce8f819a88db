/*
 * Binds the views of the activity_fee_structure layout to typed final fields, including one nested
 * binding for an included sub-layout. Either inflate overload builds the tree and hands its root
 * to bind; the one-argument form passes no parent and never attaches. bind resolves each child by
 * id in a fixed order and wraps the view found under llZenteLixLearnMore in
 * ZenteLixLearnMoreBinding. It then casts the root to RelativeLayout and passes all twenty-two
 * references to the constructor. An instance only holds these references, so behavior lives in the
 * code that reads its fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

/**
 * All fields are final and assigned once in the constructor, and root is the same object that bind
 * received.
 */
public final class FeeStructureBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final Button btnCreateInstallments;

  @NonNull
  public final CheckBox cbAllowEzCred;

  @NonNull
  public final EditText etFeeAmount;

  @NonNull
  public final EditText etNumInstallments;

  @NonNull
  public final EditText etTemplateName;

  @NonNull
  public final ImageView ivZentelix;

  @NonNull
  public final ScrollView layoutStructure;

  @NonNull
  public final LinearLayout llBatches;

  @NonNull
  public final LinearLayout llCheckboxContainer;

  @NonNull
  public final LinearLayout llCreateInstallments;

  @NonNull
  public final LinearLayout llZenteLixContainer;

  /**
   * Holds a binding object rather than a view: bind wraps the view found under
   * R.id.llZenteLixLearnMore, so code reaches that sub-layout through this object instead of
   * through a raw View.
   */
  @NonNull
  public final ZenteLixLearnMoreBinding zenteLixLearnMore;

  @NonNull
  public final LinearLayout llTaxOption;

  @NonNull
  public final Spinner spinnerInstallmentNumber;

  @NonNull
  public final SwitchCompat swAutoFeeStructure;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBatches;

  @NonNull
  public final TextView tvEmiSchemes;

  @NonNull
  public final TextView tvEzCredStatus;

  @NonNull
  public final TextView tvInstallmentNumberLabel;

  @NonNull
  public final TextView tvTaxOption;

  @NonNull
  public final TextView tvTotalAmount;

  /**
   * Stores the references as given without checking them; only bind confirms that each view was
   * found before calling this.
   */
  public FeeStructureBinding(@NonNull RelativeLayout root, @NonNull Button btnCreateInstallments,
      @NonNull CheckBox cbAllowEzCred, @NonNull EditText etFeeAmount,
      @NonNull EditText etNumInstallments, @NonNull EditText etTemplateName,
      @NonNull ImageView ivZentelix, @NonNull ScrollView layoutStructure,
      @NonNull LinearLayout llBatches, @NonNull LinearLayout llCheckboxContainer,
      @NonNull LinearLayout llCreateInstallments, @NonNull LinearLayout llZenteLixContainer,
      @NonNull ZenteLixLearnMoreBinding zenteLixLearnMore, @NonNull LinearLayout llTaxOption,
      @NonNull Spinner spinnerInstallmentNumber, @NonNull SwitchCompat swAutoFeeStructure,
      @NonNull Toolbar toolbar, @NonNull TextView tvBatches, @NonNull TextView tvEmiSchemes,
      @NonNull TextView tvEzCredStatus, @NonNull TextView tvInstallmentNumberLabel,
      @NonNull TextView tvTaxOption, @NonNull TextView tvTotalAmount) {
    this.root = root;
    this.btnCreateInstallments = btnCreateInstallments;
    this.cbAllowEzCred = cbAllowEzCred;
    this.etFeeAmount = etFeeAmount;
    this.etNumInstallments = etNumInstallments;
    this.etTemplateName = etTemplateName;
    this.ivZentelix = ivZentelix;
    this.layoutStructure = layoutStructure;
    this.llBatches = llBatches;
    this.llCheckboxContainer = llCheckboxContainer;
    this.llCreateInstallments = llCreateInstallments;
    this.llZenteLixContainer = llZenteLixContainer;
    this.zenteLixLearnMore = zenteLixLearnMore;
    this.llTaxOption = llTaxOption;
    this.spinnerInstallmentNumber = spinnerInstallmentNumber;
    this.swAutoFeeStructure = swAutoFeeStructure;
    this.toolbar = toolbar;
    this.tvBatches = tvBatches;
    this.tvEmiSchemes = tvEmiSchemes;
    this.tvEzCredStatus = tvEzCredStatus;
    this.tvInstallmentNumberLabel = tvInstallmentNumberLabel;
    this.tvTaxOption = tvTaxOption;
    this.tvTotalAmount = tvTotalAmount;
  }

  /**
   * Returns the object that bind cast from rootView, typed as RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Passes a null parent and false, so the inflater has no parent from which to build layout
   * params for the top view, and the result is left unattached for the caller to place.
   */
  @NonNull
  public static FeeStructureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false, so the layout's own top view comes back rather than
   * the parent; parent is passed only for layout params. When attachToParent is true, parent must
   * be non-null, because addView is then called on it directly.
   */
  @NonNull
  public static FeeStructureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_fee_structure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing required view throws while the root is already
    // attached to parent.
    return bind(root);
  }

  /**
   * Checks the required ids in a fixed order and reports only the first missing one. rootView must
   * be a RelativeLayout, or the final cast throws ClassCastException after all lookups pass.
   */
  @NonNull
  public static FeeStructureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is assigned before every lookup, so a break leaves it naming the view that failed; when
    // every view is found the block returns from inside and the code after it never runs.
    missingId: {
      id = R.id.btn_create_installments;
      Button btnCreateInstallments = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateInstallments == null) {
        break missingId;
      }

      id = R.id.cbAllowEzCred;
      CheckBox cbAllowEzCred = ViewBindings.findChildViewById(rootView, id);
      if (cbAllowEzCred == null) {
        break missingId;
      }

      id = R.id.et_fee_amount;
      EditText etFeeAmount = ViewBindings.findChildViewById(rootView, id);
      if (etFeeAmount == null) {
        break missingId;
      }

      id = R.id.et_num_installments;
      EditText etNumInstallments = ViewBindings.findChildViewById(rootView, id);
      if (etNumInstallments == null) {
        break missingId;
      }

      id = R.id.et_template_name;
      EditText etTemplateName = ViewBindings.findChildViewById(rootView, id);
      if (etTemplateName == null) {
        break missingId;
      }

      id = R.id.ivZentelix;
      ImageView ivZentelix = ViewBindings.findChildViewById(rootView, id);
      if (ivZentelix == null) {
        break missingId;
      }

      id = R.id.layout_structure;
      ScrollView layoutStructure = ViewBindings.findChildViewById(rootView, id);
      if (layoutStructure == null) {
        break missingId;
      }

      id = R.id.ll_batches;
      LinearLayout llBatches = ViewBindings.findChildViewById(rootView, id);
      if (llBatches == null) {
        break missingId;
      }

      id = R.id.ll_checkbox_container;
      LinearLayout llCheckboxContainer = ViewBindings.findChildViewById(rootView, id);
      if (llCheckboxContainer == null) {
        break missingId;
      }

      id = R.id.ll_create_installments;
      LinearLayout llCreateInstallments = ViewBindings.findChildViewById(rootView, id);
      if (llCreateInstallments == null) {
        break missingId;
      }

      id = R.id.llZenteLixContainer;
      LinearLayout llZenteLixContainer = ViewBindings.findChildViewById(rootView, id);
      if (llZenteLixContainer == null) {
        break missingId;
      }

      // The included sub-layout is looked up as a plain View because this method only checks that
      // it exists; its contents are handled by ZenteLixLearnMoreBinding.bind in the next step.
      id = R.id.llZenteLixLearnMore;
      View llZenteLixLearnMore = ViewBindings.findChildViewById(rootView, id);
      if (llZenteLixLearnMore == null) {
        break missingId;
      }
      // Runs only after the null check, so it never receives null; an exception raised inside it
      // propagates directly and does not pass through the missingId block. It does not change id,
      // which the next step overwrites.
      ZenteLixLearnMoreBinding zenteLixLearnMore = ZenteLixLearnMoreBinding.bind(llZenteLixLearnMore);

      id = R.id.ll_tax_option;
      LinearLayout llTaxOption = ViewBindings.findChildViewById(rootView, id);
      if (llTaxOption == null) {
        break missingId;
      }

      id = R.id.spinner_installment_number;
      Spinner spinnerInstallmentNumber = ViewBindings.findChildViewById(rootView, id);
      if (spinnerInstallmentNumber == null) {
        break missingId;
      }

      id = R.id.sw_auto_fee_structure;
      SwitchCompat swAutoFeeStructure = ViewBindings.findChildViewById(rootView, id);
      if (swAutoFeeStructure == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_batches;
      TextView tvBatches = ViewBindings.findChildViewById(rootView, id);
      if (tvBatches == null) {
        break missingId;
      }

      id = R.id.tvEmiSchemes;
      TextView tvEmiSchemes = ViewBindings.findChildViewById(rootView, id);
      if (tvEmiSchemes == null) {
        break missingId;
      }

      id = R.id.tvEzCredStatus;
      TextView tvEzCredStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvEzCredStatus == null) {
        break missingId;
      }

      id = R.id.tv_installment_number_label;
      TextView tvInstallmentNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvInstallmentNumberLabel == null) {
        break missingId;
      }

      id = R.id.tv_tax_option;
      TextView tvTaxOption = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxOption == null) {
        break missingId;
      }

      id = R.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      // The RelativeLayout cast happens only here, after every lookup and the nested bind have
      // succeeded.
      return new FeeStructureBinding((RelativeLayout) rootView, btnCreateInstallments, cbAllowEzCred,
          etFeeAmount, etNumInstallments, etTemplateName, ivZentelix, layoutStructure, llBatches,
          llCheckboxContainer, llCreateInstallments, llZenteLixContainer, zenteLixLearnMore,
          llTaxOption, spinnerInstallmentNumber, swAutoFeeStructure, toolbar, tvBatches,
          tvEmiSchemes, tvEzCredStatus, tvInstallmentNumberLabel, tvTaxOption, tvTotalAmount);
    }
    // Example: if every view is present except tv_total_amount, the block is left at the last
    // check with id equal to R.id.tv_total_amount. The message is then the fixed prefix followed
    // by a name of the form package:id/tv_total_amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
