/*
 * Binds an already inflated section-row layout with a ConstraintLayout root to four TextViews.
 * There is no inflate method, so the caller supplies the root to bind. bind looks up tv_new_label,
 * tv_section_edit_permission, tv_section_name and tv_section_no in that order. It builds an
 * instance only when all four are found and otherwise throws naming the first missing id.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class SectionItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvNewLabel;

  @NonNull
  public final TextView tvSectionEditPermission;

  @NonNull
  public final TextView tvSectionName;

  @NonNull
  public final TextView tvSectionNo;

  public SectionItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvNewLabel,
      @NonNull TextView tvSectionEditPermission, @NonNull TextView tvSectionName,
      @NonNull TextView tvSectionNo) {
    this.rootView = rootView;
    this.tvNewLabel = tvNewLabel;
    this.tvSectionEditPermission = tvSectionEditPermission;
    this.tvSectionName = tvSectionName;
    this.tvSectionNo = tvSectionNo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    missingId: {
      // Each failed lookup breaks out of the block with id set to that lookup's id, so the later
      // checks do not run.
      id = R.id.tv_new_label;
      TextView tvNewLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvNewLabel == null) {
        break missingId;
      }

      id = R.id.tv_section_edit_permission;
      TextView tvSectionEditPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionEditPermission == null) {
        break missingId;
      }

      id = R.id.tv_section_name;
      TextView tvSectionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionName == null) {
        break missingId;
      }

      id = R.id.tv_section_no;
      TextView tvSectionNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionNo == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all four lookups, so a root of another type fails
      // here with ClassCastException.
      return new SectionItemBinding((ConstraintLayout) rootView, tvNewLabel,
          tvSectionEditPermission, tvSectionName, tvSectionNo);
    }
    // Only a break reaches this line, and the message carries the full resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
