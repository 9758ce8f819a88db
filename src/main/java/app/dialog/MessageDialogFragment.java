/*
 * Shows a message, an optional detail line and two buttons, and reports which button was tapped to
 * a MessageDialogCallback. newInstance stores the texts in the fragment's arguments. initViews,
 * run from onCreateView, reads them back, binds the views and fills them in. Button taps only
 * notify the listener, so the dialog stays open until the caller dismisses it.
 */
package app.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import co.valmera.app.R;

import app.listener.MessageDialogCallback;

public class MessageDialogFragment extends DialogFragment implements View.OnClickListener {

    public static final String TAG = "b";

    public String leftOption;
    public String rightOption;
    public String message;
    public String detailMessage;

    public TextView messageView;
    public TextView detailView;
    public Button leftButton;
    public Button rightButton;

    public MessageDialogCallback listener;
    public View rootView;

    /**
     * Arguments are required, because initViews reads them through requireArguments, which throws
     * for a fragment built without them.
     */
    public static MessageDialogFragment newInstance(String optionLeft, String optionRight, String message, String detailMessage) {
        Bundle args = new Bundle();
        args.putString("LEFT_OPTION", optionLeft);
        args.putString("RIGHT_OPTION", optionRight);
        args.putString("DIALOG_MESSAGE", message);
        args.putString("DETAIL_MESSAGE", detailMessage);
        MessageDialogFragment dialogFragment = new MessageDialogFragment();
        dialogFragment.setArguments(args);
        return dialogFragment;
    }


    private void initViews() {
        leftOption = requireArguments().getString("LEFT_OPTION");
        rightOption = requireArguments().getString("RIGHT_OPTION");
        message = requireArguments().getString("DIALOG_MESSAGE");
        detailMessage = requireArguments().getString("DETAIL_MESSAGE");
        messageView = rootView.findViewById(R.id.tv_message);
        detailView = rootView.findViewById(R.id.tv_detail);
        leftButton = rootView.findViewById(R.id.b_option_left);
        leftButton.setOnClickListener(this);
        rightButton = rootView.findViewById(R.id.b_option_right);
        rightButton.setOnClickListener(this);
        messageView.setText(message);
        // TextUtils.isEmpty treats null and empty alike. Either one sets the detail view to GONE,
        // removing it from the layout instead of leaving a blank gap.
        if (TextUtils.isEmpty(detailMessage)) {
            detailView.setVisibility(View.GONE);
        } else {
            detailView.setVisibility(View.VISIBLE);
            detailView.setText(detailMessage);
        }
        // A null option gives a button with no label rather than hiding it.
        leftButton.setText(leftOption);
        rightButton.setText(rightOption);
    }

    public void setListener(MessageDialogCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onResume() {
        // Recomputed on each resume: full screen width, with height wrapping the content.
        WindowManager.LayoutParams params = this.requireDialog().getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;

        this.requireDialog().getWindow().setAttributes(params);
        super.onResume();
    }

    @Override
    public void onClick(View view) {
        // With no listener set, a tap does nothing and the dialog stays open.
        if (view.getId() == leftButton.getId()) {
            if (listener != null)
                listener.onLeftClick();
        } else if (view.getId() == rightButton.getId()) {
            if (listener != null)
                listener.onRightClick();
        }
    }


    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(co.valmera.app.R.layout.dialog_fragment_message, container);
        this.requireDialog().getWindow().requestFeature(1);
        // Touches outside the window do not close the dialog.
        this.requireDialog().setCanceledOnTouchOutside(false);
        initViews();
        return rootView;
    }
}
