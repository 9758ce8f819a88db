/*
 * Gives typed access to the views of one item_batch_test row. The row has an attempt button,
 * header, marks, labels, several text fields for test details, and an included footer bound
 * through RootViewBinding. Inflating always goes through bind, which looks up all seventeen
 * required children in a fixed order and wraps the footer include in its own binding. It either
 * returns a complete binding or throws on the first missing id. The root must be a LinearLayout,
 * because bind casts it for the rootView field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class ItemBatchTestBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final Button btnAttemptTest;

    /**
     * Holds the nested binding built from the common_layout_footer_gray include, so footer views
     * are reached through it rather than from this class.
     */
    public final RootViewBinding commonLayoutFooterGray;

    public final LinearLayout llAttemptTestContainer;

    public final LinearLayout llHeaderText;

    public final LinearLayout llItem;

    public final LinearLayout llMarks;

    public final LinearLayout llOfflineLabel;

    public final LinearLayout llOnlineLabel;

    public final LinearLayout llPracticeLabel;

    public final TextView tvAssigneeName;

    public final TextView tvAttemptsLeft;

    public final TextView tvHeaderText;

    public final TextView tvMarksObtained;

    public final TextView tvTestDate;

    public final TextView tvTestName;

    public final TextView tvTestTime;

    public final TextView tvTotalMarks;

    /**
     * Stores the arguments as given. bind passes them only after every lookup succeeded, so none
     * is null on that path.
     */
    public ItemBatchTestBinding(LinearLayout rootView1, Button btnAttemptTest,
            RootViewBinding commonLayoutFooterGray,
            LinearLayout llAttemptTestContainer, LinearLayout llHeaderText,
            LinearLayout llItem, LinearLayout llMarks,
            LinearLayout llOfflineLabel, LinearLayout llOnlineLabel,
            LinearLayout llPracticeLabel, TextView tvAssigneeName,
            TextView tvAttemptsLeft, TextView tvHeaderText,
            TextView tvMarksObtained, TextView tvTestDate,
            TextView tvTestName, TextView tvTestTime,
            TextView tvTotalMarks) {
        this.rootView = rootView1;
        this.btnAttemptTest = btnAttemptTest;
        this.commonLayoutFooterGray = commonLayoutFooterGray;
        this.llAttemptTestContainer = llAttemptTestContainer;
        this.llHeaderText = llHeaderText;
        this.llItem = llItem;
        this.llMarks = llMarks;
        this.llOfflineLabel = llOfflineLabel;
        this.llOnlineLabel = llOnlineLabel;
        this.llPracticeLabel = llPracticeLabel;
        this.tvAssigneeName = tvAssigneeName;
        this.tvAttemptsLeft = tvAttemptsLeft;
        this.tvHeaderText = tvHeaderText;
        this.tvMarksObtained = tvMarksObtained;
        this.tvTestDate = tvTestDate;
        this.tvTestName = tvTestName;
        this.tvTestTime = tvTestTime;
        this.tvTotalMarks = tvTotalMarks;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemBatchTestBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent gives layout params without the inflater attaching the row. addView is called
        // only when attachToParent is true, so a null parent works only with false.
        View root = inflater.inflate(R.layout.item_batch_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The row is added to parent before bind runs, so if bind throws, the row is already
        // attached.
        return bind(root);
    }

    /**
     * Each lookup casts to the field's type. A child with a matching id but another class ends in
     * ClassCastException instead of the missing-view message.
     */
    public static ItemBatchTestBinding bind(View rootView) {
        // A missing view leaves the block with its id still held in id.
        int id;
        missingId: {
            id = R.id.btnAttemptTest;
            Button btnAttemptTest = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnAttemptTest == null) {
                break missingId;
            }

            id = R.id.common_layout_footer_gray;
            // Fetched as a plain View because the field keeps a RootViewBinding, not the view
            // itself.
            View commonLayoutFooterGray = ViewBindings.findChildViewById(rootView, id);
            if (commonLayoutFooterGray == null) {
                break missingId;
            }
            // Wrapped immediately, before the remaining fifteen lookups. If the include is absent
            // this line is never reached, and id still names common_layout_footer_gray.
            RootViewBinding binding_commonLayoutFooterGray = RootViewBinding.bind(commonLayoutFooterGray);

            id = R.id.llAttemptTestContainer;
            LinearLayout llAttemptTestContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llAttemptTestContainer == null) {
                break missingId;
            }

            id = R.id.ll_header_text;
            LinearLayout llHeaderText = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llHeaderText == null) {
                break missingId;
            }

            id = R.id.ll_item;
            LinearLayout llItem = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llItem == null) {
                break missingId;
            }

            id = R.id.ll_marks;
            LinearLayout llMarks = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llMarks == null) {
                break missingId;
            }

            id = R.id.ll_offline_label;
            LinearLayout llOfflineLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llOfflineLabel == null) {
                break missingId;
            }

            id = R.id.ll_online_label;
            LinearLayout llOnlineLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llOnlineLabel == null) {
                break missingId;
            }

            id = R.id.ll_practice_label;
            LinearLayout llPracticeLabel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llPracticeLabel == null) {
                break missingId;
            }

            id = R.id.tv_assignee_name;
            TextView tvAssigneeName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAssigneeName == null) {
                break missingId;
            }

            // Example: with every view up to tv_assignee_name present but tvAttemptsLeft absent,
            // the block exits here with id equal to R.id.tvAttemptsLeft and the exception names
            // tvAttemptsLeft. tv_header_text and later ids are never searched.
            id = R.id.tvAttemptsLeft;
            TextView tvAttemptsLeft = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAttemptsLeft == null) {
                break missingId;
            }

            id = R.id.tv_header_text;
            TextView tvHeaderText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvHeaderText == null) {
                break missingId;
            }

            id = R.id.tv_marks_obtained;
            TextView tvMarksObtained = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMarksObtained == null) {
                break missingId;
            }

            id = R.id.tv_test_date;
            TextView tvTestDate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTestDate == null) {
                break missingId;
            }

            id = R.id.tv_test_name;
            TextView tvTestName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTestName == null) {
                break missingId;
            }

            id = R.id.tv_test_time;
            TextView tvTestTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTestTime == null) {
                break missingId;
            }

            id = R.id.tv_total_marks;
            TextView tvTotalMarks = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalMarks == null) {
                break missingId;
            }

            // Reached only after all seventeen lookups, so the returned binding has no null
            // fields. The root cast to LinearLayout happens here, after the lookups, and throws
            // ClassCastException for any other root type.
            return new ItemBatchTestBinding((LinearLayout) rootView, btnAttemptTest,
                    binding_commonLayoutFooterGray, llAttemptTestContainer, llHeaderText, llItem,
                    llMarks, llOfflineLabel, llOnlineLabel, llPracticeLabel, tvAssigneeName,
                    tvAttemptsLeft, tvHeaderText, tvMarksObtained, tvTestDate, tvTestName,
                    tvTestTime, tvTotalMarks);
        }
        // getResourceName converts the int id kept from the failed step into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown for every missing child; bind does not catch it, so it reaches the inflate or
        // bind caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
