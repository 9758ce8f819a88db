/*
 * Holds typed references to every view that the activity_student_test_performance layout must
 * contain, so callers reach them as final fields instead of repeated lookups. Either inflate
 * overload parses the layout and passes the new tree to bind. bind looks up each required child by
 * id and wraps included sub-layouts in their own binding types. It builds the object only after
 * every lookup succeeds; the first absent id aborts with a NullPointerException that names that
 * resource. The object only stores references and adds no state, so the view tree stays shared
 * with whatever displays it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * Immutable holder: every field is final and set once by the constructor, and getRoot returns the
 * same RelativeLayout that bind received.
 */
public final class ActivityStudentTestPerformanceBinding implements ViewBinding {
  /**
   * The view bind received and getRoot returns; every other field was looked up beneath it.
   */
  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final ImageView bgImage;

  /**
   * Filled from the id blankView2, not blankView, so renaming this field does not change which
   * view is found.
   */
  @NonNull
  public final View blankView;

  @NonNull
  public final Button button;

  @NonNull
  public final RelativeLayout buttonContainer;

  @NonNull
  public final LinearLayout buttonsContainer;

  @NonNull
  public final ConstraintLayout clTemplate;

  @NonNull
  public final CardView cvContent;

  /**
   * Fields typed as another binding class wrap included sub-layouts: bind finds the included view
   * by id and hands it to that class's bind, so its children are reached through the nested
   * object.
   */
  @NonNull
  public final EmptyDoneBinding emptyDoneBinding;

  @NonNull
  public final FirstAttemptDoneBinding firstAttemptDoneBinding;

  /**
   * This field and lastAttemptOngoingBinding share the OngoingTestItemBinding type but wrap two
   * separate views, found under cv_first_attempt_ongoing and cv_last_attempt_ongoing, so each
   * item's children must be reached through its own wrapper.
   */
  @NonNull
  public final OngoingTestItemBinding firstAttemptOngoingBinding;

  @NonNull
  public final LastAttemptDoneBinding lastAttemptDoneBinding;

  @NonNull
  public final OngoingTestItemBinding lastAttemptOngoingBinding;

  /**
   * The four section cards and the four rv_sections lists are split the same way, done or ongoing
   * by first or last attempt; this class looks each one up on its own from the root and records no
   * link between them.
   */
  @NonNull
  public final CardView cvSectionsDoneFirstAttempt;

  @NonNull
  public final CardView cvSectionsDoneLastAttempt;

  @NonNull
  public final CardView cvSectionsOngoingFirstAttempt;

  @NonNull
  public final CardView cvSectionsOngoingLastAttempt;

  @NonNull
  public final ItemBatchTestBinding batchItemBinding;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final ImageView ivWinPoints;

  @NonNull
  public final WhatsappBinding whatsappBinding;

  @NonNull
  public final LinearLayout llAttemptsLeft;

  @NonNull
  public final ChallengesBinding challengesBinding;

  /**
   * Typed as CardView despite the ll prefix; its value comes from ll_challenges_card, while the
   * ll_challenges id is wrapped separately as challengesBinding.
   */
  @NonNull
  public final CardView llChallengesCard;

  @NonNull
  public final LinearLayout llDoneTest;

  @NonNull
  public final LinearLayout llOngoingTest;

  @NonNull
  public final RelativeLayout rlButtonText;

  @NonNull
  public final RecyclerView rvSectionsDoneFirstAttempt;

  @NonNull
  public final RecyclerView rvSectionsDoneLastAttempt;

  @NonNull
  public final RecyclerView rvSectionsOngoingFirstAttempt;

  @NonNull
  public final RecyclerView rvSectionsOngoingLastAttempt;

