package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import co.valmera.app.ui.antmedia.ui.session.views.StepProgressBar;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Data-binding base for the session settings layout; a concrete subclass supplies the views, so no
 * lookup or null check happens in this class.
 */
public abstract class SessionSettingsBinding2 extends ViewDataBinding {
  @NonNull
  public final Group groupSessionOptions;

  @NonNull
  public final Group groupRecordingOptions;

  @NonNull
  public final Group groupPollOptions;

  @NonNull
  public final ImageView iconPrimary;

  @NonNull
  public final ImageView iconSecondary;

  @NonNull
  public final ImageView iconTertiary;

  @NonNull
  public final ImageView iconQuaternary;

  @NonNull
  public final ImageView iconSettings;

  @NonNull
  public final ImageView iconHelp;

  @NonNull
  public final Spinner spinnerFirst;

  @NonNull
  public final Spinner spinnerSecond;

  @NonNull
  public final StepProgressBar stepProgress;

  @NonNull
  public final SwitchMaterial switchFirst;

  @NonNull
  public final SwitchMaterial switchSecond;

  @NonNull
  public final SwitchMaterial switchThird;

  @NonNull
  public final SwitchMaterial switchFourth;

  @NonNull
  public final SwitchMaterial switchFifth;

  @NonNull
  public final TextView labelFirst;

  @NonNull
  public final TextView labelSecond;

  @NonNull
  public final TextView labelThird;

  @NonNull
  public final TextView labelFourth;

  @NonNull
  public final TextView labelFifth;

  @NonNull
  public final TextView labelSixth;

  @NonNull
  public final TextView valueFirst;

  @NonNull
  public final TextView valueSecond;

  @NonNull
  public final TextView valueThird;

  @NonNull
  public final TextView valueFourth;

  @NonNull
  public final TextView valueFifth;

  @NonNull
  public final View dividerFirst;

  @NonNull
  public final View dividerSecond;

  @NonNull
  public final View dividerThird;

  @NonNull
  public final View rootDivider;

  /**
   * The three leading arguments go straight to ViewDataBinding; _localFieldCount must match the
   * number of observable fields the subclass tracks.
   */
  public SessionSettingsBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      Group groupSessionOptions, Group groupRecordingOptions, Group groupPollOptions,
      ImageView iconPrimary, ImageView iconSecondary, ImageView iconTertiary,
      ImageView iconQuaternary, ImageView iconSettings, ImageView iconHelp, Spinner spinnerFirst,
      Spinner spinnerSecond, StepProgressBar stepProgress, SwitchMaterial switchFirst,
      SwitchMaterial switchSecond, SwitchMaterial switchThird, SwitchMaterial switchFourth,
      SwitchMaterial switchFifth, TextView labelFirst, TextView labelSecond, TextView labelThird,
      TextView labelFourth, TextView labelFifth, TextView labelSixth, TextView valueFirst,
      TextView valueSecond, TextView valueThird, TextView valueFourth, TextView valueFifth,
      View dividerFirst, View dividerSecond, View dividerThird, View rootDivider) {
    // The super call must come first, as Java requires, before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    // The fields are final and set once here; nothing in this class checks them for null despite
    // the NonNull markers, so the caller must pass every view.
    this.groupSessionOptions = groupSessionOptions;
    this.groupRecordingOptions = groupRecordingOptions;
    this.groupPollOptions = groupPollOptions;
    this.iconPrimary = iconPrimary;
    this.iconSecondary = iconSecondary;
    this.iconTertiary = iconTertiary;
    this.iconQuaternary = iconQuaternary;
    this.iconSettings = iconSettings;
    this.iconHelp = iconHelp;
    this.spinnerFirst = spinnerFirst;
    this.spinnerSecond = spinnerSecond;
    this.stepProgress = stepProgress;
    this.switchFirst = switchFirst;
    this.switchSecond = switchSecond;
    this.switchThird = switchThird;
    this.switchFourth = switchFourth;
    this.switchFifth = switchFifth;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.labelFifth = labelFifth;
    this.labelSixth = labelSixth;
    this.valueFirst = valueFirst;
    this.valueSecond = valueSecond;
    this.valueThird = valueThird;
    this.valueFourth = valueFourth;
    this.valueFifth = valueFifth;
    this.dividerFirst = dividerFirst;
    this.dividerSecond = dividerSecond;
    this.dividerThird = dividerThird;
    this.rootDivider = rootDivider;
  }
}
