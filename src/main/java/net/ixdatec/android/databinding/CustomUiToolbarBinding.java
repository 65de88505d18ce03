/*
 * Binds the custom_ui_toolbar layout, whose root is an appcompat Toolbar exposed both through
 * getRoot and as toolbar. Inside it are a RelativeLayout, three ImageViews and two TextViews. Both
 * inflate methods end in bind, which takes the root by cast and looks up the six children by ID in
 * a fixed order. If any lookup returns null, bind throws with that ID's resource name instead of
 * building a binding.
 */
package net.ixdatec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ixdatec.android.R;

public final class CustomUiToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * A child found by ID below the root. In the two notification layouts, by contrast, the field of
   * this name is the root itself.
   */
  @NonNull
  public final RelativeLayout customToolbar;

  /**
   * Same view as rootView, filled by cast rather than by lookup.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarImgBack;

  @NonNull
  public final ImageView toolbarImgClose;

  @NonNull
  public final ImageView toolbarImgMessages;

  @NonNull
  public final TextView toolbarTvLeftText;

  @NonNull
  public final TextView toolbarTvTitle;

  private CustomUiToolbarBinding(@NonNull Toolbar rootView,
      @NonNull RelativeLayout customToolbar, @NonNull Toolbar toolbar,
      @NonNull ImageView toolbarImgBack, @NonNull ImageView toolbarImgClose,
      @NonNull ImageView toolbarImgMessages, @NonNull TextView toolbarTvLeftText,
      @NonNull TextView toolbarTvTitle) {
    this.rootView = rootView;
    this.customToolbar = customToolbar;
    this.toolbar = toolbar;
    this.toolbarImgBack = toolbarImgBack;
    this.toolbarImgClose = toolbarImgClose;
    this.toolbarImgMessages = toolbarImgMessages;
    this.toolbarTvLeftText = toolbarTvLeftText;
    this.toolbarTvTitle = toolbarTvTitle;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomUiToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomUiToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when present, only decides the root's layout parameters; the manual addView
    // below performs the attaching.
    View root = inflater.inflate(R.layout.custom_ui_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomUiToolbarBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its ID for the error below.
    int id;
    missingId: {
      // customToolbar is checked first, so a layout missing it is reported under that name even if
      // other views are also absent.
      id = R.id.customToolbar;
      RelativeLayout customToolbar = ViewBindings.findChildViewById(rootView, id);
      if (customToolbar == null) {
        break missingId;
      }

      // A root that is not a Toolbar throws a ClassCastException here, after customToolbar has
      // been found but before the image and text views are checked.
      Toolbar toolbar = (Toolbar) rootView;

      // Here the IDs use snake case while the fields use camel case, for example toolbar_img_back
      // for toolbarImgBack.
      id = R.id.toolbar_img_back;
      ImageView toolbarImgBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImgBack == null) {
        break missingId;
      }

      id = R.id.toolbar_img_close;
      ImageView toolbarImgClose = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImgClose == null) {
        break missingId;
      }

      id = R.id.toolbar_img_messages;
      ImageView toolbarImgMessages = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImgMessages == null) {
        break missingId;
      }

      id = R.id.toolbar_tv_left_text;
      TextView toolbarTvLeftText = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTvLeftText == null) {
        break missingId;
      }

      id = R.id.toolbar_tv_title;
      TextView toolbarTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTvTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed and the cast holds.
      return new CustomUiToolbarBinding((Toolbar) rootView, customToolbar, toolbar, toolbarImgBack,
          toolbarImgClose, toolbarImgMessages, toolbarTvLeftText, toolbarTvTitle);
    }
    // The reported name is the ID as written in the layout, for example
    // net.ixdatec.android:id/toolbar_img_back, not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