  /**
   * The AppCompat Toolbar, so the view under R.id.toolbar must be that class or a subclass for the
   * typed lookup in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvButtonPointsText;

  @NonNull
  public final TextView tvChallenges;

  @NonNull
  public final TextView tvFooterSubtitle;

  @NonNull
  public final TextView tvHow;

  @NonNull
  public final TextView tvLabelFirstDone;

  @NonNull
  public final TextView tvLabelFirstOngoing;

  @NonNull
  public final TextView tvLabelLastDone;

  @NonNull
  public final TextView tvLabelLastOngoing;

  @NonNull
  public final TextView tvLabelResult;

  @NonNull
  public final TextView tvMaxMarks;

  @NonNull
  public final TextView tvOrgName;

  @NonNull
  public final TextView tvReattemptsLeft;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final TextView tvTitle5;

  @NonNull
  public final TextView tvTitle6;

  /**
   * Stores each reference as given, with no checks; only bind guarantees that every argument was
   * actually found, so direct callers must supply non-null views themselves.
   */
  public ActivityStudentTestPerformanceBinding(@NonNull RelativeLayout rootLayout,
      @NonNull ImageView bgImage, @NonNull View blankView, @NonNull Button button,
      @NonNull RelativeLayout buttonContainer, @NonNull LinearLayout buttonsContainer,
      @NonNull ConstraintLayout clTemplate, @NonNull CardView cvContent,
      @NonNull EmptyDoneBinding emptyDoneBinding, @NonNull FirstAttemptDoneBinding firstAttemptDoneBinding,
      @NonNull OngoingTestItemBinding firstAttemptOngoingBinding,
      @NonNull LastAttemptDoneBinding lastAttemptDoneBinding,
      @NonNull OngoingTestItemBinding lastAttemptOngoingBinding, @NonNull CardView cvSectionsDoneFirstAttempt,
      @NonNull CardView cvSectionsDoneLastAttempt, @NonNull CardView cvSectionsOngoingFirstAttempt,
      @NonNull CardView cvSectionsOngoingLastAttempt, @NonNull ItemBatchTestBinding batchItemBinding,
      @NonNull ImageView ivLogo, @NonNull ImageView ivPhone, @NonNull ImageView ivWinPoints,
      @NonNull WhatsappBinding whatsappBinding, @NonNull LinearLayout llAttemptsLeft,
      @NonNull ChallengesBinding challengesBinding, @NonNull CardView llChallengesCard,
      @NonNull LinearLayout llDoneTest, @NonNull LinearLayout llOngoingTest,
      @NonNull RelativeLayout rlButtonText, @NonNull RecyclerView rvSectionsDoneFirstAttempt,
      @NonNull RecyclerView rvSectionsDoneLastAttempt,
      @NonNull RecyclerView rvSectionsOngoingFirstAttempt,
      @NonNull RecyclerView rvSectionsOngoingLastAttempt, @NonNull Toolbar toolbar,
      @NonNull TextView tvButtonPointsText, @NonNull TextView tvChallenges,
      @NonNull TextView tvFooterSubtitle, @NonNull TextView tvHow,
      @NonNull TextView tvLabelFirstDone, @NonNull TextView tvLabelFirstOngoing,
      @NonNull TextView tvLabelLastDone, @NonNull TextView tvLabelLastOngoing,
      @NonNull TextView tvLabelResult, @NonNull TextView tvMaxMarks, @NonNull TextView tvOrgName,
      @NonNull TextView tvReattemptsLeft, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2,
      @NonNull TextView tvTitle3, @NonNull TextView tvTitle4, @NonNull TextView tvTitle5,
      @NonNull TextView tvTitle6) {
    this.rootLayout = rootLayout;
    this.bgImage = bgImage;
    this.blankView = blankView;
    this.button = button;
    this.buttonContainer = buttonContainer;
    this.buttonsContainer = buttonsContainer;
    this.clTemplate = clTemplate;
    this.cvContent = cvContent;
    this.emptyDoneBinding = emptyDoneBinding;
    this.firstAttemptDoneBinding = firstAttemptDoneBinding;
    this.firstAttemptOngoingBinding = firstAttemptOngoingBinding;
    this.lastAttemptDoneBinding = lastAttemptDoneBinding;
    this.lastAttemptOngoingBinding = lastAttemptOngoingBinding;
    this.cvSectionsDoneFirstAttempt = cvSectionsDoneFirstAttempt;
    this.cvSectionsDoneLastAttempt = cvSectionsDoneLastAttempt;
    this.cvSectionsOngoingFirstAttempt = cvSectionsOngoingFirstAttempt;
    this.cvSectionsOngoingLastAttempt = cvSectionsOngoingLastAttempt;
    this.batchItemBinding = batchItemBinding;
    this.ivLogo = ivLogo;
    this.ivPhone = ivPhone;
    this.ivWinPoints = ivWinPoints;
    this.whatsappBinding = whatsappBinding;
    this.llAttemptsLeft = llAttemptsLeft;
    this.challengesBinding = challengesBinding;
    this.llChallengesCard = llChallengesCard;
    this.llDoneTest = llDoneTest;
    this.llOngoingTest = llOngoingTest;
    this.rlButtonText = rlButtonText;
    this.rvSectionsDoneFirstAttempt = rvSectionsDoneFirstAttempt;
    this.rvSectionsDoneLastAttempt = rvSectionsDoneLastAttempt;
    this.rvSectionsOngoingFirstAttempt = rvSectionsOngoingFirstAttempt;
    this.rvSectionsOngoingLastAttempt = rvSectionsOngoingLastAttempt;
    this.toolbar = toolbar;
    this.tvButtonPointsText = tvButtonPointsText;
    this.tvChallenges = tvChallenges;
    this.tvFooterSubtitle = tvFooterSubtitle;
    this.tvHow = tvHow;
    this.tvLabelFirstDone = tvLabelFirstDone;
    this.tvLabelFirstOngoing = tvLabelFirstOngoing;
    this.tvLabelLastDone = tvLabelLastDone;
    this.tvLabelLastOngoing = tvLabelLastOngoing;
    this.tvLabelResult = tvLabelResult;
    this.tvMaxMarks = tvMaxMarks;
    this.tvOrgName = tvOrgName;
    this.tvReattemptsLeft = tvReattemptsLeft;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.tvTitle5 = tvTitle5;
    this.tvTitle6 = tvTitle6;
  }

