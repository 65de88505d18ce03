/*
 * Binds the custom_ui_notification_status layout: a RelativeLayout root, exposed both as getRoot
 * and as customToolbar, plus an icon and a status TextView. inflate builds the tree and passes it
 * to bind. bind casts the root, finds the two children by ID, and throws with the resource name of
 * the first ID it cannot find.
 */
package net.ixdatec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ixdatec.android.R;

public final class CustomUiNotificationStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the same view as rootView, not a child of it, so changes made through either field
   * affect the one root.
   */
  @NonNull
  public final RelativeLayout customToolbar;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final TextView tvStatus;

  private CustomUiNotificationStatusBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout customToolbar, @NonNull ImageView imgIcon,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.imgIcon = imgIcon;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomUiNotificationStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomUiNotificationStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always handled below rather than by the inflater, so bind receives the layout
    // root itself.
    View root = inflater.inflate(R.layout.custom_ui_notification_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomUiNotificationStatusBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error below.
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type fails with a
      // ClassCastException instead of the missing-ID error.
      RelativeLayout customToolbar = (RelativeLayout) rootView;

      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when imgIcon and tvStatus were both found. When both are missing, only
      // imgIcon is reported.
      return new CustomUiNotificationStatusBinding((RelativeLayout) rootView, customToolbar, imgIcon,
          tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
