/*
 * Binds the adapter_status layout, a LinearLayout root with relBack and tvPartition below it, to
 * typed final fields. inflate creates the view tree and passes its root to bind, which also serves
 * the root as linMain. bind finds the two children by ID and throws a NullPointerException naming
 * the first one that is missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ixdatec.android.R;

public final class AdapterStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the private root, since bind casts the root for both fields.
   */
  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final RelativeLayout relBack;

  @NonNull
  public final TextView tvPartition;

  private AdapterStatusBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linMain,
      @NonNull RelativeLayout relBack, @NonNull TextView tvPartition) {
    this.rootView = rootView;
    this.linMain = linMain;
    this.relBack = relBack;
    this.tvPartition = tvPartition;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached and added to parent by hand when attachToParent is true, which
    // needs a non-null parent. bind thus gets the inflated root.
    View root = inflater.inflate(R.layout.adapter_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterStatusBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast comes before any ID is assigned. It never breaks to the error path; a wrong root
      // type throws ClassCastException instead. Every break below follows an assignment to id, so
      // the error code always has one to report.
      LinearLayout linMain = (LinearLayout) rootView;

      id = R.id.relBack;
      // The generic lookup also enforces the type: a view with this ID that is not a
      // RelativeLayout causes a ClassCastException, not a null.
      RelativeLayout relBack = ViewBindings.findChildViewById(rootView, id);
      if (relBack == null) {
        break missingId;
      }

      id = R.id.tvPartition;
      TextView tvPartition = ViewBindings.findChildViewById(rootView, id);
      if (tvPartition == null) {
        break missingId;
      }

      return new AdapterStatusBinding((LinearLayout) rootView, linMain, relBack, tvPartition);
    }
    // For example, if relBack exists but tvPartition does not, id is R.id.tvPartition and the
    // message gives that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
