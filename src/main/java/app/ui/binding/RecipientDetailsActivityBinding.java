/*
 * Binds activity_recipient_details, a RelativeLayout root with a Button, a CardView, a
 * LinearLayout, a RecyclerView, a Toolbar, two TextView labels and an included search bar. inflate
 * produces the tree and passes it to bind, which checks each child in order. For the search bar,
 * bind finds the included layout's root by the sv_recipient id and turns it into a nested
 * SearchBarBinding, so callers reach its inner views through searchLayout rather than by id. The
 * holder is returned only when every lookup succeeds; the first miss ends in a
 * NullPointerException naming that id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class RecipientDetailsActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnDone;

  @NonNull
  public final CardView cvDone;

  @NonNull
  public final LinearLayout llRecipientHeader;

  @NonNull
  public final RecyclerView rvAllRecipients;

  /**
   * Holds a nested binding rather than a View; its root is the view found under sv_recipient.
   */
  @NonNull
  public final SearchBarBinding searchLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBatchesLabel;

  @NonNull
  public final TextView tvRecipientSelectAll;

  /**
   * Takes the nested SearchBarBinding, not its view, so any code building this holder directly
   * must bind the search bar first.
   */
  public RecipientDetailsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnDone, @NonNull CardView cvDone, @NonNull LinearLayout llRecipientHeader,
      @NonNull RecyclerView rvAllRecipients, @NonNull SearchBarBinding searchLayout,
      @NonNull Toolbar toolbar, @NonNull TextView tvBatchesLabel,
      @NonNull TextView tvRecipientSelectAll) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.cvDone = cvDone;
    this.llRecipientHeader = llRecipientHeader;
    this.rvAllRecipients = rvAllRecipients;
    this.searchLayout = searchLayout;
    this.toolbar = toolbar;
    this.tvBatchesLabel = tvBatchesLabel;
    this.tvRecipientSelectAll = tvRecipientSelectAll;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecipientDetailsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecipientDetailsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so root is the inflated layout itself; adding it to parent, when
    // asked, is done separately below.
    View root = inflater.inflate(R.layout.activity_recipient_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecipientDetailsActivityBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    missingId: {
      // Field and id names differ here: btnDone is looked up as b_done. Renaming the field does
      // not affect the lookup, but renaming the id in the layout does.
      id = R.id.b_done;
      Button btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.cv_done;
      CardView cvDone = ViewBindings.findChildViewById(rootView, id);
      if (cvDone == null) {
        break missingId;
      }

      id = R.id.ll_recipient_header;
      LinearLayout llRecipientHeader = ViewBindings.findChildViewById(rootView, id);
      if (llRecipientHeader == null) {
        break missingId;
      }

      id = R.id.rv_all_recipients;
      RecyclerView rvAllRecipients = ViewBindings.findChildViewById(rootView, id);
      if (rvAllRecipients == null) {
        break missingId;
      }

      id = R.id.sv_recipient;
      // Found as a plain View because it is the root of an included layout; its own children are
      // bound in the next step.
      View searchLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchLayout == null) {
        break missingId;
      }
      // Runs before the toolbar lookup, so anything SearchBarBinding.bind throws surfaces before
      // the remaining children are checked.
      SearchBarBinding binding_searchLayout = SearchBarBinding.bind(searchLayout);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_batches_label;
      TextView tvBatchesLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatchesLabel == null) {
        break missingId;
      }

      id = R.id.tv_recipient_select_all;
      TextView tvRecipientSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvRecipientSelectAll == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast, and the nested binding is passed in place
      // of the search bar view.
      return new RecipientDetailsActivityBinding((RelativeLayout) rootView, btnDone, cvDone,
          llRecipientHeader, rvAllRecipients, binding_searchLayout, toolbar, tvBatchesLabel,
          tvRecipientSelectAll);
    }
    // Reports the first absent id by its resource name; a missing tv_recipient_select_all yields a
    // message ending in id/tv_recipient_select_all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
