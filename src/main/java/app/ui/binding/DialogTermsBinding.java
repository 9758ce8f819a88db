/*
 * Binds the terms dialog layout: a ConstraintLayout root holding an accept button, a RecyclerView
 * and a header text. Both inflate overloads create the view tree detached and hand it to bind.
 * bind looks up the three children in order and builds the binding only if all three exist;
 * otherwise it throws with the first missing id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class DialogTermsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnAccept;

  @NonNull
  public final RecyclerView rvTermsPointers;

  @NonNull
  public final TextView tvHeader;

  public DialogTermsBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAccept,
      @NonNull RecyclerView rvTermsPointers, @NonNull TextView tvHeader) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.rvTermsPointers = rvTermsPointers;
    this.tvHeader = tvHeader;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's XML layout params, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot set to false, so this returns the layout's own
    // root. A non-null parent is required when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_terms_and_conditions_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTermsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup skip the constructor call and reach the shared
    // error path, with id still holding the id that failed.
    missingId: {
      id = R.id.btn_accept;
      Button btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.rv_terms_pointers;
      RecyclerView rvTermsPointers = ViewBindings.findChildViewById(rootView, id);
      if (rvTermsPointers == null) {
        break missingId;
      }

      id = R.id.tv_header;
      TextView tvHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvHeader == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new DialogTermsBinding((ConstraintLayout) rootView, btnAccept, rvTermsPointers,
          tvHeader);
    }
    // Example: a missing rv_terms_pointers produces a message ending in id/rv_terms_pointers.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