  /**
   * Returns rootLayout, the top of the tree this binding was built from; no new view is created.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params from a parent and
   * the caller must place getRoot() into a container itself.
   */
  @NonNull
  public static ActivityStudentTestPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation, and the root is added by hand when
   * attachToParent is true; parent is dereferenced in that case, so it must then be non-null.
   */
  @NonNull
  public static ActivityStudentTestPerformanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which bind
    // needs because it casts that root to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_student_test_performance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated tree and inflates nothing itself; a tree from
   * either inflate overload goes through the same checks as one built elsewhere.
   */
  @NonNull
  public static ActivityStudentTestPerformanceBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by the exception below.
    int id;
    // break jumps straight to the error path and skips the constructor. id always holds the id of
    // the lookup that just ran, so after a break it names the missing view. Example: if cvContent
    // is absent, bgImage through clTemplate were already found, id equals R.id.cvContent, and the
    // message ends with cvContent's resource name.
    missingId: {
      // Lookups run in this fixed order; when several ids are missing, only the first in this
      // order is reported, so fixing one can surface the next on a later run.
      id = R.id.bgImage;
      // The result is cast to the declared local type, so a view of an unexpected class under a
      // listed id throws ClassCastException rather than the missing-view error.
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.blankView2;
      View blankView = ViewBindings.findChildViewById(rootView, id);
      if (blankView == null) {
        break missingId;
      }

      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.button_container;
      RelativeLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.buttonsContainer;
      LinearLayout buttonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonsContainer == null) {
        break missingId;
      }

      id = R.id.clTemplate;
      ConstraintLayout clTemplate = ViewBindings.findChildViewById(rootView, id);
      if (clTemplate == null) {
        break missingId;
      }

      id = R.id.cvContent;
      CardView cvContent = ViewBindings.findChildViewById(rootView, id);
      if (cvContent == null) {
        break missingId;
      }

      // For included layouts the raw view is null-checked before the nested bind, so a missing
      // include is reported under this layout's id and not from inside the nested binding.
      id = R.id.cv_empty_done;
      View emptyDone = ViewBindings.findChildViewById(rootView, id);
      if (emptyDone == null) {
        break missingId;
      }
      // The nested bind runs now, mid-sequence, so whatever it checks in the included layout is
      // checked before the lookups that follow.
      EmptyDoneBinding emptyDoneBinding = EmptyDoneBinding.bind(emptyDone);

      id = R.id.cv_first_attempt_done;
      View firstDone = ViewBindings.findChildViewById(rootView, id);
      if (firstDone == null) {
        break missingId;
      }
      FirstAttemptDoneBinding firstAttemptDoneBinding = FirstAttemptDoneBinding.bind(firstDone);

