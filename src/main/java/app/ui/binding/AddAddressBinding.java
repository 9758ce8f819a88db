/*
 * Wraps the inflated add-address layout, whose root is a LinearLayout, and gives callers a typed
 * reference to each required child view so they never call findViewById themselves. Both inflate
 * overloads create the root view and pass it to bind. bind resolves every child by id in a fixed
 * order and passes the results to the constructor. Calling bind directly also works on a view
 * inflated somewhere else. All fields are final, and one missing id stops construction with an
 * exception that names that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * The constructor sets each field once. The fields reference the live views in the inflated
 * hierarchy, so text, visibility or listeners set through them act on what is on screen.
 */
public final class AddAddressBinding implements ViewBinding {
  /**
   * This is the layout's root and the value getRoot returns. bind casts the view it receives to
   * LinearLayout, so the layout's root element must stay that type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etAddressLine1;

  @NonNull
  public final EditText etAddressLine2;

  @NonNull
  public final EditText etCityDistrict;

  @NonNull
  public final EditText etFullName;

  @NonNull
  public final EditText etLandmark;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final EditText etPinCode;

  @NonNull
  public final LinearLayout llAddressLine1;

  @NonNull
  public final LinearLayout llAddressLine2;

  @NonNull
  public final LinearLayout llBtnDone;

  @NonNull
  public final LinearLayout llCityDistrict;

  @NonNull
  public final LinearLayout llEnterNo;

  @NonNull
  public final LinearLayout llFullName;

  @NonNull
  public final LinearLayout llLandmark;

  @NonNull
  public final LinearLayout llPinCode;

  @NonNull
  public final LinearLayout llState;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final CheckBox setDefault;

  @NonNull
  public final AppCompatTextView tvAddressLine1;

  @NonNull
  public final AppCompatTextView tvAddressLine2;

  @NonNull
  public final AppCompatTextView tvCityDistrict;

  @NonNull
  public final AppCompatTextView tvFullName;

  @NonNull
  public final AppCompatTextView tvLandmark;

  @NonNull
  public final AppCompatTextView tvMobileNumber;

  @NonNull
  public final AppCompatTextView tvPinCode;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final TextView tvStateSelection;

  @NonNull
  public final TextView yourAddressCantChange;

  /**
   * The toolbar is declared last, but bind looks it up first and passes it second to the
   * constructor. Field declaration order has no effect on how views are bound.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Arguments are matched by position, and many share a type: seven EditTexts, nine child
   * LinearLayouts plus the root, and eight AppCompatTextViews. If bind passes two of them in the
   * wrong order, the code still compiles but assigns the wrong view to a field.
   */
  public AddAddressBinding(@NonNull LinearLayout rootView, @NonNull Toolbar toolbar,
      @NonNull EditText etAddressLine1,
      @NonNull EditText etAddressLine2, @NonNull EditText etCityDistrict,
      @NonNull EditText etFullName, @NonNull EditText etLandmark, @NonNull EditText etMobile,
      @NonNull EditText etPinCode, @NonNull LinearLayout llAddressLine1,
      @NonNull LinearLayout llAddressLine2, @NonNull LinearLayout llBtnDone,
      @NonNull LinearLayout llCityDistrict, @NonNull LinearLayout llEnterNo,
      @NonNull LinearLayout llFullName, @NonNull LinearLayout llLandmark,
      @NonNull LinearLayout llPinCode, @NonNull LinearLayout llState, @NonNull TextView saveButton,
      @NonNull CheckBox setDefault, @NonNull AppCompatTextView tvAddressLine1,
      @NonNull AppCompatTextView tvAddressLine2, @NonNull AppCompatTextView tvCityDistrict,
      @NonNull AppCompatTextView tvFullName, @NonNull AppCompatTextView tvLandmark,
      @NonNull AppCompatTextView tvMobileNumber, @NonNull AppCompatTextView tvPinCode,
      @NonNull AppCompatTextView tvState, @NonNull TextView tvStateSelection,
      @NonNull TextView yourAddressCantChange) {
    this.rootView = rootView;
    this.etAddressLine1 = etAddressLine1;
    this.etAddressLine2 = etAddressLine2;
    this.etCityDistrict = etCityDistrict;
    this.etFullName = etFullName;
    this.etLandmark = etLandmark;
    this.etMobile = etMobile;
    this.etPinCode = etPinCode;
    this.llAddressLine1 = llAddressLine1;
    this.llAddressLine2 = llAddressLine2;
    this.llBtnDone = llBtnDone;
    this.llCityDistrict = llCityDistrict;
    this.llEnterNo = llEnterNo;
    this.llFullName = llFullName;
    this.llLandmark = llLandmark;
    this.llPinCode = llPinCode;
    this.llState = llState;
    this.saveButton = saveButton;
    this.setDefault = setDefault;
    this.tvAddressLine1 = tvAddressLine1;
    this.tvAddressLine2 = tvAddressLine2;
    this.tvCityDistrict = tvCityDistrict;
    this.tvFullName = tvFullName;
    this.tvLandmark = tvLandmark;
    this.tvMobileNumber = tvMobileNumber;
    this.tvPinCode = tvPinCode;
    this.tvState = tvState;
    this.tvStateSelection = tvStateSelection;
    this.yourAddressCantChange = yourAddressCantChange;
    this.toolbar = toolbar;
  }

