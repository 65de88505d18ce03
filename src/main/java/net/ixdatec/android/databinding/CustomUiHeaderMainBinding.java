/*
 * Binds the custom_ui_header_main layout, a RelativeLayout root holding a CircleImageView and a
 * TextView, to two public fields. Both inflate methods pass the inflated view to bind, which finds
 * the two children by ID and throws, naming the resource ID, when either one is absent.
 */
package net.ixdatec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import de.hdodenhof.circleimageview.CircleImageView;

import net.ixdatec.android.R;

public final class CustomUiHeaderMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleImageView imgAvatar;

  @NonNull
  public final TextView tvUserData;

  private CustomUiHeaderMainBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleImageView imgAvatar, @NonNull TextView tvUserData) {
    this.rootView = rootView;
    this.imgAvatar = imgAvatar;
    this.tvUserData = tvUserData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomUiHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomUiHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view; attaching happens below, so the bound layout root is
    // what comes back, not the parent.
    View root = inflater.inflate(R.layout.custom_ui_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomUiHeaderMainBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error below.
    int id;
    missingId: {
      id = R.id.imgAvatar;
      // imgAvatar is checked first, so when both views are missing, the error names imgAvatar.
      CircleImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.tvUserData;
      TextView tvUserData = ViewBindings.findChildViewById(rootView, id);
      if (tvUserData == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when rootView is not a RelativeLayout, even if both
      // children were found.
      return new CustomUiHeaderMainBinding((RelativeLayout) rootView, imgAvatar, tvUserData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
