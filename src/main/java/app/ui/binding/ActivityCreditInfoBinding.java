/*
 * Holds direct references to the views of the activity_credit_info layout: a RelativeLayout root,
 * a RecyclerView list, a Toolbar and a terms TextView. Both inflate methods end in bind, and bind
 * can also be called on a view that is already inflated. bind looks up each child by id in a fixed
 * order. It either returns an instance with every field filled or throws NullPointerException
 * naming the first id it could not find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class ActivityCreditInfoBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final RecyclerView creditInfoList;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView creditTermsText;

  public ActivityCreditInfoBinding(@NonNull RelativeLayout root,
      @NonNull RecyclerView creditInfoList, @NonNull Toolbar toolbar,
      @NonNull TextView creditTermsText) {
    this.root = root;
    this.creditInfoList = creditInfoList;
    this.toolbar = toolbar;
    this.creditTermsText = creditTermsText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityCreditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the parent only supplies layout params; the view is added
    // below only on request. Passing attachToParent true with a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_credit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreditInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.recycler_credit_info;
      RecyclerView creditInfoList = ViewBindings.findChildViewById(rootView, id);
      if (creditInfoList == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_credit_terms;
      TextView creditTermsText = ViewBindings.findChildViewById(rootView, id);
      if (creditTermsText == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast needs the layout's root to be a
      // RelativeLayout, otherwise it throws ClassCastException.
      return new ActivityCreditInfoBinding((RelativeLayout) rootView, creditInfoList, toolbar,
          creditTermsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