  /**
   * This covariant override of ViewBinding.getRoot returns the LinearLayout type, so callers can
   * use LinearLayout methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This form is for a standalone root. With a null parent the inflater has no parent to build the
   * root's XML layout params from, and nothing is attached.
   */
  @NonNull
  public static AddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot set to false. The parent, when given, only
    // supplies layout params, and the call returns the inflated root rather than the parent, which
    // is the view bind must receive.
    View root = inflater.inflate(R.layout.add_your_address_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException. The root is added after inflation, so it becomes the parent's last
    // child.
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths and any direct caller go through bind, so the id checks are the same
    // however the view was created.
    return bind(root);
  }

  /**
   * This accepts any view whose hierarchy contains all of these ids, including one inflated
   * without this class.
   */
  @NonNull
  public static AddAddressBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before searching. When a search returns null, the break leaves id
    // holding exactly the id that failed. Checks run in order, so only the first missing view is
    // reported, even when several are absent.
    missingId: {
      id = R.id.addAddressToolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Example: if addAddressToolbar is found but etAddressLine1 is not, id equals
      // R.id.etAddressLine1 at the break, and the exception names that entry.
      id = R.id.etAddressLine1;
      EditText etAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (etAddressLine1 == null) {
        break missingId;
      }

      id = R.id.etAddressLine2;
      EditText etAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (etAddressLine2 == null) {
        break missingId;
      }

      id = R.id.etCityDistrict;
      EditText etCityDistrict = ViewBindings.findChildViewById(rootView, id);
      if (etCityDistrict == null) {
        break missingId;
      }

      id = R.id.etFullName;
      EditText etFullName = ViewBindings.findChildViewById(rootView, id);
      if (etFullName == null) {
        break missingId;
      }

      id = R.id.etLandmark;
      EditText etLandmark = ViewBindings.findChildViewById(rootView, id);
      if (etLandmark == null) {
        break missingId;
      }

      // Ids in the layout mix snake_case and camelCase, while the fields use the camelCase form:
      // et_mobile becomes etMobile and ll_enter_no becomes llEnterNo. Renaming an id in the layout
      // means updating its reference here.
      id = R.id.et_mobile;
      EditText etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etPinCode;
      EditText etPinCode = ViewBindings.findChildViewById(rootView, id);
      if (etPinCode == null) {
        break missingId;
      }

      id = R.id.llAddressLine1;
      LinearLayout llAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (llAddressLine1 == null) {
        break missingId;
      }

      id = R.id.llAddressLine2;
      LinearLayout llAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (llAddressLine2 == null) {
        break missingId;
      }

      id = R.id.llBtnDone;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.llCityDistrict;
      LinearLayout llCityDistrict = ViewBindings.findChildViewById(rootView, id);
      if (llCityDistrict == null) {
        break missingId;
      }

      id = R.id.ll_enter_no;
      LinearLayout llEnterNo = ViewBindings.findChildViewById(rootView, id);
      if (llEnterNo == null) {
        break missingId;
      }

      id = R.id.llFullName;
      LinearLayout llFullName = ViewBindings.findChildViewById(rootView, id);
      if (llFullName == null) {
        break missingId;
      }

      id = R.id.llLandmark;
      LinearLayout llLandmark = ViewBindings.findChildViewById(rootView, id);
      if (llLandmark == null) {
        break missingId;
      }

      id = R.id.llPinCode;
      LinearLayout llPinCode = ViewBindings.findChildViewById(rootView, id);
      if (llPinCode == null) {
        break missingId;
      }

      id = R.id.llState;
      LinearLayout llState = ViewBindings.findChildViewById(rootView, id);
      if (llState == null) {
        break missingId;
      }

      // findChildViewById is generic, so the type check happens at this assignment. The view with
      // id save_button must be a TextView or a subclass, or a ClassCastException is thrown here.
      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.setDefault;
      CheckBox setDefault = ViewBindings.findChildViewById(rootView, id);
      if (setDefault == null) {
        break missingId;
      }

      id = R.id.tvAddressLine1;
      AppCompatTextView tvAddressLine1 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLine1 == null) {
        break missingId;
      }

