/*
 * Binds the dialog_new_device layout to typed fields: a RelativeLayout root holding a CardView,
 * four text inputs, two LinearLayouts, a Spinner and five TextViews. inflate builds the tree and
 * passes its root to bind, which looks up each view by id in a fixed order. Only when all thirteen
 * lookups succeed does it call the private constructor, so every public field is non-null on any
 * instance. Callers reach the views through these final fields and the root through getRoot.
 */
package net.ixdatec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import net.ixdatec.android.R;

public final class DialogNewDeviceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView ActiveMoshaaat;

  @NonNull
  public final TextView DeActiveMoshaaat;

  @NonNull
  public final TextView activateTvTitle;

  @NonNull
  public final CardView bottomDrawer;

  @NonNull
  public final TextInputEditText edtDevInstallLocation;

  @NonNull
  public final TextInputEditText edtDevMobile;

  @NonNull
  public final TextInputEditText edtDevName;

  @NonNull
  public final TextInputEditText edtDevSerial;

  @NonNull
  public final LinearLayout forgetUserLinMobile;

  @NonNull
  public final LinearLayout linOtp;

  @NonNull
  public final Spinner spinnerType;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvNewCamera;

  /**
   * Takes one argument per lookup in bind, in the same order; private so the all-found rule cannot
   * be bypassed.
   */
  private DialogNewDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ActiveMoshaaat, @NonNull TextView DeActiveMoshaaat,
      @NonNull TextView activateTvTitle, @NonNull CardView bottomDrawer,
      @NonNull TextInputEditText edtDevInstallLocation, @NonNull TextInputEditText edtDevMobile,
      @NonNull TextInputEditText edtDevName, @NonNull TextInputEditText edtDevSerial,
      @NonNull LinearLayout forgetUserLinMobile, @NonNull LinearLayout linOtp,
      @NonNull Spinner spinnerType, @NonNull TextView tvDone, @NonNull TextView tvNewCamera) {
    this.rootView = rootView;
    this.ActiveMoshaaat = ActiveMoshaaat;
    this.DeActiveMoshaaat = DeActiveMoshaaat;
    this.activateTvTitle = activateTvTitle;
    this.bottomDrawer = bottomDrawer;
    this.edtDevInstallLocation = edtDevInstallLocation;
    this.edtDevMobile = edtDevMobile;
    this.edtDevName = edtDevName;
    this.edtDevSerial = edtDevSerial;
    this.forgetUserLinMobile = forgetUserLinMobile;
    this.linOtp = linOtp;
    this.spinnerType = spinnerType;
    this.tvDone = tvDone;
    this.tvNewCamera = tvNewCamera;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNewDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes have no parent to resolve against and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNewDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always receives the inflated root; with true, inflate would
    // return the parent and the RelativeLayout cast in bind would act on the wrong view.
    View root = inflater.inflate(R.layout.dialog_new_device, parent, false);
    // Passing true with a null parent fails at addView, so attaching needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNewDeviceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.ActiveMoshaaat;
      // The generic lookup is typed by the variable, so a view with this id of another class fails
      // with ClassCastException on assignment rather than returning null.
      TextView ActiveMoshaaat = ViewBindings.findChildViewById(rootView, id);
      if (ActiveMoshaaat == null) {
        break missingId;
      }

      id = R.id.DeActiveMoshaaat;
      TextView DeActiveMoshaaat = ViewBindings.findChildViewById(rootView, id);
      if (DeActiveMoshaaat == null) {
        break missingId;
      }

      // Snake-case ids map to camel-case fields, here activate_tv_title to activateTvTitle.
      id = R.id.activate_tv_title;
      TextView activateTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activateTvTitle == null) {
        break missingId;
      }

      id = R.id.bottom_drawer;
      // This CardView is a child of the RelativeLayout root, not the root itself.
      CardView bottomDrawer = ViewBindings.findChildViewById(rootView, id);
      if (bottomDrawer == null) {
        break missingId;
      }

      id = R.id.edtDevInstallLocation;
      TextInputEditText edtDevInstallLocation = ViewBindings.findChildViewById(rootView, id);
      if (edtDevInstallLocation == null) {
        break missingId;
      }

      id = R.id.edtDevMobile;
      TextInputEditText edtDevMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtDevMobile == null) {
        break missingId;
      }

      id = R.id.edtDevName;
      TextInputEditText edtDevName = ViewBindings.findChildViewById(rootView, id);
      if (edtDevName == null) {
        break missingId;
      }

      id = R.id.edtDevSerial;
      TextInputEditText edtDevSerial = ViewBindings.findChildViewById(rootView, id);
      if (edtDevSerial == null) {
        break missingId;
      }

      id = R.id.forget_user_lin_mobile;
      LinearLayout forgetUserLinMobile = ViewBindings.findChildViewById(rootView, id);
      if (forgetUserLinMobile == null) {
        break missingId;
      }

      id = R.id.linOtp;
      LinearLayout linOtp = ViewBindings.findChildViewById(rootView, id);
      if (linOtp == null) {
        break missingId;
      }

      id = R.id.spinnerType;
      Spinner spinnerType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerType == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tvNewCamera;
      TextView tvNewCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvNewCamera == null) {
        break missingId;
      }

      // Unlike the children, the root is not looked up by id; it is simply cast, so the layout
      // must have a RelativeLayout at its top.
      return new DialogNewDeviceBinding((RelativeLayout) rootView, ActiveMoshaaat, DeActiveMoshaaat,
          activateTvTitle, bottomDrawer, edtDevInstallLocation, edtDevMobile, edtDevName,
          edtDevSerial, forgetUserLinMobile, linOtp, spinnerType, tvDone, tvNewCamera);
    }
    // id is the first failing lookup in the order above; if both edtDevMobile and tvDone are
    // missing, edtDevMobile is reported because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
