/*
 * Binds the adapter_port layout, a LinearLayout root holding imgDelete and tvPort, to typed final
 * fields. inflate creates the view tree and passes it to bind. bind finds the two children by ID
 * and reuses the root itself as linMain. If either child is missing, bind throws a
 * NullPointerException carrying that child's resource name.
 */
package net.ixdatec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ixdatec.android.R;

public final class AdapterPortBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  /**
   * Same object as the private root returned by getRoot, because bind casts the root for both.
   */
  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final TextView tvPort;

  private AdapterPortBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
      @NonNull LinearLayout linMain, @NonNull TextView tvPort) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.linMain = linMain;
    this.tvPort = tvPort;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterPortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterPortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and then added by hand when attachToParent is true, so bind always
    // receives the layout's own root. A true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.adapter_port, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterPortBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.imgDelete;
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      // id still holds R.id.imgDelete here. This cannot mislead the error path, because the cast
      // throws ClassCastException rather than breaking.
      LinearLayout linMain = (LinearLayout) rootView;

      id = R.id.tvPort;
      TextView tvPort = ViewBindings.findChildViewById(rootView, id);
      if (tvPort == null) {
        break missingId;
      }

      return new AdapterPortBinding((LinearLayout) rootView, imgDelete, linMain, tvPort);
    }
    // Turns the last ID tried into its readable name. For example, with only tvPort absent the
    // message names tvPort.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
