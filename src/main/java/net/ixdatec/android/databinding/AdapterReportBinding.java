/*
 * Binds the adapter_report layout's LinearLayout root, its inner LinearLayouts and six text views
 * to typed final fields. inflate builds the view tree and hands its root to bind. bind finds each
 * child by ID in a fixed order and treats the root itself as linMain. The first child that is not
 * found stops the lookup, and bind throws a NullPointerException naming that ID. A successfully
 * returned binding therefore always has every field set.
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

public final class AdapterReportBinding implements ViewBinding {
  /**
   * Returned by getRoot; linMain refers to the same view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linData2;

  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final LinearLayout linNames;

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
  public final TextView tvHour;

  /**
   * Private, so the only way to get an instance is bind, which calls this only after every lookup
   * has succeeded.
   */
  private AdapterReportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linData2,
      @NonNull LinearLayout linMain, @NonNull LinearLayout linNames, @NonNull TextView tvCount,
      @NonNull TextView tvDate, @NonNull TextView tvDetail, @NonNull TextView tvDivider1,
      @NonNull TextView tvDivider2, @NonNull TextView tvHour) {
    this.rootView = rootView;
    this.linData2 = linData2;
    this.linMain = linMain;
    this.linNames = linNames;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvDetail = tvDetail;
    this.tvDivider1 = tvDivider1;
    this.tvDivider2 = tvDivider2;
    this.tvHour = tvHour;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout params built from its XML
   * attributes.
   */
  @NonNull
  public static AdapterReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater. The view is added to parent afterwards
    // instead, so bind gets the inflated root and not the parent. A true flag requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.adapter_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterReportBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup that returns null breaks out of this block to the error code below. Normal
    // completion is the return inside.
    missingId: {
      id = R.id.linData2;
      LinearLayout linData2 = ViewBindings.findChildViewById(rootView, id);
      if (linData2 == null) {
        break missingId;
      }

      // The root doubles as linMain. A root of another type throws ClassCastException here instead
      // of the NullPointerException below.
      LinearLayout linMain = (LinearLayout) rootView;

      id = R.id.linNames;
      LinearLayout linNames = ViewBindings.findChildViewById(rootView, id);
      if (linNames == null) {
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

      id = R.id.tvHour;
      // A view with this ID that is not a TextView makes the assignment throw ClassCastException
      // rather than yield null.
      TextView tvHour = ViewBindings.findChildViewById(rootView, id);
      if (tvHour == null) {
        break missingId;
      }

      return new AdapterReportBinding((LinearLayout) rootView, linData2, linMain, linNames,
          tvCount, tvDate, tvDetail, tvDivider1, tvDivider2, tvHour);
    }
    // id holds the ID whose lookup failed. For example, if tvDetail is missing, the message names
    // tvDetail; the views checked before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
