/*
 * Gives typed access to the views of the fragment_auth_register layout. inflate builds the tree
 * from that layout and forwards its root to bind. bind resolves each required child id in a fixed
 * order and throws on the first that cannot be found. If all are found, bind constructs an object
 * whose final fields point at those views. The root view is held privately and returned by
 * getRoot.
 */
package net.ixdatec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.ixdatec.android.R;

/**
 * Only bind creates instances, so a binding never exists with a null view field.
 */
public final class FragmentAuthRegisterBinding implements ViewBinding {
  /**
   * Root of the inflated layout. It is also exposed through coordinatorLayout, since that field is
   * filled from the same object.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView accountDate;

  /**
   * Not looked up by id. bind fills it by casting rootView, so it always equals getRoot().
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextInputEditText edtCompany;

  @NonNull
  public final TextInputEditText edtMobile;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final LinearLayout linFields;

  @NonNull
  public final LinearLayout linRegister;

  @NonNull
  public final TextView loginTvLoginUser;

  @NonNull
  public final RelativeLayout relRegister;

  @NonNull
  public final TextInputLayout tilCompany;

  @NonNull
  public final TextInputLayout tilMobile;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that every instance passes through the null checks in bind.
   */
  private FragmentAuthRegisterBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView accountDate, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextInputEditText edtCompany, @NonNull TextInputEditText edtMobile,
      @NonNull TextInputEditText edtName, @NonNull LinearLayout linFields,
      @NonNull LinearLayout linRegister, @NonNull TextView loginTvLoginUser,
      @NonNull RelativeLayout relRegister, @NonNull TextInputLayout tilCompany,
      @NonNull TextInputLayout tilMobile, @NonNull TextInputLayout tilName,
      @NonNull TextView tvCenter, @NonNull TextView tvCopyright, @NonNull TextView tvDivider,
      @NonNull TextView tvLogin, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.accountDate = accountDate;
    this.coordinatorLayout = coordinatorLayout;
    this.edtCompany = edtCompany;
    this.edtMobile = edtMobile;
    this.edtName = edtName;
    this.linFields = linFields;
    this.linRegister = linRegister;
    this.loginTvLoginUser = loginTvLoginUser;
    this.relRegister = relRegister;
    this.tilCompany = tilCompany;
    this.tilMobile = tilMobile;
    this.tilName = tilName;
    this.tvCenter = tvCenter;
    this.tvCopyright = tvCopyright;
    this.tvDivider = tvDivider;
    this.tvLogin = tvLogin;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from its layout attributes, and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach flag stays false so the returned view is the layout root, not the
    // parent. Attaching, if asked for, happens on the next lines and needs a non-null parent, or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_auth_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing required id makes bind throw here, after the root may already sit in parent.
    return bind(root);
  }

  @NonNull
  public static FragmentAuthRegisterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed null check breaks out of this block to the error code after it, carrying the
    // failing id in id. Only a full run through every check reaches the constructor call.
    missingId: {
      id = R.id.accountDate;
      ImageView accountDate = ViewBindings.findChildViewById(rootView, id);
      if (accountDate == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a CoordinatorLayout. Because it follows the
      // accountDate check, a missing accountDate wins over a wrong root type.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.edtCompany;
      TextInputEditText edtCompany = ViewBindings.findChildViewById(rootView, id);
      if (edtCompany == null) {
        break missingId;
      }

      id = R.id.edtMobile;
      TextInputEditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      // Example trace: if edtName alone is missing, accountDate, edtCompany and edtMobile are
      // found, this check breaks with id equal to R.id.edtName, and the exception message ends in
      // id/edtName.
      id = R.id.edtName;
      TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.linFields;
      LinearLayout linFields = ViewBindings.findChildViewById(rootView, id);
      if (linFields == null) {
        break missingId;
      }

      id = R.id.linRegister;
      LinearLayout linRegister = ViewBindings.findChildViewById(rootView, id);
      if (linRegister == null) {
        break missingId;
      }

      // The layout id uses underscores, login_tv_login_user, while the field is camel case.
      id = R.id.login_tv_login_user;
      TextView loginTvLoginUser = ViewBindings.findChildViewById(rootView, id);
      if (loginTvLoginUser == null) {
        break missingId;
      }

      id = R.id.relRegister;
      RelativeLayout relRegister = ViewBindings.findChildViewById(rootView, id);
      if (relRegister == null) {
        break missingId;
      }

      id = R.id.tilCompany;
      TextInputLayout tilCompany = ViewBindings.findChildViewById(rootView, id);
      if (tilCompany == null) {
        break missingId;
      }

      id = R.id.tilMobile;
      TextInputLayout tilMobile = ViewBindings.findChildViewById(rootView, id);
      if (tilMobile == null) {
        break missingId;
      }

      id = R.id.tilName;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tvCenter;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tvCopyright;
      TextView tvCopyright = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tvDivider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      // Because the checks run in this order, several missing views still yield one error, naming
      // the earliest.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentAuthRegisterBinding((CoordinatorLayout) rootView, accountDate,
          coordinatorLayout, edtCompany, edtMobile, edtName, linFields, linRegister, loginTvLoginUser,
          relRegister, tilCompany, tilMobile, tilName, tvCenter, tvCopyright, tvDivider, tvLogin,
          tvTitle);
    }
    // getResourceName gives the full package:id/entry name for the failing id, making the message
    // readable instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A mismatched layout is reported as NullPointerException, so callers catching failures must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
