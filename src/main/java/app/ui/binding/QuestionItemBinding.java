/*
 * Holds a question item layout's root LinearLayout and seven children: an answer field, a
 * questions container, an options list, a spinner with its hint, and description and title texts.
 * Both inflate overloads end in bind, which checks the children in a fixed order. bind returns a
 * binding only when every lookup succeeds. The first absent child stops the lookup and is reported
 * by resource name in a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/** View binding for the {@code question_item} layout. */
public final class QuestionItemBinding implements ViewBinding {
  @NonNull public final LinearLayout rootView;

  @NonNull public final EditText etAnswer;

  @NonNull public final LinearLayout llQuestions;

  @NonNull public final RecyclerView rvOptions;

  @NonNull public final Spinner spinner;

  @NonNull public final TextView spinnerHint;

  @NonNull public final TextView tvDesc;

  @NonNull public final TextView tvTitle;

  public QuestionItemBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAnswer,
      @NonNull LinearLayout llQuestions,
      @NonNull RecyclerView rvOptions,
      @NonNull Spinner spinner,
      @NonNull TextView spinnerHint,
      @NonNull TextView tvDesc,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etAnswer = etAnswer;
    this.llQuestions = llQuestions;
    this.rvOptions = rvOptions;
    this.spinner = spinner;
    this.spinnerHint = spinnerHint;
    this.tvDesc = tvDesc;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller attaches it, for example as
    // a list row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root here; the addView below does that, and with attachToParent
    // true it requires a non-null parent.
    View root = inflater.inflate(R.layout.question_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionItemBinding bind(@NonNull View rootView) {
    // id follows the lookup order et_answer, ll_questions, rv_options, spinner, spinner_hint,
    // tv_desc, tv_title, so the error names the earliest missing one; with both spinner and
    // tv_title absent, spinner is reported.
    int id;
    missingId: {
      id = R.id.et_answer;
      EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
      if (etAnswer == null) {
        break missingId;
      }

      id = R.id.ll_questions;
      LinearLayout llQuestions = ViewBindings.findChildViewById(rootView, id);
      if (llQuestions == null) {
        break missingId;
      }

      id = R.id.rv_options;
      RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rvOptions == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner_hint;
      TextView spinnerHint = ViewBindings.findChildViewById(rootView, id);
      if (spinnerHint == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; a root that is not a LinearLayout still fails
      // at this cast with ClassCastException.
      return new QuestionItemBinding((LinearLayout) rootView,
          etAnswer,
          llQuestions,
          rvOptions,
          spinner,
          spinnerHint,
          tvDesc,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