      id = R.id.cv_first_attempt_ongoing;
      View firstOngoingTest = ViewBindings.findChildViewById(rootView, id);
      if (firstOngoingTest == null) {
        break missingId;
      }
      // Same wrapper type as lastAttemptOngoingBinding below but built from a separate view, the
      // one under cv_first_attempt_ongoing.
      OngoingTestItemBinding firstAttemptOngoingBinding = OngoingTestItemBinding.bind(firstOngoingTest);

      id = R.id.cv_last_attempt_done;
      View lastDone = ViewBindings.findChildViewById(rootView, id);
      if (lastDone == null) {
        break missingId;
      }
      LastAttemptDoneBinding lastAttemptDoneBinding = LastAttemptDoneBinding.bind(lastDone);

      id = R.id.cv_last_attempt_ongoing;
      View lastOngoingTest = ViewBindings.findChildViewById(rootView, id);
      if (lastOngoingTest == null) {
        break missingId;
      }
      OngoingTestItemBinding lastAttemptOngoingBinding = OngoingTestItemBinding.bind(lastOngoingTest);

      id = R.id.cv_sections_done_first_attempt;
      CardView cvSectionsDoneFirstAttempt = ViewBindings.findChildViewById(rootView, id);
      if (cvSectionsDoneFirstAttempt == null) {
        break missingId;
      }

      id = R.id.cv_sections_done_last_attempt;
      CardView cvSectionsDoneLastAttempt = ViewBindings.findChildViewById(rootView, id);
      if (cvSectionsDoneLastAttempt == null) {
        break missingId;
      }

      id = R.id.cv_sections_ongoing_first_attempt;
      CardView cvSectionsOngoingFirstAttempt = ViewBindings.findChildViewById(rootView, id);
      if (cvSectionsOngoingFirstAttempt == null) {
        break missingId;
      }

      id = R.id.cv_sections_ongoing_last_attempt;
      CardView cvSectionsOngoingLastAttempt = ViewBindings.findChildViewById(rootView, id);
      if (cvSectionsOngoingLastAttempt == null) {
        break missingId;
      }

      id = R.id.item_batch;
      View batchItem = ViewBindings.findChildViewById(rootView, id);
      if (batchItem == null) {
        break missingId;
      }
      ItemBatchTestBinding batchItemBinding = ItemBatchTestBinding.bind(batchItem);

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.ivPhone;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ivWinPoints;
      ImageView ivWinPoints = ViewBindings.findChildViewById(rootView, id);
      if (ivWinPoints == null) {
        break missingId;
      }

      id = R.id.layout_whatsapp;
      View whatsapp = ViewBindings.findChildViewById(rootView, id);
      if (whatsapp == null) {
        break missingId;
      }
      WhatsappBinding whatsappBinding = WhatsappBinding.bind(whatsapp);

      id = R.id.llAttemptsLeft;
      LinearLayout llAttemptsLeft = ViewBindings.findChildViewById(rootView, id);
      if (llAttemptsLeft == null) {
        break missingId;
      }

      id = R.id.ll_challenges;
      View llChallenges = ViewBindings.findChildViewById(rootView, id);
      if (llChallenges == null) {
        break missingId;
      }
      ChallengesBinding challengesBinding = ChallengesBinding.bind(llChallenges);

      id = R.id.ll_challenges_card;
      CardView llChallengesCard = ViewBindings.findChildViewById(rootView, id);
      if (llChallengesCard == null) {
        break missingId;
      }

      id = R.id.ll_done_test;
      LinearLayout llDoneTest = ViewBindings.findChildViewById(rootView, id);
      if (llDoneTest == null) {
        break missingId;
      }

      id = R.id.ll_ongoing_test;
      LinearLayout llOngoingTest = ViewBindings.findChildViewById(rootView, id);
      if (llOngoingTest == null) {
        break missingId;
      }

      id = R.id.rl_button_text;
      RelativeLayout rlButtonText = ViewBindings.findChildViewById(rootView, id);
      if (rlButtonText == null) {
        break missingId;
      }

      id = R.id.rv_sections_done_first_attempt;
      RecyclerView rvSectionsDoneFirstAttempt = ViewBindings.findChildViewById(rootView, id);
      if (rvSectionsDoneFirstAttempt == null) {
        break missingId;
      }

