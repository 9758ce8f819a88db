/*
 * Binds the activity_instructions layout, a RelativeLayout root holding ten required views: a
 * Button, two LinearLayout containers, a RecyclerView, a Toolbar and five TextView labels. inflate
 * creates the tree without letting LayoutInflater attach it, optionally adds it to a parent, and
 * passes it to bind. bind can also be called on a view inflated elsewhere. Each lookup must
 * succeed before the next one runs, and the holder is built only after the last, so a partly bound
 * holder is never returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * The root is a RelativeLayout, unlike the LinearLayout roots of the other activity bindings
 * above. getRoot's return type follows it, so callers get a RelativeLayout without casting.
 */
public final class InstructionsActivityBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Button btnAttemptTest;

  @NonNull
  public final LinearLayout llAttemptTest;

  @NonNull
  public final LinearLayout llInstructions;

  @NonNull
  public final RecyclerView rvSections;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvInstructions;

  @NonNull
  public final TextView tvNumQues;

  @NonNull
  public final TextView tvSectionsLabel;

  @NonNull
  public final TextView tvTestDuration;

  @NonNull
  public final TextView tvTestName;

  /**
   * Assigns each argument as given. The parameter order is fixed and must match the order in which
   * bind passes the views.
   */
  public InstructionsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnAttemptTest, @NonNull LinearLayout llAttemptTest,
      @NonNull LinearLayout llInstructions, @NonNull RecyclerView rvSections,
      @NonNull Toolbar toolbar, @NonNull TextView tvInstructions, @NonNull TextView tvNumQues,
      @NonNull TextView tvSectionsLabel, @NonNull TextView tvTestDuration,
      @NonNull TextView tvTestName) {
    this.rootView = rootView;
    this.btnAttemptTest = btnAttemptTest;
    this.llAttemptTest = llAttemptTest;
    this.llInstructions = llInstructions;
    this.rvSections = rvSections;
    this.toolbar = toolbar;
    this.tvInstructions = tvInstructions;
    this.tvNumQues = tvNumQues;
    this.tvSectionsLabel = tvSectionsLabel;
    this.tvTestDuration = tvTestDuration;
    this.tvTestName = tvTestName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstructionsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is created detached and without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstructionsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so root is the layout's own view rather than the
    // parent; bind needs that view both to find children and for its cast.
    View root = inflater.inflate(R.layout.activity_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstructionsActivityBinding bind(@NonNull View rootView) {
    // On the first missing child, id holds its resource id for the error below.
    int id;
    // Lookups proceed from btn_attempt_test to tv_test_name, and the first null breaks out with id
    // still naming that view.
    missingId: {
      id = R.id.btn_attempt_test;
      Button btnAttemptTest = ViewBindings.findChildViewById(rootView, id);
      if (btnAttemptTest == null) {
        break missingId;
      }

      id = R.id.ll_attempt_test;
      LinearLayout llAttemptTest = ViewBindings.findChildViewById(rootView, id);
      if (llAttemptTest == null) {
        break missingId;
      }

      id = R.id.ll_instructions;
      LinearLayout llInstructions = ViewBindings.findChildViewById(rootView, id);
      if (llInstructions == null) {
        break missingId;
      }

      id = R.id.rv_sections;
      RecyclerView rvSections = ViewBindings.findChildViewById(rootView, id);
      if (rvSections == null) {
        break missingId;
      }

      // DeleteUserActivityBinding and RecipientDetailsActivityBinding also look up R.id.toolbar.
      // Each lookup searches only under its own rootView, so the shared name causes no clash
      // between layouts.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_instructions;
      TextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tv_num_ques;
      TextView tvNumQues = ViewBindings.findChildViewById(rootView, id);
      if (tvNumQues == null) {
        break missingId;
      }

      id = R.id.tv_sections_label;
      TextView tvSectionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionsLabel == null) {
        break missingId;
      }

      id = R.id.tv_test_duration;
      TextView tvTestDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvTestDuration == null) {
        break missingId;
      }

      id = R.id.tv_test_name;
      TextView tvTestName = ViewBindings.findChildViewById(rootView, id);
      if (tvTestName == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; a different root type throws a ClassCastException at this
      // cast.
      return new InstructionsActivityBinding((RelativeLayout) rootView, btnAttemptTest,
          llAttemptTest, llInstructions, rvSections, toolbar, tvInstructions, tvNumQues,
          tvSectionsLabel, tvTestDuration, tvTestName);
    }
    // Builds the message from the resource name; a missing rv_sections gives text ending in
    // id/rv_sections after the fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
