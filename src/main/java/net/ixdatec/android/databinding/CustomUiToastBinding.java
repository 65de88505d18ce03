/*
 * Binds the custom_ui_toast layout: a LinearLayout root, exposed both through getRoot and as
 * toastLayoutRoot, and one TextView named text. The inflate methods pass the inflated tree to
 * bind, which requires the text child and throws with its resource name if it is absent.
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

public final class CustomUiToastBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView text;

  /**
   * The same view as rootView, filled by the cast in bind.
   */
  @NonNull
  public final LinearLayout toastLayoutRoot;

  private CustomUiToastBinding(@NonNull LinearLayout rootView, @NonNull TextView text,
      @NonNull LinearLayout toastLayoutRoot) {
    this.rootView = rootView;
    this.text = text;
    this.toastLayoutRoot = toastLayoutRoot;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomUiToastBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomUiToastBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout parameters here; attaching is a separate step
    // below.
    View root = inflater.inflate(R.layout.custom_ui_toast, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomUiToastBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error below.
    int id;
    missingId: {
      // text is the only ID looked up, so it is the only name the error message can show.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast follows the lookup, so a wrong root type is reported as a ClassCastException only
      // after text was found.
      LinearLayout toastLayoutRoot = (LinearLayout) rootView;

      return new CustomUiToastBinding((LinearLayout) rootView, text, toastLayoutRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
