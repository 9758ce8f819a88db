/*
 * Holds typed references to the views of the activity_settings layout, which has a RelativeLayout
 * root, a toolbar, eight switches and a set of text, image and layout views. Either inflate
 * overload builds the tree unattached and hands its root to bind. bind finds thirty required
 * children by ID, in the same order the constructor takes them, then builds the binding with the
 * root as the first argument. When any child is absent, bind stops at that child and throws a
 * NullPointerException carrying its resource name, so a returned binding never holds a null field.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class SettingsBinding implements ViewBinding {
    @NonNull
    public final Button signUpButton;

    @NonNull
    public final TextView checkForUpdateText;

    @NonNull
    public final TextView appVersionNewText;

    @NonNull
    public final TextView appVersionText;

    /**
     * Typed as plain View, so any element with this ID satisfies bind; only View methods are
     * available without a further cast.
     */
    @NonNull
    public final View dividerContactUs;

    @NonNull
    public final ImageView brandLogo;

    @NonNull
    public final ImageView contactUsIcon;

    @NonNull
    public final LinearLayout appVersionLayout;

    @NonNull
    public final LinearLayout contactUsLayout;

    @NonNull
    public final LinearLayout rateUsLayout;

    @NonNull
    public final LinearLayout shareLayout;

    @NonNull
    public final RelativeLayout bottomInfoLayout;

    /**
     * Filled from the view passed to bind, not from an ID lookup, so it is the top of the tree
     * rather than a child of it.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    @NonNull
    public final RelativeLayout loaderLayout;

    @NonNull
    public final RelativeLayout notificationSettingsLayout;

    /**
     * The eight switch fields are separate views. Their declaration order here differs from the
     * constructor's: storeSwitch is declared second among them but passed last.
     */
    @NonNull
    public final SwitchCompat autoUpdateSwitch;

    @NonNull
    public final SwitchCompat storeSwitch;

    @NonNull
    public final SwitchCompat groupStudySwitch;

    @NonNull
    public final SwitchCompat notificationEmailSwitch;

    @NonNull
    public final SwitchCompat notificationSmsSwitch;

    @NonNull
    public final SwitchCompat notificationSoundSwitch;

    @NonNull
    public final SwitchCompat notificationVibrateSwitch;

    @NonNull
    public final SwitchCompat pipSwitch;

    /**
     * This is the androidx.appcompat Toolbar class, not the platform android.widget.Toolbar, so
     * the layout element must be the former or a subclass.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView contactUsText;

    @NonNull
    public final TextView notificationText;

    @NonNull
    public final TextView customGradingText;

    @NonNull
    public final TextView signOutText;

    @NonNull
    public final TextView privacyPolicyText;

    @NonNull
    public final TextView termsConditionsText;

    @NonNull
    public final TextView usingProductText;

    /**
     * Takes thirty-one positional arguments, many of the same type: ten TextViews, eight
     * SwitchCompats, four RelativeLayouts, four LinearLayouts and two ImageViews. dividerContactUs
     * accepts any View, and Button is itself a TextView, so most mis-ordered arguments compile and
     * bind views to the wrong fields. bind's call must match this parameter list exactly.
     */
    public SettingsBinding(@NonNull RelativeLayout rootLayout, @NonNull Button signUpButton,
            @NonNull TextView checkForUpdateText, @NonNull View dividerContactUs,
            @NonNull ImageView brandLogo, @NonNull ImageView contactUsIcon,
            @NonNull LinearLayout appVersionLayout, @NonNull LinearLayout contactUsLayout,
            @NonNull LinearLayout rateUsLayout, @NonNull LinearLayout shareLayout,
            @NonNull RelativeLayout bottomInfoLayout, @NonNull RelativeLayout loaderLayout,
            @NonNull RelativeLayout notificationSettingsLayout, @NonNull SwitchCompat autoUpdateSwitch,
            @NonNull SwitchCompat groupStudySwitch, @NonNull SwitchCompat notificationEmailSwitch,
            @NonNull SwitchCompat notificationSmsSwitch, @NonNull SwitchCompat notificationSoundSwitch,
            @NonNull SwitchCompat notificationVibrateSwitch, @NonNull SwitchCompat pipSwitch,
            @NonNull SwitchCompat storeSwitch, @NonNull Toolbar toolbar,
            @NonNull TextView appVersionText, @NonNull TextView appVersionNewText,
            @NonNull TextView contactUsText, @NonNull TextView customGradingText,
            @NonNull TextView notificationText, @NonNull TextView privacyPolicyText,
            @NonNull TextView signOutText, @NonNull TextView termsConditionsText,
            @NonNull TextView usingProductText) {
        this.rootLayout = rootLayout;
        this.signUpButton = signUpButton;
        this.checkForUpdateText = checkForUpdateText;
        this.dividerContactUs = dividerContactUs;
        this.brandLogo = brandLogo;
        this.contactUsIcon = contactUsIcon;
        this.appVersionLayout = appVersionLayout;
        this.contactUsLayout = contactUsLayout;
        this.rateUsLayout = rateUsLayout;
        this.shareLayout = shareLayout;
        this.bottomInfoLayout = bottomInfoLayout;
        this.loaderLayout = loaderLayout;
        this.notificationSettingsLayout = notificationSettingsLayout;
        this.autoUpdateSwitch = autoUpdateSwitch;
        this.groupStudySwitch = groupStudySwitch;
        this.notificationEmailSwitch = notificationEmailSwitch;
        this.notificationSmsSwitch = notificationSmsSwitch;
        this.notificationSoundSwitch = notificationSoundSwitch;
        this.notificationVibrateSwitch = notificationVibrateSwitch;
        this.pipSwitch = pipSwitch;
        this.storeSwitch = storeSwitch;
        this.toolbar = toolbar;
        this.appVersionText = appVersionText;
        this.appVersionNewText = appVersionNewText;
        this.contactUsText = contactUsText;
        this.customGradingText = customGradingText;
        this.notificationText = notificationText;
        this.privacyPolicyText = privacyPolicyText;
        this.signOutText = signOutText;
        this.termsConditionsText = termsConditionsText;
        this.usingProductText = usingProductText;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the view bind received as rootView, already cast to RelativeLayout.
        return rootLayout;
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to build layout parameters from, so the root
        // element's layout_ attributes in the XML are not applied. The result is never attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout's own root, which bind
        // casts. Attaching is done afterwards by hand, and that step needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SettingsBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before searching, and a null result breaks out of the labeled block
        // with id naming that view. Checks run top to bottom: if the layout lacks both R.id.sw_pip
        // and R.id.tv_sign_out, the error names sw_pip because it is looked up first.
        missingId: {
            id = R.id.bt_sign_up;
            Button signUpButton = ViewBindings.findChildViewById(rootView, id);
            if (signUpButton == null) {
                break missingId;
            }

            id = R.id.check_for_update;
            TextView checkForUpdateText = ViewBindings.findChildViewById(rootView, id);
            if (checkForUpdateText == null) {
                break missingId;
            }

            id = R.id.divider_contact_us;
            // Any view type carrying this ID passes, since the target variable is a plain View.
            View dividerContactUs = ViewBindings.findChildViewById(rootView, id);
            if (dividerContactUs == null) {
                break missingId;
            }

            id = R.id.iv_valmera_brand_logo;
            ImageView brandLogo = ViewBindings.findChildViewById(rootView, id);
            if (brandLogo == null) {
                break missingId;
            }

            id = R.id.iv_contact_us;
            ImageView contactUsIcon = ViewBindings.findChildViewById(rootView, id);
            if (contactUsIcon == null) {
                break missingId;
            }

            id = R.id.ll_app_version;
            LinearLayout appVersionLayout = ViewBindings.findChildViewById(rootView, id);
            if (appVersionLayout == null) {
                break missingId;
            }

            id = R.id.ll_contact_us;
            LinearLayout contactUsLayout = ViewBindings.findChildViewById(rootView, id);
            if (contactUsLayout == null) {
                break missingId;
            }

            id = R.id.ll_rate_us;
            LinearLayout rateUsLayout = ViewBindings.findChildViewById(rootView, id);
            if (rateUsLayout == null) {
                break missingId;
            }

            id = R.id.ll_share;
            LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.rl_bottom_info;
            RelativeLayout bottomInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomInfoLayout == null) {
                break missingId;
            }

            id = R.id.rlLoader;
            RelativeLayout loaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (loaderLayout == null) {
                break missingId;
            }

            id = R.id.rl_notification_settings;
            RelativeLayout notificationSettingsLayout = ViewBindings.findChildViewById(rootView, id);
            if (notificationSettingsLayout == null) {
                break missingId;
            }

            // The eight switch lookups follow the constructor's switch order: auto update, group
            // study, the four notification switches, pip, then store.
            id = R.id.sw_auto_update;
            SwitchCompat autoUpdateSwitch = ViewBindings.findChildViewById(rootView, id);
            if (autoUpdateSwitch == null) {
                break missingId;
            }

            id = R.id.sw_group_study;
            SwitchCompat groupStudySwitch = ViewBindings.findChildViewById(rootView, id);
            if (groupStudySwitch == null) {
                break missingId;
            }

            id = R.id.sw_notification_email;
            SwitchCompat notificationEmailSwitch = ViewBindings.findChildViewById(rootView, id);
            if (notificationEmailSwitch == null) {
                break missingId;
            }

            id = R.id.sw_notification_sms;
            SwitchCompat notificationSmsSwitch = ViewBindings.findChildViewById(rootView, id);
            if (notificationSmsSwitch == null) {
                break missingId;
            }

            id = R.id.sw_notification_sound;
            SwitchCompat notificationSoundSwitch = ViewBindings.findChildViewById(rootView, id);
            if (notificationSoundSwitch == null) {
                break missingId;
            }

            id = R.id.sw_notification_vibrate;
            SwitchCompat notificationVibrateSwitch = ViewBindings.findChildViewById(rootView, id);
            if (notificationVibrateSwitch == null) {
                break missingId;
            }

            id = R.id.sw_pip;
            SwitchCompat pipSwitch = ViewBindings.findChildViewById(rootView, id);
            if (pipSwitch == null) {
                break missingId;
            }

            id = R.id.sw_store;
            SwitchCompat storeSwitch = ViewBindings.findChildViewById(rootView, id);
            if (storeSwitch == null) {
                break missingId;
            }

            id = R.id.toolbar;
            // The generic lookup result is cast to the variable's type on assignment. A view found
            // under this ID that is not this Toolbar class throws ClassCastException here instead
            // of taking the missing-view path; the same holds for every other typed lookup in this
            // method.
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_app_version;
            TextView appVersionText = ViewBindings.findChildViewById(rootView, id);
            if (appVersionText == null) {
                break missingId;
            }

            id = R.id.tv_app_version_new;
            TextView appVersionNewText = ViewBindings.findChildViewById(rootView, id);
            if (appVersionNewText == null) {
                break missingId;
            }

            id = R.id.tv_contact_us;
            TextView contactUsText = ViewBindings.findChildViewById(rootView, id);
            if (contactUsText == null) {
                break missingId;
            }

            id = R.id.tv_custom_grading;
            TextView customGradingText = ViewBindings.findChildViewById(rootView, id);
            if (customGradingText == null) {
                break missingId;
            }

            id = R.id.tv_notification;
            TextView notificationText = ViewBindings.findChildViewById(rootView, id);
            if (notificationText == null) {
                break missingId;
            }

            id = R.id.tv_privacy_policy;
            TextView privacyPolicyText = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyText == null) {
                break missingId;
            }

            id = R.id.tv_sign_out;
            TextView signOutText = ViewBindings.findChildViewById(rootView, id);
            if (signOutText == null) {
                break missingId;
            }

            id = R.id.tv_terms_conditions;
            TextView termsConditionsText = ViewBindings.findChildViewById(rootView, id);
            if (termsConditionsText == null) {
                break missingId;
            }

            id = R.id.using_product;
            // This ID follows a different pattern from the tv_ IDs above it; the constant must
            // still match the layout's android:id exactly, or this final lookup fails.
            TextView usingProductText = ViewBindings.findChildViewById(rootView, id);
            if (usingProductText == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a RelativeLayout. Arguments are
            // listed in constructor order, with rootView first.
            return new SettingsBinding((RelativeLayout) rootView, signUpButton, checkForUpdateText,
                    dividerContactUs, brandLogo, contactUsIcon, appVersionLayout, contactUsLayout, rateUsLayout,
                    shareLayout, bottomInfoLayout, loaderLayout, notificationSettingsLayout, autoUpdateSwitch,
                    groupStudySwitch, notificationEmailSwitch, notificationSmsSwitch, notificationSoundSwitch,
                    notificationVibrateSwitch, pipSwitch, storeSwitch, toolbar, appVersionText, appVersionNewText,
                    contactUsText, customGradingText, notificationText, privacyPolicyText, signOutText,
                    termsConditionsText, usingProductText);
        }
        // Only reached through a break. getResourceName turns the stored ID into its
        // package:type/entry form for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
