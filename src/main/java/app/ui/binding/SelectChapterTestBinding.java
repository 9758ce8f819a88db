/*
 * Binds the chapter-test selection fragment layout: a frame container plus an included progress
 * bar layout that is wrapped in its own binding.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import co.valmera.app.R;

/**
 * Binding class for fragment_select_chapter_test.xml
 */
public final class SelectChapterTestBinding implements ViewBinding {
    public final RelativeLayout root;

    public final FrameLayout frameLayout;
    
    public final ProgressBarBinding progressbarLayout;

    public SelectChapterTestBinding(RelativeLayout root,
            FrameLayout frameLayout,
            ProgressBarBinding progressbarLayout) {
        this.root = root;
        this.frameLayout = frameLayout;
        this.progressbarLayout = progressbarLayout;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Inflates without attaching and adds the view to parent only on request, so parent must be
     * non-null when attachToParent is true.
     */
    public static SelectChapterTestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.fragment_select_chapter_test, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static SelectChapterTestBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.frame_layout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(view, id);
            if (frameLayout == null) {
                break missingId;
            }
            id = R.id.progressbar_layout;
            // Found as a plain View because it is the root of an included layout; its typed
            // wrapper is built below.
            View progressbarLayout = ViewBindings.findChildViewById(view, id);
            if (progressbarLayout == null) {
                break missingId;
            }
            // Delegates to ProgressBarBinding.bind, so a view missing inside the included layout
            // fails in that call, not in the checks here.
            ProgressBarBinding progressbarLayoutBinding = ProgressBarBinding.bind(progressbarLayout);
            return new SelectChapterTestBinding((RelativeLayout) view,
                    frameLayout, progressbarLayoutBinding);
        }
        // Reached only by break; the message names the first id in lookup order that was not
        // found.
        String missingId2 = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
