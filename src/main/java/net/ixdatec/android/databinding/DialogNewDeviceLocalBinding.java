/*
 * Binds the dialog_new_device_local layout to typed fields under a RelativeLayout root: three text
 * inputs, three LinearLayouts, a RecyclerView, four TextViews and a CardView. inflate creates the
 * tree and defers to bind, which resolves each child id in turn and stops at the first absent one.
 * A binding object exists only after all twelve lookups succeed, so its public fields are never
 * null. Several ids here, such as bottom_drawer, tvDone and linOtp, also appear in the new-device
 * dialog; each lookup searches only the given rootView, so the layouts do not interfere.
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

import com.google.android.material.textfield.TextInputEditText;

import net.ixdatec.android.R;

public final class DialogNewDeviceLocalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView activateTvTitle;

  @NonNull
  public final CardView bottomDrawer;

  @NonNull
  public final TextInputEditText edtDevIp;

  @NonNull
  public final TextInputEditText edtDevName;

  @NonNull
  public final TextInputEditText edtPort;

  @NonNull
  public final LinearLayout forgetUserLinMobile;

  @NonNull
  public final LinearLayout linAdd;

  @NonNull
  public final LinearLayout linOtp;

  @NonNull
  public final RecyclerView recyclerLocalDevicePorts;

  @NonNull
  public final TextView tvAddPort;

  @NonNull
  public final TextView tvDeleteCamera;

  @NonNull
  public final TextView tvDone;

  /**
   * Parameters follow the lookup order in bind; the constructor is private so only a fully
   * resolved set of views becomes a binding.
   */
  private DialogNewDeviceLocalBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activateTvTitle, @NonNull CardView bottomDrawer,
      @NonNull TextInputEditText edtDevIp, @NonNull TextInputEditText edtDevName,
      @NonNull TextInputEditText edtPort, @NonNull LinearLayout forgetUserLinMobile,
      @NonNull LinearLayout linAdd, @NonNull LinearLayout linOtp,
      @NonNull RecyclerView recyclerLocalDevicePorts, @NonNull TextView tvAddPort,
      @NonNull TextView tvDeleteCamera, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.activateTvTitle = activateTvTitle;
    this.bottomDrawer = bottomDrawer;
    this.edtDevIp = edtDevIp;
    this.edtDevName = edtDevName;
    this.edtPort = edtPort;
    this.forgetUserLinMobile = forgetUserLinMobile;
    this.linAdd = linAdd;
    this.linOtp = linOtp;
    this.recyclerLocalDevicePorts = recyclerLocalDevicePorts;
    this.tvAddPort = tvAddPort;
    this.tvDeleteCamera = tvDeleteCamera;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewDeviceLocalBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewDeviceLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout's own root, which bind
    // then casts.
    View root = inflater.inflate(R.layout.dialog_new_device_local, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewDeviceLocalBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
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

      id = R.id.edtDevIp;
      // A view with this id but another class raises ClassCastException here, because the lookup's
      // type comes from the variable.
      TextInputEditText edtDevIp = ViewBindings.findChildViewById(rootView, id);
      if (edtDevIp == null) {
        break missingId;
      }

      id = R.id.edtDevName;
      TextInputEditText edtDevName = ViewBindings.findChildViewById(rootView, id);
      if (edtDevName == null) {
        break missingId;
      }

      id = R.id.edtPort;
      TextInputEditText edtPort = ViewBindings.findChildViewById(rootView, id);
      if (edtPort == null) {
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
      // The RecyclerView is only located here; this binding sets no adapter or layout manager on
      // it.
      RecyclerView recyclerLocalDevicePorts = ViewBindings.findChildViewById(rootView, id);
      if (recyclerLocalDevicePorts == null) {
        break missingId;
      }

      id = R.id.tvAddPort;
      TextView tvAddPort = ViewBindings.findChildViewById(rootView, id);
      if (tvAddPort == null) {
        break missingId;
      }

      id = R.id.tvDeleteCamera;
      TextView tvDeleteCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteCamera == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // The root is cast, not searched, so the layout's top element must be a RelativeLayout.
      return new DialogNewDeviceLocalBinding((RelativeLayout) rootView, activateTvTitle, bottomDrawer,
          edtDevIp, edtDevName, edtPort, forgetUserLinMobile, linAdd, linOtp,
          recyclerLocalDevicePorts, tvAddPort, tvDeleteCamera, tvDone);
    }
    // Only reached by a break, so id is the lookup that came back null; if only
    // recyclerLocalDevicePorts is missing, the eight earlier lookups succeed and the message names
    // recyclerLocalDevicePorts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
