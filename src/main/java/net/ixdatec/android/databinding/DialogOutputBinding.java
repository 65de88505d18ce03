/*
 * Binds the dialog_output layout to typed fields under a RelativeLayout root: a CardView, two text
 * inputs with their two TextInputLayouts, four Spinners and five TextViews. inflate builds the
 * tree and passes its root to bind, which finds each child by id in a fixed order. Fourteen
 * lookups must all succeed before the private constructor runs, so every public field is non-null.
 * The edit texts and their TextInputLayout wrappers are held as separate fields, each found by its
 * own id.
 */
package net.ixdatec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import net.ixdatec.android.R;

public final class DialogOutputBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView actionRename;

  @NonNull
  public final TextView actionSendAll;

  @NonNull
  public final TextView activateTvTitle;

  @NonNull
  public final CardView bottomDrawer;

  @NonNull
  public final TextInputEditText edtName;

  @NonNull
  public final TextInputEditText edtTime;

  @NonNull
  public final TextView sendOff;

  @NonNull
  public final Spinner spinnerAll;

  @NonNull
  public final Spinner spinnerAllForRename;

  @NonNull
  public final Spinner spinnerAllOff;

  @NonNull
  public final Spinner spinnerAllOn;

  @NonNull
  public final TextInputLayout tilTime;

  @NonNull
  public final TextInputLayout tilname;

  @NonNull
  public final TextView tvSendOn;

  /**
   * One parameter per lookup in bind, in the same order; private so instances arise only from a
   * complete set of views.
   */
  private DialogOutputBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionRename,
      @NonNull TextView actionSendAll, @NonNull TextView activateTvTitle,
      @NonNull CardView bottomDrawer, @NonNull TextInputEditText edtName,
      @NonNull TextInputEditText edtTime, @NonNull TextView sendOff, @NonNull Spinner spinnerAll,
      @NonNull Spinner spinnerAllForRename, @NonNull Spinner spinnerAllOff,
      @NonNull Spinner spinnerAllOn, @NonNull TextInputLayout tilTime,
      @NonNull TextInputLayout tilname, @NonNull TextView tvSendOn) {
    this.rootView = rootView;
    this.actionRename = actionRename;
    this.actionSendAll = actionSendAll;
    this.activateTvTitle = activateTvTitle;
    this.bottomDrawer = bottomDrawer;
    this.edtName = edtName;
    this.edtTime = edtTime;
    this.sendOff = sendOff;
    this.spinnerAll = spinnerAll;
    this.spinnerAllForRename = spinnerAllForRename;
    this.spinnerAllOff = spinnerAllOff;
    this.spinnerAllOn = spinnerAllOn;
    this.tilTime = tilTime;
    this.tilname = tilname;
    this.tvSendOn = tvSendOn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOutputBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root gets no parent-derived layout parameters
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOutputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the RelativeLayout root itself; attaching is left to
    // the next step.
    View root = inflater.inflate(R.layout.dialog_output, parent, false);
    // A null parent with a true flag fails at addView, so attaching requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOutputBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the failure message can name the missing view.
    int id;
    missingId: {
      id = R.id.actionRename;
      TextView actionRename = ViewBindings.findChildViewById(rootView, id);
      if (actionRename == null) {
        break missingId;
      }

      id = R.id.actionSendAll;
      TextView actionSendAll = ViewBindings.findChildViewById(rootView, id);
      if (actionSendAll == null) {
        break missingId;
      }

      id = R.id.activate_tv_title;
      TextView activateTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (activateTvTitle == null) {
        break missingId;
      }

      id = R.id.bottom_drawer;
      CardView bottomDrawer = ViewBindings.findChildViewById(rootView, id);
      if (bottomDrawer == null) {
        break missingId;
      }

      id = R.id.edtName;
      TextInputEditText edtName = ViewBindings.findChildViewById(rootView, id);
      if (edtName == null) {
        break missingId;
      }

      id = R.id.edtTime;
      TextInputEditText edtTime = ViewBindings.findChildViewById(rootView, id);
      if (edtTime == null) {
        break missingId;
      }

      id = R.id.sendOff;
      TextView sendOff = ViewBindings.findChildViewById(rootView, id);
      if (sendOff == null) {
        break missingId;
      }

      id = R.id.spinnerAll;
      // The first of four Spinners, each looked up by its own id; swapping two ids in the layout
      // would bind them to the wrong fields without any error.
      Spinner spinnerAll = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAll == null) {
        break missingId;
      }

      id = R.id.spinnerAllForRename;
      Spinner spinnerAllForRename = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAllForRename == null) {
        break missingId;
      }

      id = R.id.spinnerAllOff;
      Spinner spinnerAllOff = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAllOff == null) {
        break missingId;
      }

      id = R.id.spinnerAllOn;
      Spinner spinnerAllOn = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAllOn == null) {
        break missingId;
      }

      id = R.id.tilTime;
      // The TextInputLayout is typed by this variable, so a view of another class under tilTime
      // throws ClassCastException on assignment.
      TextInputLayout tilTime = ViewBindings.findChildViewById(rootView, id);
      if (tilTime == null) {
        break missingId;
      }

      id = R.id.tilname;
      TextInputLayout tilname = ViewBindings.findChildViewById(rootView, id);
      if (tilname == null) {
        break missingId;
      }

      id = R.id.tvSendOn;
      TextView tvSendOn = ViewBindings.findChildViewById(rootView, id);
      if (tvSendOn == null) {
        break missingId;
      }

      // The root is cast instead of looked up, which requires the layout's top element to be a
      // RelativeLayout.
      return new DialogOutputBinding((RelativeLayout) rootView, actionRename, actionSendAll,
          activateTvTitle, bottomDrawer, edtName, edtTime, sendOff, spinnerAll, spinnerAllForRename,
          spinnerAllOff, spinnerAllOn, tilTime, tilname, tvSendOn);
    }
    // id is the first lookup that returned null, so the order above decides what is reported: if
    // both tilTime and tvSendOn are missing, tilTime is named because it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
