/*
 * Gives typed access to the update layout's three linear containers, two text views and web view.
 * Inflating builds the tree from the layout resource and hands its root to bind, which can also be
 * called directly on a root inflated elsewhere. Every view is looked up by id in declaration
 * order, and the first missing one aborts binding with an exception naming it, so no instance is
 * ever created with a view absent.
 */
package net.ixdatec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ixdatec.android.R;

/**
 * All six child fields are public and final, set once by the private constructor that only bind
 * calls.
 */
public final class LayoutUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linBottom;

  @NonNull
  public final LinearLayout linTitle;

  @NonNull
  public final LinearLayout linUpdate;

  @NonNull
  public final TextView tvDownloadRegular;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webview;

  private LayoutUpdateBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout linBottom,
      @NonNull LinearLayout linTitle, @NonNull LinearLayout linUpdate,
      @NonNull TextView tvDownloadRegular, @NonNull TextView tvTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.linBottom = linBottom;
    this.linTitle = linTitle;
    this.linUpdate = linUpdate;
    this.tvDownloadRegular = tvDownloadRegular;
    this.tvTitle = tvTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout parameters from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only to derive layout parameters; adding the root
    // happens in the branch below, which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutUpdateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // If, for example, linUpdate is not found, the break leaves id as R.id.linUpdate, skipping the
    // remaining lookups for tvDownloadRegular, tvTitle and webview.
    missingId: {
      id = R.id.linBottom;
      LinearLayout linBottom = ViewBindings.findChildViewById(rootView, id);
      if (linBottom == null) {
        break missingId;
      }

      id = R.id.linTitle;
      LinearLayout linTitle = ViewBindings.findChildViewById(rootView, id);
      if (linTitle == null) {
        break missingId;
      }

      id = R.id.linUpdate;
      LinearLayout linUpdate = ViewBindings.findChildViewById(rootView, id);
      if (linUpdate == null) {
        break missingId;
      }

      id = R.id.tvDownloadRegular;
      TextView tvDownloadRegular = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadRegular == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // The root view must be a RelativeLayout, otherwise this cast throws ClassCastException
      // after all lookups succeeded.
      return new LayoutUpdateBinding((RelativeLayout) rootView, linBottom, linTitle, linUpdate,
          tvDownloadRegular, tvTitle, webview);
    }
    // The id recorded at the failing lookup is resolved to its full resource name so the exception
    // identifies the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
