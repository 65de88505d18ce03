/*
 * Holds typed references to the views of the adapter_zone layout: a LinearLayout root, two
 * LinearLayouts inside it and ten TextViews. Both inflate methods build the view tree and then
 * call bind, and a caller that already has an inflated view can call bind directly. bind finds
 * each required child by ID in a fixed order and creates the instance only when every lookup
 * succeeds; otherwise it throws, naming the first ID that was not found. After construction every
 * field is final and points into the same tree that getRoot returns.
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

public final class AdapterZoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout linData22;

  /**
   * Points to the same view as rootView, because bind fills both from one cast of the root instead
   * of searching for a child.
   */
  @NonNull
  public final LinearLayout linMain;

  @NonNull
  public final LinearLayout linNames;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDelay;

  @NonNull
  public final TextView tvDivider1;

  @NonNull
  public final TextView tvDivider2;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPart;

  @NonNull
  public final TextView tvSound;

  @NonNull
  public final TextView tvType;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no argument reaches
   * here as null.
   */
  private AdapterZoneBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout linData22,
      @NonNull LinearLayout linMain, @NonNull LinearLayout linNames, @NonNull TextView tvComment,
      @NonNull TextView tvCount, @NonNull TextView tvDate, @NonNull TextView tvDelay,
      @NonNull TextView tvDivider1, @NonNull TextView tvDivider2, @NonNull TextView tvName,
      @NonNull TextView tvPart, @NonNull TextView tvSound, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.linData22 = linData22;
    this.linMain = linMain;
    this.linNames = linNames;
    this.tvComment = tvComment;
    this.tvCount = tvCount;
    this.tvDate = tvDate;
    this.tvDelay = tvDelay;
    this.tvDivider1 = tvDivider1;
    this.tvDivider2 = tvDivider2;
    this.tvName = tvName;
    this.tvPart = tvPart;
    this.tvSound = tvSound;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AdapterZoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout parameters written on the XML root are not resolved against
    // any container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AdapterZoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout parameters that suit it, but the inflater never
    // attaches. Attaching happens below, so this call returns the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.adapter_zone, parent, false);
    // If the flag is true and parent is null, the call to addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AdapterZoneBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error below.
    int id;
    // Each failed lookup breaks out of this block, which skips the constructor and falls through
    // to the error. Only a complete set of views reaches the return.
    missingId: {
      id = R.id.linData22;
      // findChildViewById searches only the views below rootView, so an ID set on the root itself
      // would not be found this way.
      LinearLayout linData22 = ViewBindings.findChildViewById(rootView, id);
      if (linData22 == null) {
        break missingId;
      }

      // The root is taken by cast, not by lookup. If the root is not a LinearLayout, this line
      // throws a ClassCastException after linData22 has been checked but before the remaining IDs
      // are.
      LinearLayout linMain = (LinearLayout) rootView;

      id = R.id.linNames;
      LinearLayout linNames = ViewBindings.findChildViewById(rootView, id);
      if (linNames == null) {
        break missingId;
      }

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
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

      id = R.id.tvDelay;
      TextView tvDelay = ViewBindings.findChildViewById(rootView, id);
      if (tvDelay == null) {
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

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPart;
      TextView tvPart = ViewBindings.findChildViewById(rootView, id);
      if (tvPart == null) {
        break missingId;
      }

      id = R.id.tvSound;
      TextView tvSound = ViewBindings.findChildViewById(rootView, id);
      if (tvSound == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      return new AdapterZoneBinding((LinearLayout) rootView, linData22, linMain, linNames,
          tvComment, tvCount, tvDate, tvDelay, tvDivider1, tvDivider2, tvName, tvPart, tvSound,
          tvType);
    }
    // getResourceName turns the numeric ID into package:type/name form, for example
    // net.ixdatec.android:id/tvDate, so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // bind ends with an exception instead of returning null, so a caller never gets a partly
    // filled binding. For example, if tvDate is missing, the checks stop right after tvCount
    // succeeds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
