/*
 * Binds the SMS-messages dialog layout, rooted at a RelativeLayout, to nine typed children: six
 * TextViews, a CardView and two LinearLayouts. inflate builds the tree from
 * R.layout.dialog_sms_messages and passes it to bind, which finds each child by ID before the
 * private constructor stores them. Some ID constants, such as R.id.bottom_drawer and R.id.linOtp,
 * are also used by DialogSelectPortBinding. Each bind searches only beneath its own root, so the
 * same ID resolves to a different view in each layout.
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

import net.ixdatec.android.R;

public final class DialogSmsMessagesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Field names keep the exact spelling and capitalisation of their IDs, which is why this field
   * and DeActiveMoshaaat start with a capital letter.
   */
  @NonNull
  public final TextView ActiveMoshaaat;

  @NonNull
  public final TextView DeActiveMoshaaat;

  @NonNull
  public final TextView activateTvTitle;

  @NonNull
  public final CardView bottomDrawer;

  @NonNull
  public final TextView deActiveDevice;

  @NonNull
  public final LinearLayout forgetUserLinMobile;

  @NonNull
  public final LinearLayout linOtp;

  @NonNull
  public final TextView tvActiveDevice;

  @NonNull
  public final TextView tvBack;

  /**
   * Private so that instances come only from bind, after every argument has passed its null check.
   */
  private DialogSmsMessagesBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView ActiveMoshaaat, @NonNull TextView DeActiveMoshaaat,
      @NonNull TextView activateTvTitle, @NonNull CardView bottomDrawer,
      @NonNull TextView deActiveDevice, @NonNull LinearLayout forgetUserLinMobile,
      @NonNull LinearLayout linOtp, @NonNull TextView tvActiveDevice, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.ActiveMoshaaat = ActiveMoshaaat;
    this.DeActiveMoshaaat = DeActiveMoshaaat;
    this.activateTvTitle = activateTvTitle;
    this.bottomDrawer = bottomDrawer;
    this.deActiveDevice = deActiveDevice;
    this.forgetUserLinMobile = forgetUserLinMobile;
    this.linOtp = linOtp;
    this.tvActiveDevice = tvActiveDevice;
    this.tvBack = tvBack;
  }

  /**
   * Narrows ViewBinding.getRoot to RelativeLayout, the type the root is cast to in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSmsMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params during inflation; the root is attached by addView,
   * and only when attachToParent is true.
   */
  @NonNull
  public static DialogSmsMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_sms_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup result is assigned to its declared class. A view found under the right ID but of
   * another class therefore fails with a ClassCastException before its null check.
   */
  @NonNull
  public static DialogSmsMessagesBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.ActiveMoshaaat;
      TextView ActiveMoshaaat = ViewBindings.findChildViewById(rootView, id);
      if (ActiveMoshaaat == null) {
        break missingId;
      }

      id = R.id.DeActiveMoshaaat;
      TextView DeActiveMoshaaat = ViewBindings.findChildViewById(rootView, id);
      if (DeActiveMoshaaat == null) {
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

      id = R.id.deActiveDevice;
      TextView deActiveDevice = ViewBindings.findChildViewById(rootView, id);
      if (deActiveDevice == null) {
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

      id = R.id.tvActiveDevice;
      TextView tvActiveDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvActiveDevice == null) {
        break missingId;
      }

      id = R.id.tvBack;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeed; the cast fails if the layout's root is not a
      // RelativeLayout.
      return new DialogSmsMessagesBinding((RelativeLayout) rootView, ActiveMoshaaat,
          DeActiveMoshaaat, activateTvTitle, bottomDrawer, deActiveDevice, forgetUserLinMobile,
          linOtp, tvActiveDevice, tvBack);
    }
    // If only tvBack is absent, eight lookups succeed and id ends at R.id.tvBack, so the message
    // names tvBack. When several views are absent, only the first in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
