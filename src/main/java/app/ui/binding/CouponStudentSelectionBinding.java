/*
 * Holds typed references to the views of the coupon_student_selection layout, so callers can reach
 * the button, search field, recycler list, toolbar and the other parts without repeated lookups.
 * Creation always goes through bind. The inflate overloads build the view tree and hand its root
 * to bind. bind looks up each of the eighteen required children by id, in a fixed order, and
 * either returns a fully populated binding or throws. Every field is final and set once in the
 * constructor, so a binding never changes which views it points to.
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

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;

public final class CouponStudentSelectionBinding implements ViewBinding {
    /**
     * Same object that was passed to bind, cast there to RelativeLayout.
     */
    public final RelativeLayout rootView;

    public final Button button;

    public final CardView buttonContainer;

    public final LinearLayout content;

    public final LinearLayout countSelectedLayout;

    public final AppCompatEditText etSearch;

    public final ImageView imview1;

    public final AppCompatImageView ivSearch;

    public final LinearLayout llNotFound;

    public final LinearLayout notEmptyContent;

    public final RecyclerView recyclerView;

    public final LinearLayout searchLayout;

    public final RelativeLayout selectStudentsTag;

    public final TextView selectdeselectStudent;

    public final TextView selectedStudents;

    public final LinearLayout studentSelectDescription;

    public final TextView titleEligible;

    public final Toolbar toolbar;

    public final TextView tvFilter;

    /**
     * Stores each argument without checks. bind calls this only after all eighteen lookups
     * succeeded, so on that path no field is null.
     */
    public CouponStudentSelectionBinding(RelativeLayout rootView1,
            Button button, CardView buttonContainer,
            LinearLayout content, LinearLayout countSelectedLayout,
            AppCompatEditText etSearch, ImageView imview1,
            AppCompatImageView ivSearch, LinearLayout llNotFound,
            LinearLayout notEmptyContent, RecyclerView recyclerView,
            LinearLayout searchLayout, RelativeLayout selectStudentsTag,
            TextView selectdeselectStudent, TextView selectedStudents,
            LinearLayout studentSelectDescription, TextView titleEligible,
            Toolbar toolbar, TextView tvFilter) {
        this.rootView = rootView1;
        this.button = button;
        this.buttonContainer = buttonContainer;
        this.content = content;
        this.countSelectedLayout = countSelectedLayout;
        this.etSearch = etSearch;
        this.imview1 = imview1;
        this.ivSearch = ivSearch;
        this.llNotFound = llNotFound;
        this.notEmptyContent = notEmptyContent;
        this.recyclerView = recyclerView;
        this.searchLayout = searchLayout;
        this.selectStudentsTag = selectStudentsTag;
        this.selectdeselectStudent = selectdeselectStudent;
        this.selectedStudents = selectedStudents;
        this.studentSelectDescription = studentSelectDescription;
        this.titleEligible = titleEligible;
        this.toolbar = toolbar;
        this.tvFilter = tvFilter;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to derive layout params from. Use the
     * three-argument form when the view goes into a known container.
     */
    public static CouponStudentSelectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CouponStudentSelectionBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Passing parent with false lets the inflater take layout params from parent without
        // adding the view, which is added by hand below. If attachToParent is true, parent must be
        // non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.coupon_student_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The view is attached before bind runs, so if a lookup fails the root is still left
        // inside parent.
        return bind(root);
    }

    /**
     * Each lookup uses ViewBindings.findChildViewById and casts the result to the field's type. A
     * child with the right id but another class ends in ClassCastException rather than the
     * missing-view error.
     */
    public static CouponStudentSelectionBinding bind(View rootView) {
        // A missing view leaves the block with its id still held in id.
        int id;
        // A full run returns from inside this labelled block, so reaching the code after it always
        // means some lookup came back null.
        missingId: {
            id = R.id.button;
            Button button = (Button) ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            id = R.id.button_container;
            CardView buttonContainer = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer == null) {
                break missingId;
            }

            id = R.id.content;
            LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.countSelectedLayout;
            LinearLayout countSelectedLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (countSelectedLayout == null) {
                break missingId;
            }

            // Example: if button, button_container, content and countSelectedLayout are found but
            // et_search is not, the block exits here with id equal to R.id.et_search. The
            // exception then names et_search, and later ids are never searched.
            id = R.id.et_search;
            AppCompatEditText etSearch = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
            if (etSearch == null) {
                break missingId;
            }

            id = R.id.imview1;
            ImageView imview1 = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imview1 == null) {
                break missingId;
            }

            id = R.id.iv_search;
            AppCompatImageView ivSearch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.ll_not_found;
            LinearLayout llNotFound = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llNotFound == null) {
                break missingId;
            }

            id = R.id.notEmptyContent;
            LinearLayout notEmptyContent = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (notEmptyContent == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_layout;
            LinearLayout searchLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (searchLayout == null) {
                break missingId;
            }

            id = R.id.selectStudentsTag;
            RelativeLayout selectStudentsTag = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (selectStudentsTag == null) {
                break missingId;
            }

            id = R.id.selectdeselectStudent;
            TextView selectdeselectStudent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selectdeselectStudent == null) {
                break missingId;
            }

            id = R.id.selectedStudents;
            TextView selectedStudents = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selectedStudents == null) {
                break missingId;
            }

            id = R.id.studentSelectDescription;
            LinearLayout studentSelectDescription = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (studentSelectDescription == null) {
                break missingId;
            }

            id = R.id.title_eligible;
            TextView titleEligible = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (titleEligible == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tvFilter;
            TextView tvFilter = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            // Only reached when all eighteen lookups returned non-null. If rootView is not a
            // RelativeLayout, this cast throws ClassCastException.
            return new CouponStudentSelectionBinding((RelativeLayout) rootView, button,
                    buttonContainer, content, countSelectedLayout, etSearch, imview1, ivSearch,
                    llNotFound, notEmptyContent, recyclerView, searchLayout, selectStudentsTag,
                    selectdeselectStudent, selectedStudents, studentSelectDescription, titleEligible,
                    toolbar, tvFilter);
        }
        // getResourceName turns the int id kept from the failed step into its package:type/entry
        // name, so the message says which view is absent instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Nothing here catches this, so the caller's inflate or bind call fails as a whole.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
