/*
 * Binds the user profile fragment layout: a profile picture with its holder and edit image, the
 * user name, an info container, a floating action button, and a tab layout with a view pager.
 * inflate creates the view and bind verifies eight children in a fixed order before building the
 * binding. If any child is absent, bind throws with the first missing id, so a returned binding
 * never holds a null view.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import co.valmera.app.R;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding class for fragment_user_profile.xml
 */
public final class UserProfileBinding implements ViewBinding {
    public final CoordinatorLayout root;

    public final ImageView ediProfilePicture;
    public final FloatingActionButton fabUserProfile;
    public final LinearLayout infoHolder;
    public final ImageView profilePicture;
    public final RelativeLayout profilePictureHolder;
    public final TabLayout profileTabs;
    public final AppCompatTextView userName;
    public final ViewPager viewPagerProfileTabs;

    /**
     * Stores each reference as given without checks; bind is the path that ensures every argument
     * is non-null and of the declared type.
     */
    public UserProfileBinding(CoordinatorLayout root,
            ImageView ediProfilePicture,
            FloatingActionButton fabUserProfile,
            LinearLayout infoHolder,
            ImageView profilePicture,
            RelativeLayout profilePictureHolder,
            TabLayout profileTabs,
            AppCompatTextView userName,
            ViewPager viewPagerProfileTabs) {
        this.root = root;
        this.ediProfilePicture = ediProfilePicture;
        this.fabUserProfile = fabUserProfile;
        this.infoHolder = infoHolder;
        this.profilePicture = profilePicture;
        this.profilePictureHolder = profilePictureHolder;
        this.profileTabs = profileTabs;
        this.userName = userName;
        this.viewPagerProfileTabs = viewPagerProfileTabs;
    }

    @Override
    public CoordinatorLayout getRoot() {
        return root;
    }

    /**
     * Inflates without attaching so the layout itself is returned, and adds it to parent only when
     * attachToParent is true; a null parent then fails at addView.
     */
    public static UserProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_user_profile, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each step writes id before searching and breaks out of the labeled block on a miss, so the
     * shared error path always knows which id failed.
     */
    public static UserProfileBinding bind(View view) {
        int id;
        missingId: {
            // Lookups run in a fixed order; with several views missing, only the earliest in this
            // sequence is reported.
            id = R.id.ediProfilePicture;
            ImageView ediProfilePicture = (ImageView) ViewBindings.findChildViewById(view, id);
            if (ediProfilePicture == null) {
                break missingId;
            }
            id = R.id.fabUserProfile;
            // The cast throws ClassCastException if the view with this id is not a
            // FloatingActionButton; the null check only catches a missing view.
            FloatingActionButton fabUserProfile = (FloatingActionButton) ViewBindings.findChildViewById(view, id);
            if (fabUserProfile == null) {
                break missingId;
            }
            id = R.id.infoHolder;
            LinearLayout infoHolder = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (infoHolder == null) {
                break missingId;
            }
            id = R.id.profilePicture;
            ImageView profilePicture = (ImageView) ViewBindings.findChildViewById(view, id);
            if (profilePicture == null) {
                break missingId;
            }
            id = R.id.profilePictureHolder;
            RelativeLayout profilePictureHolder = (RelativeLayout) ViewBindings.findChildViewById(view, id);
            if (profilePictureHolder == null) {
                break missingId;
            }
            id = R.id.profileTabs;
            TabLayout profileTabs = (TabLayout) ViewBindings.findChildViewById(view, id);
            if (profileTabs == null) {
                break missingId;
            }
            id = R.id.userName;
            // Typed as AppCompatTextView, so a plain TextView with this id would fail the cast.
            AppCompatTextView userName = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (userName == null) {
                break missingId;
            }
            id = R.id.viewPagerProfileTabs;
            ViewPager viewPagerProfileTabs = (ViewPager) ViewBindings.findChildViewById(view, id);
            if (viewPagerProfileTabs == null) {
                break missingId;
            }
            // Arguments follow the constructor's parameter order, which matches the lookup order
            // here; the root is cast, so a non-coordinator root throws ClassCastException.
            return new UserProfileBinding((CoordinatorLayout) view,
                    ediProfilePicture, fabUserProfile, infoHolder, profilePicture,
                    profilePictureHolder, profileTabs, userName, viewPagerProfileTabs);
        }
        // Reached only by break; getResourceName turns id into the layout's id name for the
        // exception message.
        String missingId2 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
