/*
 * Binds the views of the adapter_item_device layout to typed final fields so callers can reach
 * each child without their own findViewById calls. Both inflate overloads create the view tree and
 * pass its root to bind. bind looks up every required child by ID in a fixed order and builds the
 * instance only when all of them are found. The first ID that cannot be found stops the lookup and
 * raises a NullPointerException naming that ID. A layout edit that drops or renames one of these
 * views therefore fails as soon as bind runs, not at a later use of the field.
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

public final class AdapterItemDeviceBinding implements ViewBinding {
  /**
   * Returned by getRoot, and the same object as linMain, because bind casts the inflated root for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgEdit;

  @NonNull
  public final ImageView imgExpand;

  @NonNull
  public final LinearLayout linData2;

  @NonNull
  public final LinearLayout linData3;

  /**
   * Not found by a child lookup: bind sets it to the root view itself, so this field and getRoot
   * always give the same LinearLayout.
   */
  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final LinearLayout linNames;

  @NonNull
  public final TextView tvAdmin;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDivider1;

  @NonNull
  public final TextView tvDivider2;

  @NonNull
  public final TextView tvMobile;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSerial;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, which calls this only after every lookup has
   * returned a non-null view.
   */
  private AdapterItemDeviceBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgDelete,
      @NonNull ImageView imgEdit, @NonNull ImageView imgExpand, @NonNull LinearLayout linData2,
      @NonNull LinearLayout linData3, @NonNull LinearLayout linMain,
      @NonNull LinearLayout linNames, @NonNull TextView tvAdmin, @NonNull TextView tvCount,
      @NonNull TextView tvDate, @NonNull TextView tvDivider1, @NonNull TextView tvDivider2,
      @NonNull TextView tvMobile, @NonNull TextView tvName, @NonNull TextView tvSerial,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.imgDelete = imgDelete;
    this.imgEdit = imgEdit;
    this.imgExpand = imgExpand;
    this.linData2 = linData2;
    this.linData3 = linData3;
    this.linMain = linMain;
    this.linNames = linNames;
    this.tvAdmin = tvAdmin;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvDivider1 = tvDivider1;
    this.tvDivider2 = tvDivider2;
    this.tvMobile = tvMobile;
    this.tvName = tvName;
    this.tvSerial = tvSerial;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the inflater builds no layout params for the root from its XML
   * attributes and nothing is attached.
   */
  @NonNull
  public static AdapterItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and adds the view by hand afterwards, so bind receives the layout's
    // own root rather than the parent. Passing parent still lets the root's layout params be built
    // for it. When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.adapter_item_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterItemDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup breaks out of this labeled block. The success path returns inside it, so
    // code after the block runs only after a break, with id holding the ID that was missing.
    missingId: {
      id = R.id.imgDelete;
      // findChildViewById returns null when the ID is absent below rootView. A view with this ID
      // that is not an ImageView instead makes the assignment throw a ClassCastException.
      ImageView imgDelete = ViewBindings.findChildViewById(rootView, id);
      if (imgDelete == null) {
        break missingId;
      }

      id = R.id.imgEdit;
      ImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.imgExpand;
      ImageView imgExpand = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand == null) {
        break missingId;
      }

      id = R.id.linData2;
      LinearLayout linData2 = ViewBindings.findChildViewById(rootView, id);
      if (linData2 == null) {
        break missingId;
      }

      id = R.id.linData3;
      LinearLayout linData3 = ViewBindings.findChildViewById(rootView, id);
      if (linData3 == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so id is not updated here. A root that is not a
      // LinearLayout throws ClassCastException before linNames is checked.
      LinearLayout linMain = (LinearLayout) rootView;

      id = R.id.linNames;
      LinearLayout linNames = ViewBindings.findChildViewById(rootView, id);
      if (linNames == null) {
        break missingId;
      }

      id = R.id.tvAdmin;
      TextView tvAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvAdmin == null) {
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

      id = R.id.tvMobile;
      TextView tvMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvMobile == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSerial;
      TextView tvSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvSerial == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, so every field of the new instance
      // is set.
      return new AdapterItemDeviceBinding((LinearLayout) rootView, imgDelete, imgEdit, imgExpand,
          linData2, linData3, linMain, linNames, tvAdmin, tvCount, tvDate, tvDivider1, tvDivider2,
          tvMobile, tvName, tvSerial, tvType);
    }
    // Example: if tvDate is absent, id is R.id.tvDate and the message ends with its resource name
    // in package:id/tvDate form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
