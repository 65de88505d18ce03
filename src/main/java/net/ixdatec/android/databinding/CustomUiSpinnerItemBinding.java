/*
 * Wraps the custom_ui_spinner_item layout, a lone TextView that serves as both the root and text1.
 * bind only checks for null and casts, so it never searches by ID.
 */
package net.ixdatec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.ixdatec.android.R;

public final class CustomUiSpinnerItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final TextView text1;

  private CustomUiSpinnerItemBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomUiSpinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomUiSpinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_ui_spinner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomUiSpinnerItemBinding bind(@NonNull View rootView) {
    // The message names the parameter, because there is no ID to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any TextView subclass passes this cast; for example, a CheckedTextView root would be
    // accepted, while a non-text view throws a ClassCastException.
    TextView text1 = (TextView) rootView;

    return new CustomUiSpinnerItemBinding((TextView) rootView, text1);
  }
}
