/*
 * Binds the test-type fragment layout. Its RelativeLayout root holds three radio buttons, a name
 * field, a done button, several LinearLayout rows, images and labels, plus an included progress
 * bar exposed as a ProgressBarBinding. inflate creates the tree unattached, adds it to the parent
 * when asked, and passes it to bind. bind looks up eighteen required children in a fixed order and
 * returns one binding that holds them all. If a child is absent, bind throws and names the first
 * ID it could not find.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.valmera.app.R;

public final class FragmentTestTypeBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    /**
     * Some field names differ from their IDs: btnDone comes from b_done and classTestRadio from
     * classTest. Search the layout by ID, not by field name.
     */
    @NonNull
    public final Button btnDone;

    @NonNull
    public final RadioButton classTestRadio;

    /**
     * The included progress bar layout is held as its own binding, so its inner views are reached
     * through this field.
     */
    @NonNull
    public final ProgressBarBinding commonProgressbarLayout;

    @NonNull
    public final EditText etName;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final ImageView ivStudentsTest;

    @NonNull
    public final LinearLayout llAssignTo;

    @NonNull
    public final LinearLayout llAssignToStudents;

    @NonNull
    public final LinearLayout llBtnDone;

    @NonNull
    public final LinearLayout llName;

    @NonNull
    public final LinearLayout llPracticeTestNew;

    @NonNull
    public final ImageView newTagPracticeTest;

    @NonNull
    public final RadioButton onlineTest;

    @NonNull
    public final RadioButton practiceTest;

    @NonNull
    public final TextView tvPracticeTestNew;

    @NonNull
    public final TextView tvStudentTest1;

    @NonNull
    public final TextView tvStudentTestCount;

    @NonNull
    public final TextView tvTestNameLabel;

    /**
     * The parameters come in the same order as the fields. Many share a type: five LinearLayouts,
     * four TextViews, three RadioButtons and two ImageViews. A swapped argument among them still
     * compiles and quietly binds the wrong view.
     */
    public FragmentTestTypeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDone,
            @NonNull RadioButton classTestRadio,
            @NonNull ProgressBarBinding commonProgressbarLayout, @NonNull EditText etName,
            @NonNull FrameLayout frameLayout, @NonNull ImageView ivStudentsTest,
            @NonNull LinearLayout llAssignTo, @NonNull LinearLayout llAssignToStudents,
            @NonNull LinearLayout llBtnDone, @NonNull LinearLayout llName,
            @NonNull LinearLayout llPracticeTestNew, @NonNull ImageView newTagPracticeTest,
            @NonNull RadioButton onlineTest, @NonNull RadioButton practiceTest,
            @NonNull TextView tvPracticeTestNew, @NonNull TextView tvStudentTest1,
            @NonNull TextView tvStudentTestCount, @NonNull TextView tvTestNameLabel) {
        this.rootView = rootView;
        this.btnDone = btnDone;
        this.classTestRadio = classTestRadio;
        this.commonProgressbarLayout = commonProgressbarLayout;
        this.etName = etName;
        this.frameLayout = frameLayout;
        this.ivStudentsTest = ivStudentsTest;
        this.llAssignTo = llAssignTo;
        this.llAssignToStudents = llAssignToStudents;
        this.llBtnDone = llBtnDone;
        this.llName = llName;
        this.llPracticeTestNew = llPracticeTestNew;
        this.newTagPracticeTest = newTagPracticeTest;
        this.onlineTest = onlineTest;
        this.practiceTest = practiceTest;
        this.tvPracticeTestNew = tvPracticeTestNew;
        this.tvStudentTest1 = tvStudentTest1;
        this.tvStudentTestCount = tvStudentTestCount;
        this.tvTestNameLabel = tvTestNameLabel;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTestTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached and adding the view afterwards keeps root as the fragment's
        // RelativeLayout, which bind casts.
        View root = inflater.inflate(R.layout.fragment_test_type, parent, false);
        // Attaching calls addView on parent, so parent must be non-null whenever attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTestTypeBinding bind(@NonNull View rootView) {
        // Each required view is looked up in turn; the first missing one breaks out to the error below.
        int id;
        missingId: {
            // The lookups follow the constructor's parameter order. A layout missing both b_done
            // and et_name therefore reports b_done.
            id = R.id.b_done;
            Button btnDone = ViewBindings.findChildViewById(rootView, id);
            if (btnDone == null) {
                break missingId;
            }

            id = R.id.classTest;
            RadioButton classTestRadio = ViewBindings.findChildViewById(rootView, id);
            if (classTestRadio == null) {
                break missingId;
            }

            id = R.id.common_progressbar_layout;
            // The include is found as a plain View because only its presence is checked here;
            // ProgressBarBinding.bind then wraps it.
            View commonProgressbarLayout = ViewBindings.findChildViewById(rootView, id);
            if (commonProgressbarLayout == null) {
                break missingId;
            }
            ProgressBarBinding binding_commonProgressbarLayout = ProgressBarBinding.bind(commonProgressbarLayout);

            id = R.id.et_name;
            EditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            // IDs mix camelCase and snake_case in this layout, for example frameLayout and
            // llPracticeTestNew beside ll_name. The R.id names must be copied exactly.
            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.iv_students_test;
            ImageView ivStudentsTest = ViewBindings.findChildViewById(rootView, id);
            if (ivStudentsTest == null) {
                break missingId;
            }

            id = R.id.ll_assign_to;
            LinearLayout llAssignTo = ViewBindings.findChildViewById(rootView, id);
            if (llAssignTo == null) {
                break missingId;
            }

            id = R.id.ll_assign_to_students;
            LinearLayout llAssignToStudents = ViewBindings.findChildViewById(rootView, id);
            if (llAssignToStudents == null) {
                break missingId;
            }

            id = R.id.ll_btn_done;
            LinearLayout llBtnDone = ViewBindings.findChildViewById(rootView, id);
            if (llBtnDone == null) {
                break missingId;
            }

            id = R.id.ll_name;
            LinearLayout llName = ViewBindings.findChildViewById(rootView, id);
            if (llName == null) {
                break missingId;
            }

            id = R.id.llPracticeTestNew;
            LinearLayout llPracticeTestNew = ViewBindings.findChildViewById(rootView, id);
            if (llPracticeTestNew == null) {
                break missingId;
            }

            id = R.id.newTagPracticeTest;
            ImageView newTagPracticeTest = ViewBindings.findChildViewById(rootView, id);
            if (newTagPracticeTest == null) {
                break missingId;
            }

            id = R.id.onlineTest;
            RadioButton onlineTest = ViewBindings.findChildViewById(rootView, id);
            if (onlineTest == null) {
                break missingId;
            }

            id = R.id.practiceTest;
            RadioButton practiceTest = ViewBindings.findChildViewById(rootView, id);
            if (practiceTest == null) {
                break missingId;
            }

            id = R.id.tvPracticeTestNew;
            TextView tvPracticeTestNew = ViewBindings.findChildViewById(rootView, id);
            if (tvPracticeTestNew == null) {
                break missingId;
            }

            // The ID tv_student_test_1 maps to the field tvStudentTest1.
            id = R.id.tv_student_test_1;
            TextView tvStudentTest1 = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentTest1 == null) {
                break missingId;
            }

            id = R.id.tv_student_test_count;
            TextView tvStudentTestCount = ViewBindings.findChildViewById(rootView, id);
            if (tvStudentTestCount == null) {
                break missingId;
            }

            id = R.id.tv_test_name_label;
            TextView tvTestNameLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvTestNameLabel == null) {
                break missingId;
            }

            // The root must be a RelativeLayout for this cast to succeed.
            return new FragmentTestTypeBinding((RelativeLayout) rootView, btnDone, classTestRadio,
                    binding_commonProgressbarLayout, etName, frameLayout, ivStudentsTest,
                    llAssignTo, llAssignToStudents, llBtnDone, llName, llPracticeTestNew,
                    newTagPracticeTest, onlineTest, practiceTest, tvPracticeTestNew, tvStudentTest1,
                    tvStudentTestCount, tvTestNameLabel);
        }
        // id holds the ID whose lookup broke out of the block, so the message pinpoints the one
        // absent view out of the eighteen.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
