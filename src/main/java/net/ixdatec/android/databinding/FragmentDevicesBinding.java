/*
 * Gives typed access to the four required child views of the fragment_devices layout, under a
 * RelativeLayout root. inflate creates the tree and passes its root to bind. bind checks each
 * child id in turn and throws with the first missing id's name; otherwise it builds an object
 * holding final references to all of them.
 */
package net.ixdatec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ixdatec.android.R;

public final class FragmentDevicesBinding implements ViewBinding {
  /**
   * Layout root, private and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout itemRefresh;

  @NonNull
  public final RecyclerView recyclerItem;

  @NonNull
  public final TextView tvNewDevice;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private so that only bind, after its null checks, creates instances.
   */
  private FragmentDevicesBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout itemRefresh, @NonNull RecyclerView recyclerItem,
      @NonNull TextView tvNewDevice, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.itemRefresh = itemRefresh;
    this.recyclerItem = recyclerItem;
    this.tvNewDevice = tvNewDevice;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from its layout attributes, and attaching is
    // left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDevicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is kept false so inflate returns the layout root for bind. An attach request
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_devices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDevicesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed check breaks out with id naming the view that was not found. Example: if only
    // tvNewDevice is missing, the first two checks pass and the message ends in id/tvNewDevice.
    missingId: {
      id = R.id.itemRefresh;
      SwipeRefreshLayout itemRefresh = ViewBindings.findChildViewById(rootView, id);
      if (itemRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerItem;
      RecyclerView recyclerItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItem == null) {
        break missingId;
      }

      id = R.id.tvNewDevice;
      TextView tvNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvNewDevice == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root cast runs only after all lookups, so a missing child is reported before a
      // non-RelativeLayout root, which would throw ClassCastException.
      return new FragmentDevicesBinding((RelativeLayout) rootView, itemRefresh, recyclerItem,
          tvNewDevice, tvNoData);
    }
    // Converts the failing numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The error surfaces as NullPointerException, the type callers must catch.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
