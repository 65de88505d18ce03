/*
 * Binds layout_container, rooted in a CoordinatorLayout, to an AppBarLayout, a FrameLayout, a
 * LinearLayout and a nested toolbar binding. bind checks the children in order. The view with ID
 * toolbar is found like the others and then handed to CustomUiToolbarBinding.bind, so callers get
 * that nested binding instead of a bare View. The root is exposed both by getRoot and by
 * coordinatorLayout. Any missing required view ends binding with a NullPointerException naming its
 * ID.
 */
package net.ixdatec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import net.ixdatec.android.R;

public final class LayoutContainerBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout frmContainer;

  @NonNull
  public final LinearLayout linStatus;

  /**
   * Built in bind from the view with ID toolbar rather than assigned a widget directly.
   */
  @NonNull
  public final CustomUiToolbarBinding toolbar;

  private LayoutContainerBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout frmContainer,
      @NonNull LinearLayout linStatus, @NonNull CustomUiToolbarBinding toolbar) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinatorLayout = coordinatorLayout;
    this.frmContainer = frmContainer;
    this.linStatus = linStatus;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root here rather than parent; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.layout_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutContainerBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // The ID of each lookup is stored first. For example, if appbar is found but frmContainer is
    // not, id still holds frmContainer when the break lands.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // No lookup is needed because the root is this view. The cast throws ClassCastException if
      // the layout root is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.frmContainer;
      FrameLayout frmContainer = ViewBindings.findChildViewById(rootView, id);
      if (frmContainer == null) {
        break missingId;
      }

      id = R.id.linStatus;
      LinearLayout linStatus = ViewBindings.findChildViewById(rootView, id);
      if (linStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it is only passed on to the nested bind; a null result
      // breaks out before that call.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after appbar, frmContainer, linStatus and toolbar were all found.
      CustomUiToolbarBinding binding_toolbar = CustomUiToolbarBinding.bind(toolbar);

      return new LayoutContainerBinding((CoordinatorLayout) rootView, appbar, coordinatorLayout,
          frmContainer, linStatus, binding_toolbar);
    }
    // Reached only via break, with id holding the first ID that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
