/*
 * Shows a dialog with a heading, a text field and two buttons, and hands the field's text to a
 * DialogCallback when either button is tapped. newInstance packs the settings into the fragment's
 * arguments. When the view is created, initViews reads them back into the fields, looks up the
 * views and calls updateViews to apply them. Because the settings live in the arguments, they
 * survive the fragment being recreated, while the listener is a plain field the caller has to set
 * again. onResume sizes the window to full screen width on every resume.
 */
package app.dialog;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import co.valmera.app.R;

import app.view.tree.ViewExtensionsKt;

import app.listener.DialogCallback;

public class InputDialogFragment extends DialogFragment implements View.OnClickListener {
    public static final String TAG = "a";

    public String heading;
    public String leftOption;
    public String rightOption;
    public String inputHint;
    public boolean acceptMultiline;
    public String preFillMessage;
    public DialogCallback listener;

    /* Views */
    public View rootView;
    public TextView headingView;
    public TextView leftButton;
    public TextView rightButton;
    public EditText inputField;

    /**
     * Use this to create the fragment: initViews reads the settings through requireArguments,
     * which throws when no arguments were set.
     */
    public static InputDialogFragment newInstance(String heading, String optionLeft, String optionRight, String inputHint,
                                                  boolean acceptMultiline, String preFillMessage) {
        Bundle args = new Bundle();
        args.putString("DIALOG_HEADING", heading);
        args.putString("LEFT_OPTION", optionLeft);
        args.putString("RIGHT_OPTION", optionRight);
        args.putString("INPUT_HINT", inputHint);
        args.putBoolean("ACCEPT_MULTILINE", acceptMultiline);
        args.putString("PRE_FILL_MESSAGE", preFillMessage);
        InputDialogFragment dialogFragment = new InputDialogFragment();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }

    private void updateViews() {
        // A null or empty hint is skipped, so the layout's own hint stays.
        if (!TextUtils.isEmpty(inputHint))
            inputField.setHint(inputHint);
        leftButton.setText(leftOption);
        rightButton.setText(rightOption);
        headingView.setText(heading);
        // Single-line mode sets a text input type with the sentence-capitalisation flag. The
        // field is capped at one line.
        if (!acceptMultiline) {
            inputField.setMaxLines(1);
            inputField.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        }
        // Only null is skipped; an empty string still clears whatever text the field held.
        if (preFillMessage != null){
            inputField.setText(preFillMessage);
        }
    }

    private void initViews() {
        // Any values already in these fields are overwritten from the arguments here. A missing
        // ACCEPT_MULTILINE key reads as false, which gives single-line mode.
        heading = requireArguments().getString("DIALOG_HEADING");
        leftOption = requireArguments().getString("LEFT_OPTION");
        rightOption = requireArguments().getString("RIGHT_OPTION");
        inputHint = requireArguments().getString("INPUT_HINT");
        acceptMultiline = requireArguments().getBoolean("ACCEPT_MULTILINE");
        preFillMessage = requireArguments().getString("PRE_FILL_MESSAGE");
        inputField = rootView.findViewById(R.id.et_input);
        ViewExtensionsKt.configureEditText(inputField, false);
        headingView = rootView.findViewById(R.id.tv_heading);
        leftButton = rootView.findViewById(R.id.b_option_left);
        leftButton.setOnClickListener(this);
        rightButton = rootView.findViewById(R.id.b_option_right);
        rightButton.setOnClickListener(this);
        updateViews();
    }

    public void setListener(DialogCallback listener) {
        this.listener = listener;
    }

    /**
     * updateViews writes to the view fields, so this works only after onCreateView has run
     * initViews. The given text replaces the field's contents.
     */
    public void setPreFillMessage(String msg){
        this.preFillMessage = msg;
        updateViews();
    }

    @Override
    public void onResume() {
        // Runs on each resume, giving a full-width dialog whose height follows its content.
        WindowManager.LayoutParams params = this.requireDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        this.requireDialog().getWindow().setAttributes(params);
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // Both buttons report the current text, as an empty string when nothing was typed. Neither
        // branch dismisses the dialog, so the callback decides when it closes.
        if (view.getId() == leftButton.getId()){
            if (listener != null)
                listener.onCancel(String.valueOf(inputField.getText()));
        } else if (view.getId() == rightButton.getId()){
            if (listener != null)
                listener.onConfirm(String.valueOf(inputField.getText()));
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(co.valmera.app.R.layout.dialog_fragment_input, container);
        this.requireDialog().getWindow().requestFeature(1);
        // Touches outside the window do not close the dialog, so only the callback's response to
        // the buttons ends it.
        this.requireDialog().setCanceledOnTouchOutside(false);
        initViews();
        return rootView;
    }
}
