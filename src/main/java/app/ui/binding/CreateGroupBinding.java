/*
 * Holds typed references to the views of the activity_create_group layout, so callers reach them
 * without looking each one up again. Either inflate overload inflates that layout and passes the
 * new tree to bind. bind looks up twenty child ids in a fixed order. It either returns a fully
 * populated binding or throws on the first id it cannot find. Fields are final once built, and
 * getRoot exposes the RelativeLayout at the top of the inflated tree, which is the view callers
 * attach or display.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

/**
 * When an instance comes from bind, every field is non-null, because bind builds an instance only
 * after each lookup has succeeded.
 */
public final class CreateGroupBinding implements ViewBinding {
    public final Button btnDone;
    public final EditText etGrpName;
    public final ImageView ivOptions;
    public final ImageView ivUserImage;
    public final RelativeLayout layoutImage;
    public final LinearLayout llAddParticipants;
    public final LinearLayout llBtnDone;
    public final LinearLayout llData;
    public final LinearLayout llHeader;
    public final LinearLayout llName;
    public final LinearLayout llNoData;
    public final LinearLayout llParticipantsGroup;
    public final LinearLayout llSearch;
    /**
     * The top of the inflated tree rather than a child looked up by id; bind fills it by casting
     * the view it was given.
     */
    public final RelativeLayout rootLayout;
    public final RecyclerView rvParticipants;
    public final Toolbar toolbar;
    public final TextView tvAddParticipantsGroup;
    public final TextView tvDescription;
    public final TextView tvEdit;
    public final TextView tvParticipantsGroup;
    public final TextView tvTitleName;

    /**
     * Arguments are assigned purely by position, and several share a type: two ImageViews, eight
     * LinearLayouts and five TextViews. Reordering the parameters here, or in the call inside
     * bind, still compiles but wires fields to the wrong views. The root comes first here even
     * though it is declared lower among the fields.
     */
    public CreateGroupBinding(RelativeLayout relativeLayout, Button button, EditText editText, ImageView imageView, ImageView imageView2, RelativeLayout relativeLayout2, LinearLayout linearLayout, LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8, RecyclerView recyclerView, Toolbar toolbar, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        this.rootLayout = relativeLayout;
        this.btnDone = button;
        this.etGrpName = editText;
        this.ivOptions = imageView;
        this.ivUserImage = imageView2;
        this.layoutImage = relativeLayout2;
        this.llAddParticipants = linearLayout;
        this.llBtnDone = linearLayout2;
        this.llData = linearLayout3;
        this.llHeader = linearLayout4;
        this.llName = linearLayout5;
        this.llNoData = linearLayout6;
        this.llParticipantsGroup = linearLayout7;
        this.llSearch = linearLayout8;
        this.rvParticipants = recyclerView;
        this.toolbar = toolbar;
        this.tvAddParticipantsGroup = textView;
        this.tvDescription = textView2;
        this.tvEdit = textView3;
        this.tvParticipantsGroup = textView4;
        this.tvTitleName = textView5;
    }

    /**
     * Narrows the ViewBinding return type to RelativeLayout, so callers get the concrete root
     * without a cast.
     */
    @Override // a7.ViewBinding
    public RelativeLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is left
     * detached; the caller must add it to a hierarchy.
     */
    public static CreateGroupBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater is always told not to attach, and attaching is done by hand afterwards with
     * addView. Passing the parent still lets the inflater build layout params suited to it. When
     * attachToParent is true the parent must be non-null, otherwise addView throws a
     * NullPointerException.
     */
    public static CreateGroupBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.activity_create_group, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Looks up each required child with ViewBindings.findChildViewById, which searches the
     * descendants of view but not view itself. Lookups run in the order of the nested checks, and
     * id is reassigned before each one. When a lookup returns null, control falls out of the
     * nesting with id still holding that view's id. Example: if btn_done and et_grp_name are found
     * but iv_options is absent, id equals R.id.iv_options and the exception message ends with the
     * full resource name of iv_options.
     */
    public static CreateGroupBinding bind(View view) {
        int id = R.id.btn_done;
        Button button = (Button) ViewBindings.findChildViewById(view, id);
        if (button != null) {
            id = R.id.et_grp_name;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, id);
            if (editText != null) {
                id = R.id.iv_options;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, id);
                if (imageView != null) {
                    id = R.id.iv_user_image;
                    ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, id);
                    if (imageView2 != null) {
                        id = R.id.layoutImage;
                        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                        if (relativeLayout != null) {
                            id = R.id.llAddParticipants;
                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                            if (linearLayout != null) {
                                id = R.id.ll_btn_done;
                                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                if (linearLayout2 != null) {
                                    id = R.id.ll_data;
                                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                    if (linearLayout3 != null) {
                                        id = R.id.ll_header;
                                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                        if (linearLayout4 != null) {
                                            id = R.id.ll_name;
                                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (linearLayout5 != null) {
                                                id = R.id.ll_no_data;
                                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                if (linearLayout6 != null) {
                                                    id = R.id.ll_participants_group;
                                                    LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (linearLayout7 != null) {
                                                        id = R.id.ll_search;
                                                        LinearLayout linearLayout8 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                        if (linearLayout8 != null) {
                                                            id = R.id.rv_participants;
                                                            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, id);
                                                            if (recyclerView != null) {
                                                                id = R.id.toolbar;
                                                                Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(view, id);
                                                                if (toolbar != null) {
                                                                    id = R.id.tv_add_participants_group;
                                                                    TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (textView != null) {
                                                                        id = R.id.tv_description;
                                                                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (textView2 != null) {
                                                                            id = R.id.tv_edit;
                                                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                            if (textView3 != null) {
                                                                                id = R.id.tv_participants_group;
                                                                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                if (textView4 != null) {
                                                                                    id = R.id.tv_title_name;
                                                                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                                    if (textView5 != null) {
                                                                                        // Reached only when all twenty lookups succeeded.
                                                                                        // The root is cast to RelativeLayout, so a view of
                                                                                        // another type fails here with ClassCastException,
                                                                                        // not with the missing-view message.
                                                                                        return new CreateGroupBinding((RelativeLayout) view, button, editText, imageView, imageView2, relativeLayout, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, linearLayout8, recyclerView, toolbar, textView, textView2, textView3, textView4, textView5);
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name string for the message;
        // callers that want to handle an incomplete layout must catch NullPointerException.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
