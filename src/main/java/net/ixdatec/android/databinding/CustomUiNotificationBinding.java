/*
 * Binds the custom_ui_notification layout, whose LinearLayout root is exposed both through getRoot
 * and as customToolbar, together with a title, a detail TextView and an icon. Each inflate call
 * builds the tree and hands it to bind. bind takes the root by cast, looks up the three children
 * by ID, and throws with the resource name of the first one that is missing.
 */
package net.ixdatec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ixdatec.android.R;

public final class CustomUiNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Points to the same view as rootView, since bind fills both from a single cast.
   */
  @NonNull
  public final LinearLayout customToolbar;

  @NonNull
  public final TextView notifDetail;

  @NonNull
  public final ImageView notifIcon;

  @NonNull
  public final TextView notifTitle;

  private CustomUiNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customToolbar, @NonNull TextView notifDetail,
      @NonNull ImageView notifIcon, @NonNull TextView notifTitle) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.notifDetail = notifDetail;
    this.notifIcon = notifIcon;
    this.notifTitle = notifTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomUiNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomUiNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_ui_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomUiNotificationBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error below.
    int id;
    missingId: {
      // The root is taken by cast because findChildViewById below searches only its descendants. A
      // root of another type throws a ClassCastException here, before any child ID is checked.
      LinearLayout customToolbar = (LinearLayout) rootView;

      // Lookups run in the order detail, icon, title, and that is the order in which missing views
      // are reported.
      id = R.id.notifDetail;
      TextView notifDetail = ViewBindings.findChildViewById(rootView, id);
      if (notifDetail == null) {
        break missingId;
      }

      id = R.id.notifIcon;
      ImageView notifIcon = ViewBindings.findChildViewById(rootView, id);
      if (notifIcon == null) {
        break missingId;
      }

      id = R.id.notifTitle;
      TextView notifTitle = ViewBindings.findChildViewById(rootView, id);
      if (notifTitle == null) {
        break missingId;
      }

      return new CustomUiNotificationBinding((LinearLayout) rootView, customToolbar, notifDetail,
          notifIcon, notifTitle);
    }
    // This line is reached only through a break, with id still holding the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
