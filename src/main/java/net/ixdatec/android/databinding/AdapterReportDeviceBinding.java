/*
 * Binds the adapter_report_device layout's LinearLayout root, its inner LinearLayouts and nine
 * text views to typed final fields. The inflate overloads create the view tree, optionally add it
 * to a parent, and always finish in bind. bind checks each required child by ID, in the same order
 * as the fields, and reuses the root as linMain. If any child is missing, bind stops at the first
 * gap and throws a NullPointerException holding that child's resource name, so no instance is
 * built with a null field.
 */
package net.ixdatec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ixdatec.android.R;

public final class AdapterReportDeviceBinding implements ViewBinding {
  /**
   * Returned through getRoot as the binding's root; it is the same object as linMain.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linData2;

  /**
   * Filled from the root itself in bind rather than from a child lookup.
   */
  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final LinearLayout linNames;

  @NonNull
  public final LinearLayout linNames2;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDivider1;

  @NonNull
  public final TextView tvDivider2;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvTo;

  @NonNull
  public final TextView tvZone;

  @NonNull
  public final TextView tvZoneDetail;

  /**
   * Private constructor; bind is the only caller, and it passes views only after each one has been
   * found.
   */
  private AdapterReportDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linData2, @NonNull LinearLayout linMain, @NonNull LinearLayout linNames,
      @NonNull LinearLayout linNames2, @NonNull TextView tvCount, @NonNull TextView tvDate,
      @NonNull TextView tvDetail, @NonNull TextView tvDivider1, @NonNull TextView tvDivider2,
      @NonNull TextView tvFrom, @NonNull TextView tvTo, @NonNull TextView tvZone,
      @NonNull TextView tvZoneDetail) {
    this.rootView = rootView;
    this.linData2 = linData2;
    this.linMain = linMain;
    this.linNames = linNames;
    this.linNames2 = linNames2;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvDetail = tvDetail;
    this.tvDivider1 = tvDivider1;
    this.tvDivider2 = tvDivider2;
    this.tvFrom = tvFrom;
    this.tvTo = tvTo;
    this.tvZone = tvZone;
    this.tvZoneDetail = tvZoneDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload: no parent and no attaching, so the root's layout params from XML are not
   * applied.
   */
  @NonNull
  public static AdapterReportDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReportDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, then adds the root to parent only if asked. This keeps the
    // returned view the layout root that bind expects. parent must be non-null when attachToParent
    // is true, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.adapter_report_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReportDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A null lookup breaks out of this block; the only other exit is the return at its end.
    missingId: {
      id = R.id.linData2;
      // findChildViewById searches below rootView and returns null when nothing carries the ID. A
      // match of the wrong view type throws ClassCastException at this assignment.
      LinearLayout linData2 = ViewBindings.findChildViewById(rootView, id);
      if (linData2 == null) {
        break missingId;
      }

      // No ID is set for this step, since the root is cast rather than looked up. A
      // non-LinearLayout root fails here with ClassCastException.
      LinearLayout linMain = (LinearLayout) rootView;

      id = R.id.linNames;
      LinearLayout linNames = ViewBindings.findChildViewById(rootView, id);
      if (linNames == null) {
        break missingId;
      }

      id = R.id.linNames2;
      LinearLayout linNames2 = ViewBindings.findChildViewById(rootView, id);
      if (linNames2 == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvDivider1;
      TextView tvDivider1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider1 == null) {
        break missingId;
      }

      id = R.id.tvDivider2;
      TextView tvDivider2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider2 == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      id = R.id.tvZone;
      TextView tvZone = ViewBindings.findChildViewById(rootView, id);
      if (tvZone == null) {
        break missingId;
      }

      // Last of the lookups. Reaching the return below means every child from linData2 through
      // tvZoneDetail was present.
      id = R.id.tvZoneDetail;
      TextView tvZoneDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvZoneDetail == null) {
        break missingId;
      }

      return new AdapterReportDeviceBinding((LinearLayout) rootView, linData2, linMain, linNames,
          linNames2, tvCount, tvDate, tvDetail, tvDivider1, tvDivider2, tvFrom, tvTo, tvZone,
          tvZoneDetail);
    }
    // Reports the ID whose lookup broke the block. For example, with linNames2 absent, linData2
    // and linNames were found and the message names linNames2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
