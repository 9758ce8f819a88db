/*
 * Binds the fragment_practice_test_question_paper layout to typed fields. inflate creates the tree
 * and passes its root to bind, which resolves 28 descendants by ID and constructs the object only
 * if all of them are present. Fields are final and set once by the constructor, so the binding is
 * a fixed view of one inflated tree. The first absent ID becomes a NullPointerException message,
 * and a root that is not a ConstraintLayout fails on the final cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class PracticeTestQuestionPaperBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView addButton;

  /**
   * Looked up by the ID addFiles, not by a name matching this field, which matters when searching
   * the layout for it.
   */
  @NonNull
  public final ConstraintLayout addFilesLayout;

  @NonNull
  public final TextView bDone;

  @NonNull
  public final ConstraintLayout clDocsListContainer;

  @NonNull
  public final ImageView collapsingButtonHide;

  @NonNull
  public final ImageView collapsingButtonShow;

  @NonNull
  public final TextView correctMarksError;

  @NonNull
  public final TextView disableAddButton;

  @NonNull
  public final ConstraintLayout disableAddFiles;

  @NonNull
  public final EditText etCorrectMarks;

  @NonNull
  public final EditText etInCorrectMarks;

  @NonNull
  public final LinearLayout llBtnDone;

  @NonNull
  public final LinearLayout llCorrectMarks;

  @NonNull
  public final LinearLayout llInCorrectMarks;

  @NonNull
  public final LinearLayout llMaxMarks;

  @NonNull
  public final LinearLayout llNoOfQuestions;

  @NonNull
  public final EditText noOfQue;

  @NonNull
  public final TextView noQueError;

  @NonNull
  public final RecyclerView rvAttachmentList;

  /**
   * Declared as AppCompatTextView, so the element with this ID must be that class or a subclass; a
   * plain TextView there would fail the cast in bind.
   */
  @NonNull
  public final AppCompatTextView tvCorrectMarks;

  @NonNull
  public final AppCompatTextView tvHeadingFileCount;

  @NonNull
  public final AppCompatTextView tvInCorrectMarks;

  @NonNull
  public final AppCompatTextView tvMarkingScheme;

  @NonNull
  public final AppCompatTextView tvMaxMarks;

  @NonNull
  public final AppCompatTextView tvNoOfQuestions;

  /**
   * Unlike the neighbouring tv fields, this is typed as plain TextView, so any TextView subclass
   * with this ID satisfies it.
   */
  @NonNull
  public final TextView tvSetMaxMarks;

  @NonNull
  public final AppCompatTextView tvUserHintMessage;

  /**
   * Typed as View, so any view class carrying this ID is accepted without a narrower cast.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Takes every reference already resolved and checks none of them; bind is the path that
   * guarantees they are all non-null.
   */
  public PracticeTestQuestionPaperBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addButton, @NonNull ConstraintLayout addFilesLayout,
      @NonNull TextView bDone, @NonNull ConstraintLayout clDocsListContainer,
      @NonNull ImageView collapsingButtonHide, @NonNull ImageView collapsingButtonShow,
      @NonNull TextView correctMarksError, @NonNull TextView disableAddButton,
      @NonNull ConstraintLayout disableAddFiles, @NonNull EditText etCorrectMarks,
      @NonNull EditText etInCorrectMarks, @NonNull LinearLayout llBtnDone,
      @NonNull LinearLayout llCorrectMarks, @NonNull LinearLayout llInCorrectMarks,
      @NonNull LinearLayout llMaxMarks, @NonNull LinearLayout llNoOfQuestions,
      @NonNull EditText noOfQue, @NonNull TextView noQueError,
      @NonNull RecyclerView rvAttachmentList, @NonNull AppCompatTextView tvCorrectMarks,
      @NonNull AppCompatTextView tvHeadingFileCount, @NonNull AppCompatTextView tvInCorrectMarks,
      @NonNull AppCompatTextView tvMarkingScheme, @NonNull AppCompatTextView tvMaxMarks,
      @NonNull AppCompatTextView tvNoOfQuestions, @NonNull TextView tvSetMaxMarks,
      @NonNull AppCompatTextView tvUserHintMessage, @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.addButton = addButton;
    this.addFilesLayout = addFilesLayout;
    this.bDone = bDone;
    this.clDocsListContainer = clDocsListContainer;
    this.collapsingButtonHide = collapsingButtonHide;
    this.collapsingButtonShow = collapsingButtonShow;
    this.correctMarksError = correctMarksError;
    this.disableAddButton = disableAddButton;
    this.disableAddFiles = disableAddFiles;
    this.etCorrectMarks = etCorrectMarks;
    this.etInCorrectMarks = etInCorrectMarks;
    this.llBtnDone = llBtnDone;
    this.llCorrectMarks = llCorrectMarks;
    this.llInCorrectMarks = llInCorrectMarks;
    this.llMaxMarks = llMaxMarks;
    this.llNoOfQuestions = llNoOfQuestions;
    this.noOfQue = noOfQue;
    this.noQueError = noQueError;
    this.rvAttachmentList = rvAttachmentList;
    this.tvCorrectMarks = tvCorrectMarks;
    this.tvHeadingFileCount = tvHeadingFileCount;
    this.tvInCorrectMarks = tvInCorrectMarks;
    this.tvMarkingScheme = tvMarkingScheme;
    this.tvMaxMarks = tvMaxMarks;
    this.tvNoOfQuestions = tvNoOfQuestions;
    this.tvSetMaxMarks = tvSetMaxMarks;
    this.tvUserHintMessage = tvUserHintMessage;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * parent only shapes the root's LayoutParams during inflation; attaching happens separately
   * below, so the binding always wraps the layout root rather than the container.
   */
  @NonNull
  public static PracticeTestQuestionPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_practice_test_question_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the 28 IDs in alphabetical order of field names, which interleaves snake_case IDs such
   * as add_button and b_done with camelCase ones such as clDocsListContainer; the first null ends
   * the search.
   */
  @NonNull
  public static PracticeTestQuestionPaperBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // A break leaves this block before the return and lands on the throw, with id naming the
    // failed lookup. Example: if etInCorrectMarks is missing, the ten lookups before it succeed,
    // id becomes R.id.etInCorrectMarks, the message names that entry, and later views such as
    // llBtnDone are never searched.
    missingId: {
      id = R.id.add_button;
      TextView addButton = ViewBindings.findChildViewById(rootView, id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.addFiles;
      // The local takes its field's name, addFilesLayout, while the ID searched for is addFiles.
      ConstraintLayout addFilesLayout = ViewBindings.findChildViewById(rootView, id);
      if (addFilesLayout == null) {
        break missingId;
      }

      id = R.id.b_done;
      TextView bDone = ViewBindings.findChildViewById(rootView, id);
      if (bDone == null) {
        break missingId;
      }

      id = R.id.clDocsListContainer;
      ConstraintLayout clDocsListContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDocsListContainer == null) {
        break missingId;
      }

      id = R.id.collapsingButtonHide;
      ImageView collapsingButtonHide = ViewBindings.findChildViewById(rootView, id);
      if (collapsingButtonHide == null) {
        break missingId;
      }

      id = R.id.collapsingButtonShow;
      ImageView collapsingButtonShow = ViewBindings.findChildViewById(rootView, id);
      if (collapsingButtonShow == null) {
        break missingId;
      }

      id = R.id.correctMarksError;
      TextView correctMarksError = ViewBindings.findChildViewById(rootView, id);
      if (correctMarksError == null) {
        break missingId;
      }

      id = R.id.disable_add_button;
      TextView disableAddButton = ViewBindings.findChildViewById(rootView, id);
      if (disableAddButton == null) {
        break missingId;
      }

      id = R.id.disableAddFiles;
      ConstraintLayout disableAddFiles = ViewBindings.findChildViewById(rootView, id);
      if (disableAddFiles == null) {
        break missingId;
      }

      id = R.id.etCorrectMarks;
      EditText etCorrectMarks = ViewBindings.findChildViewById(rootView, id);
      if (etCorrectMarks == null) {
        break missingId;
      }

      id = R.id.etInCorrectMarks;
      EditText etInCorrectMarks = ViewBindings.findChildViewById(rootView, id);
      if (etInCorrectMarks == null) {
        break missingId;
      }

      id = R.id.llBtnDone;
      LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
      if (llBtnDone == null) {
        break missingId;
      }

      id = R.id.llCorrectMarks;
      LinearLayout llCorrectMarks = ViewBindings.findChildViewById(rootView, id);
      if (llCorrectMarks == null) {
        break missingId;
      }

      id = R.id.llInCorrectMarks;
      LinearLayout llInCorrectMarks = ViewBindings.findChildViewById(rootView, id);
      if (llInCorrectMarks == null) {
        break missingId;
      }

      id = R.id.llMaxMarks;
      LinearLayout llMaxMarks = ViewBindings.findChildViewById(rootView, id);
      if (llMaxMarks == null) {
        break missingId;
      }

      id = R.id.llNoOfQuestions;
      LinearLayout llNoOfQuestions = ViewBindings.findChildViewById(rootView, id);
      if (llNoOfQuestions == null) {
        break missingId;
      }

      id = R.id.noOfQue;
      EditText noOfQue = ViewBindings.findChildViewById(rootView, id);
      if (noOfQue == null) {
        break missingId;
      }

      id = R.id.noQueError;
      TextView noQueError = ViewBindings.findChildViewById(rootView, id);
      if (noQueError == null) {
        break missingId;
      }

      id = R.id.rvAttachmentList;
      RecyclerView rvAttachmentList = ViewBindings.findChildViewById(rootView, id);
      if (rvAttachmentList == null) {
        break missingId;
      }

      id = R.id.tvCorrectMarks;
      // Assigning to AppCompatTextView casts the found view, so a layout using a framework
      // TextView for this ID fails here with ClassCastException, not with the missing-view
      // message.
      AppCompatTextView tvCorrectMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectMarks == null) {
        break missingId;
      }

      id = R.id.tvHeadingFileCount;
      AppCompatTextView tvHeadingFileCount = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadingFileCount == null) {
        break missingId;
      }

      id = R.id.tvInCorrectMarks;
      AppCompatTextView tvInCorrectMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvInCorrectMarks == null) {
        break missingId;
      }

      id = R.id.tvMarkingScheme;
      AppCompatTextView tvMarkingScheme = ViewBindings.findChildViewById(rootView, id);
      if (tvMarkingScheme == null) {
        break missingId;
      }

      id = R.id.tvMaxMarks;
      AppCompatTextView tvMaxMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMarks == null) {
        break missingId;
      }

      id = R.id.tvNoOfQuestions;
      AppCompatTextView tvNoOfQuestions = ViewBindings.findChildViewById(rootView, id);
      if (tvNoOfQuestions == null) {
        break missingId;
      }

      id = R.id.tvSetMaxMarks;
      TextView tvSetMaxMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvSetMaxMarks == null) {
        break missingId;
      }

      id = R.id.tvUserHintMessage;
      AppCompatTextView tvUserHintMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvUserHintMessage == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      // Needs no cast beyond View, so only absence can fail this step.
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      // Runs only once every lookup has found its view; the cast demands a ConstraintLayout root
      // and throws ClassCastException otherwise.
      return new PracticeTestQuestionPaperBinding((ConstraintLayout) rootView, addButton,
          addFilesLayout, bDone, clDocsListContainer, collapsingButtonHide, collapsingButtonShow,
          correctMarksError, disableAddButton, disableAddFiles, etCorrectMarks, etInCorrectMarks,
          llBtnDone, llCorrectMarks, llInCorrectMarks, llMaxMarks, llNoOfQuestions, noOfQue,
          noQueError, rvAttachmentList, tvCorrectMarks, tvHeadingFileCount, tvInCorrectMarks,
          tvMarkingScheme, tvMaxMarks, tvNoOfQuestions, tvSetMaxMarks, tvUserHintMessage,
          viewSeparator);
    }
    // Converts the last attempted ID into its full resource name for the message; an ID unknown to
    // these resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers catching a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
