/*
 * Builds a typed holder for the caretaker settings screen's views. inflate creates the tree from
 * activity_caretaker_settings and passes the root to bind. bind finds six required children by id
 * and gives them, with the root, to the constructor. bind can also be called directly on a tree
 * that was inflated elsewhere. The fields are final, so each holder stays tied to the one view
 * tree it was built from.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * Each field is set once by the constructor, so callers reach the views directly without searching
 * the tree again.
 */
public final class CaretakerSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutHeader;

  @NonNull
  public final RelativeLayout rlOwner;

  @NonNull
  public final RecyclerView rvCaretakers;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAddCaretaker;

  @NonNull
  public final TextView tvCaretakers;

  public CaretakerSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutHeader, @NonNull RelativeLayout rlOwner,
      @NonNull RecyclerView rvCaretakers, @NonNull Toolbar toolbar,
      @NonNull TextView tvAddCaretaker, @NonNull TextView tvCaretakers) {
    this.rootView = rootView;
    this.layoutHeader = layoutHeader;
    this.rlOwner = rlOwner;
    this.rvCaretakers = rvCaretakers;
    this.toolbar = toolbar;
    this.tvAddCaretaker = tvAddCaretaker;
    this.tvCaretakers = tvCaretakers;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Form suited to a screen's content view: there is no parent, so the root gets no layout params
   * from a container and is not attached anywhere.
   */
  @NonNull
  public static CaretakerSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CaretakerSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root picks up its layout params. Attaching is done by hand
    // below, so the returned root is always the inflated view and never the parent. When
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_caretaker_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CaretakerSettingsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup writes id before it searches, so a break leaves id on the first view missing in
    // this order. Reaching the return means all six views were found.
    missingId: {
      id = R.id.layout_header;
      LinearLayout layoutHeader = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.rl_owner;
      RelativeLayout rlOwner = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (rlOwner == null) {
        break missingId;
      }

      id = R.id.rv_caretakers;
      RecyclerView rvCaretakers = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvCaretakers == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_caretaker;
      TextView tvAddCaretaker = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAddCaretaker == null) {
        break missingId;
      }

      id = R.id.tv_caretakers;
      TextView tvCaretakers = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCaretakers == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a tree whose root is not a LinearLayout fails here
      // with ClassCastException.
      return new CaretakerSettingsBinding((LinearLayout) rootView, layoutHeader, rlOwner,
          rvCaretakers, toolbar, tvAddCaretaker, tvCaretakers);
    }
    // getResourceName turns the numeric id into its full resource name, so the message names the
    // view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
