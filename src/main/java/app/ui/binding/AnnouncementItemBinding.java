/*
 * Wraps an announcement list item. bind finds a footer, three nested LinearLayouts and two
 * TextViews under a LinearLayout root and hands them to the constructor, which only stores them.
 * The footer is an included layout, so its view is wrapped in its own SimpleViewBinding rather
 * than kept as a bare View. Lookups run in a fixed order, and the first missing id stops the walk
 * and is named in the thrown exception.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.valmera.app.R;

public final class AnnouncementItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final SimpleViewBinding footerBinding;

    @NonNull
    public final LinearLayout announcementContainer;

    @NonNull
    public final LinearLayout attachmentStatusLayout;

    @NonNull
    public final LinearLayout imageContainer;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final TextView detailsText;

    @NonNull
    public final TextView announcementText;

    public AnnouncementItemBinding(@NonNull LinearLayout rootView, @NonNull SimpleViewBinding footerBinding,
            @NonNull LinearLayout announcementContainer, @NonNull LinearLayout attachmentStatusLayout,
            @NonNull LinearLayout imageContainer, @NonNull LinearLayout containerLayout,
            @NonNull TextView detailsText, @NonNull TextView announcementText) {
        this.rootView = rootView;
        this.footerBinding = footerBinding;
        this.announcementContainer = announcementContainer;
        this.attachmentStatusLayout = attachmentStatusLayout;
        this.imageContainer = imageContainer;
        this.containerLayout = containerLayout;
        this.detailsText = detailsText;
        this.announcementText = announcementText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AnnouncementItemBinding bind(@NonNull View rootView) {
        int id;
        missingId:
                {
            // The footer is looked up first; if it is absent, the exception names common_footer
            // even when later views are missing too.
            id = R.id.common_footer;
            View commonFooter = ViewBindings.findChildViewById(rootView, id);
            if (commonFooter == null) {
                break missingId;
            }
            // The included footer is bound before the remaining lookups, so whatever
            // SimpleViewBinding.bind does with its contents happens before the other ids are
            // checked.
            SimpleViewBinding bindingFooterBinding = SimpleViewBinding.bind(commonFooter);

            id = R.id.ll_announcement_container;
            LinearLayout announcementContainer = ViewBindings.findChildViewById(rootView, id);
            if (announcementContainer == null) {
                break missingId;
            }

            id = R.id.ll_attachment_status;
            LinearLayout attachmentStatusLayout = ViewBindings.findChildViewById(rootView, id);
            if (attachmentStatusLayout == null) {
                break missingId;
            }

            id = R.id.ll_image_container;
            LinearLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            // containerLayout reuses the root view, so containerLayout and rootView end up as the
            // same object; the cast requires the root to be a LinearLayout.
            LinearLayout containerLayout = (LinearLayout) rootView;

            id = R.id.tv_announcement_details;
            TextView detailsText = ViewBindings.findChildViewById(rootView, id);
            if (detailsText == null) {
                break missingId;
            }

            id = R.id.tv_announcement_text;
            TextView announcementText = ViewBindings.findChildViewById(rootView, id);
            if (announcementText == null) {
                break missingId;
            }

            return new AnnouncementItemBinding((LinearLayout) rootView, bindingFooterBinding, announcementContainer,
                    attachmentStatusLayout, imageContainer, containerLayout, detailsText, announcementText);
        }
        // Reached only through a break, with id set to the lookup that failed. getResourceName
        // turns it into a name of the form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
