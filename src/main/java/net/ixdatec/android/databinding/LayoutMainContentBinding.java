/*
 * Binds layout_main_content, rooted in a CoordinatorLayout, to an AppBarLayout, four
 * LinearLayouts, three TextViews and a nested CustomUiToolbarBinding. bind runs nine ID lookups in
 * a fixed order and takes the root itself as coordinatorLayout. It builds the instance only when
 * every lookup succeeds; the first failure throws a NullPointerException naming that resource.
 * LayoutMainBinding.bind calls this bind on its mainLayout child, so that child must be a
 * CoordinatorLayout holding all nine views.
 */
package net.ixdatec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import net.ixdatec.android.R;

public final class LayoutMainContentBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  /**
   * Same object as rootView, filled from the one root passed to bind.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final LinearLayout linDeviceList;

  @NonNull
  public final LinearLayout linReports;

  @NonNull
  public final LinearLayout linStatus;

  @NonNull
  public final LinearLayout linUsers;

  /**
   * Holds the nested binding created from the view with ID toolbar, not that view itself.
   */
  @NonNull
  public final CustomUiToolbarBinding toolbar;

  @NonNull
  public final TextView tvDeviceCount;

  @NonNull
  public final TextView tvReportCount;

  @NonNull
  public final TextView userListSize;

  private LayoutMainContentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appbar, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull LinearLayout linDeviceList, @NonNull LinearLayout linReports,
      @NonNull LinearLayout linStatus, @NonNull LinearLayout linUsers,
      @NonNull CustomUiToolbarBinding toolbar, @NonNull TextView tvDeviceCount,
      @NonNull TextView tvReportCount, @NonNull TextView userListSize) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.coordinatorLayout = coordinatorLayout;
    this.linDeviceList = linDeviceList;
    this.linReports = linReports;
    this.linStatus = linStatus;
    this.linUsers = linUsers;
    this.toolbar = toolbar;
    this.tvDeviceCount = tvDeviceCount;
    this.tvReportCount = tvReportCount;
    this.userListSize = userListSize;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept separate so the inflater returns the layout root; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainContentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // id tracks the current lookup. For example, if appbar and linDeviceList are found but
    // linReports is not, the exception names linReports and the later views are never searched.
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      // The root itself serves as this field. A root that is not a CoordinatorLayout throws
      // ClassCastException here, after appbar was already found.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.linDeviceList;
      LinearLayout linDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (linDeviceList == null) {
        break missingId;
      }

      id = R.id.linReports;
      LinearLayout linReports = ViewBindings.findChildViewById(rootView, id);
      if (linReports == null) {
        break missingId;
      }

      id = R.id.linStatus;
      LinearLayout linStatus = ViewBindings.findChildViewById(rootView, id);
      if (linStatus == null) {
        break missingId;
      }

      id = R.id.linUsers;
      LinearLayout linUsers = ViewBindings.findChildViewById(rootView, id);
      if (linUsers == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only the nested bind below consumes it; null breaks out
      // before that bind is attempted.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested binding is created before the three TextView lookups, so an error from it is
      // reported ahead of any missing TextView.
      CustomUiToolbarBinding binding_toolbar = CustomUiToolbarBinding.bind(toolbar);

      id = R.id.tvDeviceCount;
      TextView tvDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceCount == null) {
        break missingId;
      }

      id = R.id.tvReportCount;
      TextView tvReportCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReportCount == null) {
        break missingId;
      }

      id = R.id.userListSize;
      TextView userListSize = ViewBindings.findChildViewById(rootView, id);
      if (userListSize == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast repeats the earlier one and
      // cannot fail here.
      return new LayoutMainContentBinding((CoordinatorLayout) rootView, appbar, coordinatorLayout,
          linDeviceList, linReports, linStatus, linUsers, binding_toolbar, tvDeviceCount,
          tvReportCount, userListSize);
    }
    // Reached only through a break; the resource name of the failed ID forms the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
