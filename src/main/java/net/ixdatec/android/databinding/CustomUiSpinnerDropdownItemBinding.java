/*
 * Wraps the custom_ui_spinner_dropdown_item layout, which is a single CheckedTextView, so the root
 * and text1 are the same view. bind does no ID lookup; it only checks for null and casts.
 */
package net.ixdatec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.ixdatec.android.R;

public final class CustomUiSpinnerDropdownItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * Same object as rootView, because the layout root is the only view.
   */
  @NonNull
  public final CheckedTextView text1;

  private CustomUiSpinnerDropdownItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomUiSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomUiSpinnerDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.custom_ui_spinner_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomUiSpinnerDropdownItemBinding bind(@NonNull View rootView) {
    // The explicit check raises a NullPointerException whose message names rootView, since no
    // child lookup exists that would fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws a ClassCastException here; this class has no missing-ID
    // error path.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new CustomUiSpinnerDropdownItemBinding((CheckedTextView) rootView, text1);
  }
}
