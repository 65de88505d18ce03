/*
 * Binds the dialog_account_change_password layout, a RelativeLayout root holding a CardView, two
 * LinearLayouts, two TextViews, an OtpTextView from the otptextview library, and two
 * TextInputLayouts, each with a TextInputEditText. Both inflate methods inflate the tree and pass
 * it to bind. bind looks up all ten children by ID in a fixed order and throws with the resource
 * name of the first one missing, so a binding exists only when every field is set. Unlike the
 * toolbar and notification bindings, no field here shares the root view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import in.aabhasjindal.otptextview.OtpTextView;

import net.ixdatec.android.R;

public final class DialogAccountChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * activate_tv_done is the first ID looked up, so it is the name reported when the layout lacks
   * every view.
   */
  @NonNull
  public final TextView activateTvDone;

  @NonNull
  public final TextView activateTvTitle;

  @NonNull
  public final CardView bottomDrawer;

  /**
   * edtPassword1 and tilPassword are separate fields found by their own IDs; bind does not check
   * that one sits inside the other.
   */
  @NonNull
  public final TextInputEditText edtPassword1;

  @NonNull
  public final TextInputEditText edtPassword2;

  @NonNull
  public final LinearLayout forgetUserLinMobile;

  @NonNull
  public final LinearLayout linOtp;

  /**
   * A type from the otptextview library; the lookup returns it through a generic method, so an ID
   * on a view of another type would fail when assigned, not at the null check.
   */
  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextInputLayout tilPassword2;

  /**
   * Only bind calls this, after all ten lookups have succeeded, so every argument is non-null.
   */
  private DialogAccountChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView activateTvDone, @NonNull TextView activateTvTitle,
      @NonNull CardView bottomDrawer, @NonNull TextInputEditText edtPassword1,
      @NonNull TextInputEditText edtPassword2, @NonNull LinearLayout forgetUserLinMobile,
      @NonNull LinearLayout linOtp, @NonNull OtpTextView otpView,
      @NonNull TextInputLayout tilPassword, @NonNull TextInputLayout tilPassword2) {
    this.rootView = rootView;
    this.activateTvDone = activateTvDone;
    this.activateTvTitle = activateTvTitle;
    this.bottomDrawer = bottomDrawer;
    this.edtPassword1 = edtPassword1;
    this.edtPassword2 = edtPassword2;
    this.forgetUserLinMobile = forgetUserLinMobile;
    this.linOtp = linOtp;
    this.otpView = otpView;
    this.tilPassword = tilPassword;
    this.tilPassword2 = tilPassword2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout passed to bind, which none of the public fields refer to.
    return rootView;
  }

  @NonNull
  public static DialogAccountChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAccountChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach; attachment happens below only when asked for, so the returned
    // binding wraps the layout root.
    View root = inflater.inflate(R.layout.dialog_account_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAccountChangePasswordBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error below.
    int id;
    // A failed lookup leaves this block through a break, carrying the failing ID to the error
    // below; only a full set of views reaches the constructor.
    missingId: {
      id = R.id.activate_tv_done;
      TextView activateTvDone = ViewBindings.findChildViewById(rootView, id);
      if (activateTvDone == null) {
        break missingId;
      }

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

      id = R.id.edtPassword1;
      TextInputEditText edtPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword1 == null) {
        break missingId;
      }

      id = R.id.edtPassword2;
      TextInputEditText edtPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword2 == null) {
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

      // A layout that has otp_view but lacks tilPassword still fails below, so the OTP widget
      // alone does not satisfy bind.
      id = R.id.otp_view;
      OtpTextView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tilPassword2;
      TextInputLayout tilPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword2 == null) {
        break missingId;
      }

      // The cast runs after all lookups, so a root that is not a RelativeLayout is reported as a
      // ClassCastException only once every child has been found.
      return new DialogAccountChangePasswordBinding((RelativeLayout) rootView, activateTvDone,
          activateTvTitle, bottomDrawer, edtPassword1, edtPassword2, forgetUserLinMobile, linOtp,
          otpView, tilPassword, tilPassword2);
    }
    // The message shows the layout ID, for example net.ixdatec.android:id/otp_view, which can differ
    // from the camel-case field name.
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws rather than returning null, so a caller never holds a binding with empty fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
