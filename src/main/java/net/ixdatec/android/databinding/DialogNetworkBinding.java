/*
 * Binds the dialog_network layout to typed fields: inflate builds the view tree and bind finds
 * three TextViews under a CardView root. The finished object hands the root and those views to
 * callers. bind throws before any instance exists if a view is absent.
 */
package net.ixdatec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ixdatec.android.R;

public final class DialogNetworkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView networkDeviceSetting;

  @NonNull
  public final TextView networkRetry;

  @NonNull
  public final TextView tvLoadingTxt;

  /**
   * Private, so instances come only from bind, after all three views were found non-null.
   */
  private DialogNetworkBinding(@NonNull CardView rootView, @NonNull TextView networkDeviceSetting,
      @NonNull TextView networkRetry, @NonNull TextView tvLoadingTxt) {
    this.rootView = rootView;
    this.networkDeviceSetting = networkDeviceSetting;
    this.networkRetry = networkRetry;
    this.tvLoadingTxt = tvLoadingTxt;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout parameters and the call returns
    // the layout's own root rather than the parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_network, parent, false);
    // A true flag needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNetworkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.network_device_setting;
      TextView networkDeviceSetting = ViewBindings.findChildViewById(rootView, id);
      if (networkDeviceSetting == null) {
        break missingId;
      }

      id = R.id.network_retry;
      TextView networkRetry = ViewBindings.findChildViewById(rootView, id);
      if (networkRetry == null) {
        break missingId;
      }

      id = R.id.tvLoadingTxt;
      TextView tvLoadingTxt = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingTxt == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CardView; any other root class throws
      // ClassCastException here.
      return new DialogNetworkBinding((CardView) rootView, networkDeviceSetting, networkRetry,
          tvLoadingTxt);
    }
    // Reached only through a break, so id holds the first lookup that failed. For example, if
    // network_device_setting is found but network_retry is not, the message names network_retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