      id = R.id.tvAddressLine2;
      AppCompatTextView tvAddressLine2 = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressLine2 == null) {
        break missingId;
      }

      id = R.id.tvCityDistrict;
      AppCompatTextView tvCityDistrict = ViewBindings.findChildViewById(rootView, id);
      if (tvCityDistrict == null) {
        break missingId;
      }

      id = R.id.tvFullName;
      AppCompatTextView tvFullName = ViewBindings.findChildViewById(rootView, id);
      if (tvFullName == null) {
        break missingId;
      }

      id = R.id.tvLandmark;
      AppCompatTextView tvLandmark = ViewBindings.findChildViewById(rootView, id);
      if (tvLandmark == null) {
        break missingId;
      }

      id = R.id.tvMobileNumber;
      AppCompatTextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = R.id.tvPinCode;
      AppCompatTextView tvPinCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPinCode == null) {
        break missingId;
      }

      id = R.id.tvState;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvStateSelection;
      TextView tvStateSelection = ViewBindings.findChildViewById(rootView, id);
      if (tvStateSelection == null) {
        break missingId;
      }

      id = R.id.yourAddressCantChange;
      TextView yourAddressCantChange = ViewBindings.findChildViewById(rootView, id);
      if (yourAddressCantChange == null) {
        break missingId;
      }

      // This point is reached only after every lookup succeeded. The cast throws
      // ClassCastException if the layout's root is not a LinearLayout.
      return new AddAddressBinding((LinearLayout) rootView, toolbar, etAddressLine1,
          etAddressLine2, etCityDistrict, etFullName, etLandmark, etMobile, etPinCode,
          llAddressLine1, llAddressLine2, llBtnDone, llCityDistrict, llEnterNo, llFullName,
          llLandmark, llPinCode, llState, saveButton, setDefault, tvAddressLine1, tvAddressLine2,
          tvCityDistrict, tvFullName, tvLandmark, tvMobileNumber, tvPinCode, tvState,
          tvStateSelection, yourAddressCantChange);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, so the message is
    // readable and not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked NullPointerException needs no catch at call sites. Keeping the layout and
    // these lookups in step is the only way to avoid it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
