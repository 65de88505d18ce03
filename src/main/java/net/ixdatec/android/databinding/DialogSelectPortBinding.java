/*
 * Binds the select-port dialog layout, rooted at a RelativeLayout, to six typed children: a
 * TextView, a CardView, three LinearLayouts and a RecyclerView. inflate builds the tree from
 * R.layout.dialog_select_port and passes it to bind. bind resolves each child by ID before the
 * private constructor stores them, so an instance exists only when all six were found.
 */
package net.ixdatec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ixdatec.android.R;

public final class DialogSelectPortBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activateTvTitle;

  @NonNull
  public final CardView bottomDrawer;

  @NonNull
  public final LinearLayout forgetUserLinMobile;

  @NonNull
  public final LinearLayout linAdd;

  @NonNull
  public final LinearLayout linOtp;

  @NonNull
  public final RecyclerView recyclerLocalDevicePorts;

  private DialogSelectPortBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activateTvTitle, @NonNull CardView bottomDrawer,
      @NonNull LinearLayout forgetUserLinMobile, @NonNull LinearLayout linAdd,
      @NonNull LinearLayout linOtp, @NonNull RecyclerView recyclerLocalDevicePorts) {
    this.rootView = rootView;
    this.activateTvTitle = activateTvTitle;
    this.bottomDrawer = bottomDrawer;
    this.forgetUserLinMobile = forgetUserLinMobile;
    this.linAdd = linAdd;
    this.linOtp = linOtp;
    this.recyclerLocalDevicePorts = recyclerLocalDevicePorts;
  }

  /**
   * Narrows ViewBinding.getRoot to RelativeLayout and returns the same root view that bind
   * received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params during inflation; the root is attached through
   * addView, and only when attachToParent is true.
   */
  @NonNull
  public static DialogSelectPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_select_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The IDs mix underscore names such as bottom_drawer with camelCase names such as linAdd, while
   * the fields are all camelCase. The pairing between each field and its ID exists only in these
   * assignments.
   */
  @NonNull
  public static DialogSelectPortBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.activate_tv_title;
      TextView activateTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activateTvTitle == null) {
        break missingId;
      }

      id = R.id.bottom_drawer;
      CardView bottomDrawer = ViewBindings.findChildViewById(rootView, id);
      if (bottomDrawer == null) {
        break missingId;
      }

      id = R.id.forget_user_lin_mobile;
      LinearLayout forgetUserLinMobile = ViewBindings.findChildViewById(rootView, id);
      if (forgetUserLinMobile == null) {
        break missingId;
      }

      id = R.id.linAdd;
      LinearLayout linAdd = ViewBindings.findChildViewById(rootView, id);
      if (linAdd == null) {
        break missingId;
      }

      id = R.id.linOtp;
      LinearLayout linOtp = ViewBindings.findChildViewById(rootView, id);
      if (linOtp == null) {
        break missingId;
      }

      id = R.id.recyclerLocalDevicePorts;
      RecyclerView recyclerLocalDevicePorts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLocalDevicePorts == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast fails if the layout's root is not a
      // RelativeLayout.
      return new DialogSelectPortBinding((RelativeLayout) rootView, activateTvTitle, bottomDrawer,
          forgetUserLinMobile, linAdd, linOtp, recyclerLocalDevicePorts);
    }
    // If recyclerLocalDevicePorts is the only absent view, five lookups succeed and id ends at
    // R.id.recyclerLocalDevicePorts, so that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
