/*
 * Holds typed references to the views of the fragment_auth_login layout so callers need no id
 * lookups of their own. The inflate overloads build the view tree from that layout and pass its
 * root to bind. bind looks up each required child by id and stops at the first one that is absent,
 * throwing with that id's resource name. Otherwise it hands every found view to the private
 * constructor. A finished binding only stores the references, each in a final field set once.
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
 * Instances come only from bind, directly or through inflate, so every field is non-null once an
 * object exists.
 */
public final class FragmentAuthLoginBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView accountDate;

  /**
   * Same object as rootView, obtained by casting the root rather than by an id lookup.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextInputEditText edtMobile;

  @NonNull
  public final TextInputEditText edtPassword;

  @NonNull
  public final ImageView imgFinger;

  @NonNull
  public final RelativeLayout linFinger;

  @NonNull
  public final LinearLayout linLogin;

  @NonNull
  public final TextView loginTvLoginUser;

  @NonNull
  public final RelativeLayout relRegister;

  @NonNull
  public final TextInputLayout tilMobile;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvDivider;

  @NonNull
  public final TextView tvForget;

  @NonNull
  public final TextView tvRegister;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that only bind, which has already checked every view for null, can create a
   * binding.
   */
  private FragmentAuthLoginBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView accountDate, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextInputEditText edtMobile, @NonNull TextInputEditText edtPassword,
      @NonNull ImageView imgFinger, @NonNull RelativeLayout linFinger,
      @NonNull LinearLayout linLogin, @NonNull TextView loginTvLoginUser,
      @NonNull RelativeLayout relRegister, @NonNull TextInputLayout tilMobile,
      @NonNull TextInputLayout tilPassword, @NonNull TextView tvCenter, @NonNull TextView tvDivider,
      @NonNull TextView tvForget, @NonNull TextView tvRegister, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.accountDate = accountDate;
    this.coordinatorLayout = coordinatorLayout;
    this.edtMobile = edtMobile;
    this.edtPassword = edtPassword;
    this.imgFinger = imgFinger;
    this.linFinger = linFinger;
    this.linLogin = linLogin;
    this.loginTvLoginUser = loginTvLoginUser;
    this.relRegister = relRegister;
    this.tilMobile = tilMobile;
    this.tilPassword = tilPassword;
    this.tvCenter = tvCenter;
    this.tvDivider = tvDivider;
    this.tvForget = tvForget;
    this.tvRegister = tvRegister;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout's own layout_ attributes on the root are not turned into
    // LayoutParams, and attaching is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAuthLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so that inflate returns the layout root itself rather than the parent,
    // which is what bind expects. The parent only supplies LayoutParams here. When attachToParent
    // is true, parent must be non-null or the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_auth_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is absent, bind throws after the root has already been added to parent when
    // attachToParent was true.
    return bind(root);
  }

  @NonNull
  public static FragmentAuthLoginBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump straight past the return to the error code
    // below, with id still holding the id that failed. Reaching the return means every lookup
    // succeeded.
    missingId: {
      id = R.id.accountDate;
      ImageView accountDate = ViewBindings.findChildViewById(rootView, id);
      if (accountDate == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a CoordinatorLayout. It runs after the
      // accountDate lookup, so a missing accountDate is reported first.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.edtMobile;
      TextInputEditText edtMobile = ViewBindings.findChildViewById(rootView, id);
      if (edtMobile == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      TextInputEditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.imgFinger;
      ImageView imgFinger = ViewBindings.findChildViewById(rootView, id);
      if (imgFinger == null) {
        break missingId;
      }

      id = R.id.linFinger;
      RelativeLayout linFinger = ViewBindings.findChildViewById(rootView, id);
      if (linFinger == null) {
        break missingId;
      }

      id = R.id.linLogin;
      LinearLayout linLogin = ViewBindings.findChildViewById(rootView, id);
      if (linLogin == null) {
        break missingId;
      }

      // The layout id here is spelled login_tv_login_user, unlike the camel-case field it fills.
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

      id = R.id.tilMobile;
      TextInputLayout tilMobile = ViewBindings.findChildViewById(rootView, id);
      if (tilMobile == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tvCenter;
      TextView tvCenter = ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.tvDivider;
      TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }

      id = R.id.tvForget;
      TextView tvForget = ViewBindings.findChildViewById(rootView, id);
      if (tvForget == null) {
        break missingId;
      }

      id = R.id.tvRegister;
      TextView tvRegister = ViewBindings.findChildViewById(rootView, id);
      if (tvRegister == null) {
        break missingId;
      }

      // Lookups run in this fixed order, so when several views are missing only the first in this
      // order is named.
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentAuthLoginBinding((CoordinatorLayout) rootView, accountDate,
          coordinatorLayout, edtMobile, edtPassword, imgFinger, linFinger, linLogin,
          loginTvLoginUser, relRegister, tilMobile, tilPassword, tvCenter, tvDivider, tvForget,
          tvRegister, tvTitle);
    }
    // Converts the numeric id into its full resource name. Example: if only tvForget is absent,
    // the lookups through tvDivider succeed, the tvForget check breaks with id equal to
    // R.id.tvForget, and the message ends in id/tvForget.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that wants to handle a mismatched
    // layout must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
