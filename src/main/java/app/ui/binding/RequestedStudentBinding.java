/*
 * Binds the activity_requested_student layout, rooted in a CoordinatorLayout, exposing a frame
 * container, a search bar binding, the toolbar and two text views. inflate creates the root
 * detached and attaches it only if asked. bind then resolves each child by id in the order the
 * fields are declared. It throws a NullPointerException naming the first id it cannot find, and
 * otherwise returns a binding that holds every view.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import co.valmera.app.R;

public final class RequestedStudentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * This is a nested binding wrapping the included search bar view, created inside bind.
   */
  @NonNull
  public final SearchBarBinding layoutSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAcceptAll;

  @NonNull
  public final TextView tvJoinRequest;

  public RequestedStudentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull SearchBarBinding layoutSearch,
      @NonNull Toolbar toolbar, @NonNull TextView tvAcceptAll, @NonNull TextView tvJoinRequest) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.layoutSearch = layoutSearch;
    this.toolbar = toolbar;
    this.tvAcceptAll = tvAcceptAll;
    this.tvJoinRequest = tvJoinRequest;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestedStudentBinding inflate(@NonNull LayoutInflater inflater) {
    // Use this form for a standalone root: no parent supplies layout params and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestedStudentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded to the inflater, so bind always receives the layout's own
    // root rather than parent.
    View root = inflater.inflate(R.layout.activity_requested_student, parent, false);
    // A null parent combined with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestedStudentBinding bind(@NonNull View rootView) {
    // Breaking out of the block leaves id on the view that could not be found.
    int id;
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.layout_search;
      View layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }
      // SearchBarBinding.bind runs only after the included view has been found.
      SearchBarBinding binding_layoutSearch = SearchBarBinding.bind(layoutSearch);

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_accept_all;
      TextView tvAcceptAll = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAcceptAll == null) {
        break missingId;
      }

      id = R.id.tv_join_request;
      TextView tvJoinRequest = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvJoinRequest == null) {
        break missingId;
      }

      // The root cast throws a ClassCastException if the layout root is not a CoordinatorLayout.
      return new RequestedStudentBinding((CoordinatorLayout) rootView, frameLayout,
          binding_layoutSearch, toolbar, tvAcceptAll, tvJoinRequest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
