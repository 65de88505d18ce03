/*
 * Binds the show-result dialog layout, whose root is a CardView, to one MaterialButton and two
 * TextViews. inflate builds the tree from R.layout.dialog_show_result and passes it to bind. bind
 * finds the three children by ID, or throws with the resource name of the first one missing.
 */
package net.ixdatec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.ixdatec.android.R;

public final class DialogShowResultBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTitle;

  private DialogShowResultBinding(@NonNull CardView rootView, @NonNull MaterialButton btnDone,
      @NonNull TextView tvText, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.tvText = tvText;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root already typed as CardView, so callers need no cast.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShowResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; the root is attached by addView when
   * attachToParent is true.
   */
  @NonNull
  public static DialogShowResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_show_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShowResultBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    missingId: {
      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three children are non-null here; only the cast of the root to CardView can still
      // fail.
      return new DialogShowResultBinding((CardView) rootView, btnDone, tvText, tvTitle);
    }
    // With btnDone absent, the first check breaks out with id equal to R.id.btnDone, and tvText
    // and tvTitle are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
