/*
 * Binds the fragment_store_common_webview layout: a RelativeLayout root with a
 * VideoEnabledWebView, a progress bar, separate video and non-video containers, and an included
 * block bound by ErrorStateBinding. bind finds each child by id in order. For the included block
 * it wraps the found view in its own ErrorStateBinding, so callers reach those inner views through
 * the nested binding. A missing child stops the lookups and raises NullPointerException naming
 * that child.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import co.valmera.app.R;
import co.valmera.app.ui.common.aboutus.VideoEnabledWebView;

public final class FragmentStoreCommonWebviewBinding implements ViewBinding {
    public final RelativeLayout rootView;

    /**
     * A nested binding, not a raw View; its root is the child found under ll_retry_layout_new.
     */
    public final ErrorStateBinding llRetryLayoutNew;

    public final RelativeLayout nonVideoView;

    public final ProgressBar progressBar;

    public final RelativeLayout videoView;

    public final VideoEnabledWebView webView;

    public FragmentStoreCommonWebviewBinding(RelativeLayout rootView1,
            ErrorStateBinding llRetryLayoutNew, RelativeLayout nonVideoView,
            ProgressBar progressBar, RelativeLayout videoView,
            VideoEnabledWebView webView) {
        this.rootView = rootView1;
        this.llRetryLayoutNew = llRetryLayoutNew;
        this.nonVideoView = nonVideoView;
        this.progressBar = progressBar;
        this.videoView = videoView;
        this.webView = webView;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    public static FragmentStoreCommonWebviewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent gives layout params without the inflater attaching the view. The explicit addView
        // follows only when asked and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_store_common_webview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentStoreCommonWebviewBinding bind(View rootView) {
        // A missing view leaves the block with its id still held in id.
        int id;
        missingId: {
            id = R.id.ll_retry_layout_new;
            // Looked up as a plain View because the field keeps a binding built from it, not the
            // view itself.
            View llRetryLayoutNew = ViewBindings.findChildViewById(rootView, id);
            if (llRetryLayoutNew == null) {
                break missingId;
            }
            // Built right after the include is found and before the later lookups, so
            // ErrorStateBinding.bind runs first. Its result replaces the raw view in the
            // constructor call.
            ErrorStateBinding binding_llRetryLayoutNew = ErrorStateBinding.bind(llRetryLayoutNew);

            id = R.id.non_video_view;
            RelativeLayout nonVideoView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (nonVideoView == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.video_view;
            RelativeLayout videoView = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.webView;
            VideoEnabledWebView webView = (VideoEnabledWebView) ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new FragmentStoreCommonWebviewBinding((RelativeLayout) rootView,
                    binding_llRetryLayoutNew, nonVideoView, progressBar, videoView, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