      id = R.id.rv_sections_done_last_attempt;
      RecyclerView rvSectionsDoneLastAttempt = ViewBindings.findChildViewById(rootView, id);
      if (rvSectionsDoneLastAttempt == null) {
        break missingId;
      }

      id = R.id.rv_sections_ongoing_first_attempt;
      RecyclerView rvSectionsOngoingFirstAttempt = ViewBindings.findChildViewById(rootView, id);
      if (rvSectionsOngoingFirstAttempt == null) {
        break missingId;
      }

      id = R.id.rv_sections_ongoing_last_attempt;
      RecyclerView rvSectionsOngoingLastAttempt = ViewBindings.findChildViewById(rootView, id);
      if (rvSectionsOngoingLastAttempt == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvButtonPointsText;
      TextView tvButtonPointsText = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonPointsText == null) {
        break missingId;
      }

      id = R.id.tv_challenges;
      TextView tvChallenges = ViewBindings.findChildViewById(rootView, id);
      if (tvChallenges == null) {
        break missingId;
      }

      id = R.id.tvFooterSubtitle;
      TextView tvFooterSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterSubtitle == null) {
        break missingId;
      }

      id = R.id.tvHow;
      TextView tvHow = ViewBindings.findChildViewById(rootView, id);
      if (tvHow == null) {
        break missingId;
      }

      id = R.id.tv_label_first_done;
      TextView tvLabelFirstDone = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFirstDone == null) {
        break missingId;
      }

      id = R.id.tv_label_first_ongoing;
      TextView tvLabelFirstOngoing = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelFirstOngoing == null) {
        break missingId;
      }

      id = R.id.tv_label_last_done;
      TextView tvLabelLastDone = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLastDone == null) {
        break missingId;
      }

      id = R.id.tv_label_last_ongoing;
      TextView tvLabelLastOngoing = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelLastOngoing == null) {
        break missingId;
      }

      id = R.id.tv_label_result;
      TextView tvLabelResult = ViewBindings.findChildViewById(rootView, id);
      if (tvLabelResult == null) {
        break missingId;
      }

      id = R.id.tvMaxMarks;
      TextView tvMaxMarks = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMarks == null) {
        break missingId;
      }

      id = R.id.tvOrgName;
      TextView tvOrgName = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgName == null) {
        break missingId;
      }

      id = R.id.tvReattemptsLeft;
      TextView tvReattemptsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvReattemptsLeft == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.tvTitle4;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.tvTitle5;
      TextView tvTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle5 == null) {
        break missingId;
      }

      id = R.id.tvTitle6;
      TextView tvTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle6 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast of rootView to RelativeLayout happens
      // last, so a root of another type fails with ClassCastException only after all children were
      // found.
      return new ActivityStudentTestPerformanceBinding((RelativeLayout) rootView, bgImage, blankView,
          button, buttonContainer, buttonsContainer, clTemplate, cvContent, emptyDoneBinding,
          firstAttemptDoneBinding, firstAttemptOngoingBinding, lastAttemptDoneBinding,
          lastAttemptOngoingBinding, cvSectionsDoneFirstAttempt, cvSectionsDoneLastAttempt,
          cvSectionsOngoingFirstAttempt, cvSectionsOngoingLastAttempt, batchItemBinding, ivLogo,
          ivPhone, ivWinPoints, whatsappBinding,
          llAttemptsLeft, challengesBinding, llChallengesCard, llDoneTest, llOngoingTest,
          rlButtonText, rvSectionsDoneFirstAttempt, rvSectionsDoneLastAttempt,
          rvSectionsOngoingFirstAttempt, rvSectionsOngoingLastAttempt, toolbar, tvButtonPointsText,
          tvChallenges, tvFooterSubtitle, tvHow, tvLabelFirstDone, tvLabelFirstOngoing,
          tvLabelLastDone, tvLabelLastOngoing, tvLabelResult, tvMaxMarks, tvOrgName,
          tvReattemptsLeft, tvTitle1, tvTitle2, tvTitle3, tvTitle4, tvTitle5, tvTitle6);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name, such as one
    // ending in id/cvContent for the example above; it runs only on the failure path.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is ever returned: the caller gets either a fully populated object or this
    // exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
