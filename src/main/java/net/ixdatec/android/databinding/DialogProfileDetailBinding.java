/*
 * Wraps the profile-detail dialog layout, whose root is a ScrollView, and holds a typed reference
 * to each of its 22 child views: 16 TextInputEditTexts, three Spinners, a LinearLayout and two
 * TextViews. Either inflate overload builds the tree from R.layout.dialog_profile_detail and hands
 * it to bind. bind locates every child by ID and then calls the private constructor, and it can
 * also be called on a tree inflated elsewhere. The binding is built whole or not at all, so
 * callers never see a partly filled instance.
 */
package net.ixdatec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import net.ixdatec.android.R;

public final class DialogProfileDetailBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which hands it out already typed as a
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is final and assigned once in the constructor, so a binding always
   * points at the views of the one tree it was bound to; a new tree needs a new call to bind.
   */
  @NonNull
  public final TextInputEditText edtAddress;

  @NonNull
  public final TextInputEditText edtCity;

  @NonNull
  public final TextInputEditText edtDetail;

  @NonNull
  public final TextInputEditText edtMail;

  @NonNull
  public final TextInputEditText edtMob2;

  @NonNull
  public final TextInputEditText edtNational;

  @NonNull
  public final TextInputEditText edtPanel;

  @NonNull
  public final TextInputEditText edtPanelPass;

  @NonNull
  public final TextInputEditText edtPanelUser;

  @NonNull
  public final TextInputEditText edtPostal;

  @NonNull
  public final TextInputEditText edtRabet1;

  @NonNull
  public final TextInputEditText edtRabet1Phone;

  @NonNull
  public final TextInputEditText edtRabet2;

  @NonNull
  public final TextInputEditText edtRabet2Phone;

  @NonNull
  public final TextInputEditText edtTelephone;

  @NonNull
  public final TextInputEditText edtWebSite;

  @NonNull
  public final LinearLayout linOtp;

  @NonNull
  public final Spinner spinnerGender;

  @NonNull
  public final Spinner spinnerNumbers;

  @NonNull
  public final Spinner spinnerSendSms;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDone;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null before calling it.
   */
  private DialogProfileDetailBinding(@NonNull ScrollView rootView,
      @NonNull TextInputEditText edtAddress, @NonNull TextInputEditText edtCity,
      @NonNull TextInputEditText edtDetail, @NonNull TextInputEditText edtMail,
      @NonNull TextInputEditText edtMob2, @NonNull TextInputEditText edtNational,
      @NonNull TextInputEditText edtPanel, @NonNull TextInputEditText edtPanelPass,
      @NonNull TextInputEditText edtPanelUser, @NonNull TextInputEditText edtPostal,
      @NonNull TextInputEditText edtRabet1, @NonNull TextInputEditText edtRabet1Phone,
      @NonNull TextInputEditText edtRabet2, @NonNull TextInputEditText edtRabet2Phone,
      @NonNull TextInputEditText edtTelephone, @NonNull TextInputEditText edtWebSite,
      @NonNull LinearLayout linOtp, @NonNull Spinner spinnerGender, @NonNull Spinner spinnerNumbers,
      @NonNull Spinner spinnerSendSms, @NonNull TextView title, @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.edtAddress = edtAddress;
    this.edtCity = edtCity;
    this.edtDetail = edtDetail;
    this.edtMail = edtMail;
    this.edtMob2 = edtMob2;
    this.edtNational = edtNational;
    this.edtPanel = edtPanel;
    this.edtPanelPass = edtPanelPass;
    this.edtPanelUser = edtPanelUser;
    this.edtPostal = edtPostal;
    this.edtRabet1 = edtRabet1;
    this.edtRabet1Phone = edtRabet1Phone;
    this.edtRabet2 = edtRabet2;
    this.edtRabet2Phone = edtRabet2Phone;
    this.edtTelephone = edtTelephone;
    this.edtWebSite = edtWebSite;
    this.linOtp = linOtp;
    this.spinnerGender = spinnerGender;
    this.spinnerNumbers = spinnerNumbers;
    this.spinnerSendSms = spinnerSendSms;
    this.title = title;
    this.tvDone = tvDone;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ScrollView return type, so callers need no
   * cast to use the root.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and attachToParent false, so the overload below never reaches addView from
   * here and the root comes back detached.
   */
  @NonNull
  public static DialogProfileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent to inflate while always giving false lets the inflater build layout params that
   * suit parent without attaching the root. Attaching is left to the explicit addView below, so
   * parent has to be non-null whenever attachToParent is true.
   */
  @NonNull
  public static DialogProfileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_profile_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a required view is absent the exception is thrown with the
    // root already added to parent.
    return bind(root);
  }

  /**
   * Each lookup result is assigned to its declared view class. A view that has the right ID but a
   * different class therefore fails with a ClassCastException rather than at the null check.
   */
  @NonNull
  public static DialogProfileDetailBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first one missing is reported by its ID.
    int id;
    // Any failed check breaks out of this labeled block, skipping the constructor call and going
    // to the error path with id still set to the ID last tried; on success the return inside the
    // block means the code after it is never reached.
    missingId: {
      id = R.id.edtAddress;
      TextInputEditText edtAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtAddress == null) {
        break missingId;
      }

      id = R.id.edtCity;
      TextInputEditText edtCity = ViewBindings.findChildViewById(rootView, id);
      if (edtCity == null) {
        break missingId;
      }

      id = R.id.edtDetail;
      TextInputEditText edtDetail = ViewBindings.findChildViewById(rootView, id);
      if (edtDetail == null) {
        break missingId;
      }

      id = R.id.edtMail;
      TextInputEditText edtMail = ViewBindings.findChildViewById(rootView, id);
      if (edtMail == null) {
        break missingId;
      }

      id = R.id.edtMob2;
      TextInputEditText edtMob2 = ViewBindings.findChildViewById(rootView, id);
      if (edtMob2 == null) {
        break missingId;
      }

      id = R.id.edtNational;
      TextInputEditText edtNational = ViewBindings.findChildViewById(rootView, id);
      if (edtNational == null) {
        break missingId;
      }

      id = R.id.edtPanel;
      TextInputEditText edtPanel = ViewBindings.findChildViewById(rootView, id);
      if (edtPanel == null) {
        break missingId;
      }

      id = R.id.edtPanelPass;
      TextInputEditText edtPanelPass = ViewBindings.findChildViewById(rootView, id);
      if (edtPanelPass == null) {
        break missingId;
      }

      id = R.id.edtPanelUser;
      TextInputEditText edtPanelUser = ViewBindings.findChildViewById(rootView, id);
      if (edtPanelUser == null) {
        break missingId;
      }

      id = R.id.edtPostal;
      TextInputEditText edtPostal = ViewBindings.findChildViewById(rootView, id);
      if (edtPostal == null) {
        break missingId;
      }

      id = R.id.edtRabet1;
      TextInputEditText edtRabet1 = ViewBindings.findChildViewById(rootView, id);
      if (edtRabet1 == null) {
        break missingId;
      }

      id = R.id.edtRabet1Phone;
      TextInputEditText edtRabet1Phone = ViewBindings.findChildViewById(rootView, id);
      if (edtRabet1Phone == null) {
        break missingId;
      }

      id = R.id.edtRabet2;
      TextInputEditText edtRabet2 = ViewBindings.findChildViewById(rootView, id);
      if (edtRabet2 == null) {
        break missingId;
      }

      id = R.id.edtRabet2Phone;
      TextInputEditText edtRabet2Phone = ViewBindings.findChildViewById(rootView, id);
      if (edtRabet2Phone == null) {
        break missingId;
      }

      id = R.id.edtTelephone;
      TextInputEditText edtTelephone = ViewBindings.findChildViewById(rootView, id);
      if (edtTelephone == null) {
        break missingId;
      }

      id = R.id.edtWebSite;
      TextInputEditText edtWebSite = ViewBindings.findChildViewById(rootView, id);
      if (edtWebSite == null) {
        break missingId;
      }

      id = R.id.linOtp;
      LinearLayout linOtp = ViewBindings.findChildViewById(rootView, id);
      if (linOtp == null) {
        break missingId;
      }

      id = R.id.spinnerGender;
      Spinner spinnerGender = ViewBindings.findChildViewById(rootView, id);
      if (spinnerGender == null) {
        break missingId;
      }

      id = R.id.spinnerNumbers;
      Spinner spinnerNumbers = ViewBindings.findChildViewById(rootView, id);
      if (spinnerNumbers == null) {
        break missingId;
      }

      id = R.id.spinnerSendSms;
      Spinner spinnerSendSms = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSendSms == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvDone;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // Reached only after all 22 children are found; the cast then fails if the layout's root is
      // not a ScrollView.
      return new DialogProfileDetailBinding((ScrollView) rootView, edtAddress, edtCity, edtDetail,
          edtMail, edtMob2, edtNational, edtPanel, edtPanelPass, edtPanelUser, edtPostal, edtRabet1,
          edtRabet1Phone, edtRabet2, edtRabet2Phone, edtTelephone, edtWebSite, linOtp, spinnerGender,
          spinnerNumbers, spinnerSendSms, title, tvDone);
    }
    // For example, if edtAddress and edtCity are found but edtDetail is not, id still holds
    // R.id.edtDetail when the break runs. The message then names that ID in the package:id/entry
    // form from getResourceName. Views after it are never looked up, so only the first absence is
    // reported.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding with a null field can exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
