/*
 * Binds the adapter_user layout's LinearLayout root, its inner LinearLayouts and six text views to
 * typed final fields. The inflate overloads build the view tree and pass the root to bind. bind
 * looks up each child by ID in a fixed order, reusing the root as linMain. A missing child ends
 * the lookup at once with a NullPointerException that names its ID. A returned binding therefore
 * never has a null field.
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

public final class AdapterUserBinding implements ViewBinding {
  /**
   * Exposed through getRoot; linMain holds the same reference.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linData2;

  /**
   * Set to the cast root in bind, not found by lookup.
   */
  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final LinearLayout linNames;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDivider1;

  @NonNull
  public final TextView tvDivider2;

  @NonNull
  public final TextView tvLastDate;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private, so bind, after all lookups succeed, is the only source of instances.
   */
  private AdapterUserBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linData2,
      @NonNull LinearLayout linMain, @NonNull LinearLayout linNames, @NonNull TextView tvCount,
      @NonNull TextView tvDivider1, @NonNull TextView tvDivider2, @NonNull TextView tvLastDate,
      @NonNull TextView tvPhone, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.linData2 = linData2;
    this.linMain = linMain;
    this.linNames = linNames;
    this.tvCount = tvCount;
    this.tvDivider1 = tvDivider1;
    this.tvDivider2 = tvDivider2;
    this.tvLastDate = tvLastDate;
    this.tvPhone = tvPhone;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so nothing is attached and the root gets no layout params from its XML
   * attributes.
   */
  @NonNull
  public static AdapterUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied here by hand rather than by the inflater, so the view handed to
    // bind is the layout root. A true flag with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterUserBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving this block by break is the only way to reach the error code below; success returns
    // from inside it.
    missingId: {
      id = R.id.linData2;
      LinearLayout linData2 = ViewBindings.findChildViewById(rootView, id);
      if (linData2 == null) {
        break missingId;
      }

      // id is not changed by this step. A root that is not a LinearLayout throws
      // ClassCastException here.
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

      id = R.id.tvLastDate;
      TextView tvLastDate = ViewBindings.findChildViewById(rootView, id);
      if (tvLastDate == null) {
        break missingId;
      }

      id = R.id.tvPhone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      // A view with this ID of a type other than TextView throws ClassCastException at this
      // assignment instead of returning null.
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      return new AdapterUserBinding((LinearLayout) rootView, linData2, linMain, linNames, tvCount,
          tvDivider1, tvDivider2, tvLastDate, tvPhone, tvUserName);
    }
    // id names the first child not found. For example, if tvPhone is missing, every view checked
    // before it was present and the message ends with tvPhone's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
