/*
 * Binds the fragment_show_static_page layout, whose root is a CoordinatorLayout, to an object
 * holding a MaterialButton, a RelativeLayout, two ImageViews, a TextView and an AdvancedWebView.
 * inflate creates the tree and delegates to bind. bind checks each required child in order and
 * builds the instance only when all are present; otherwise it throws a NullPointerException naming
 * the first absent ID. The root is exposed twice, through getRoot and the public coordinatorLayout
 * field, and both refer to the same object.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import im.delight.android.webview.AdvancedWebView;

import net.ixdatec.android.R;

public final class FragmentShowStaticPageBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final MaterialButton btnRules;

  /**
   * Same object as rootView; bind fills both from the root it is given.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final RelativeLayout relHeader;

  @NonNull
  public final ImageView toolbarImg;

  @NonNull
  public final ImageView toolbarImgBack;

  @NonNull
  public final TextView toolbarTvTitle;

  @NonNull
  public final AdvancedWebView webView;

  private FragmentShowStaticPageBinding(@NonNull CoordinatorLayout rootView,
      @NonNull MaterialButton btnRules, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull RelativeLayout relHeader, @NonNull ImageView toolbarImg,
      @NonNull ImageView toolbarImgBack, @NonNull TextView toolbarTvTitle,
      @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.btnRules = btnRules;
    this.coordinatorLayout = coordinatorLayout;
    this.relHeader = relHeader;
    this.toolbarImg = toolbarImg;
    this.toolbarImgBack = toolbarImgBack;
    this.toolbarTvTitle = toolbarTvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowStaticPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowStaticPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here, so the inflater returns the layout root itself.
    // Attaching is done below and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_show_static_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowStaticPageBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // id always holds the ID of the lookup in progress. For example, if btnRules and relHeader are
    // found but toolbar_img is not, the exception names toolbar_img.
    missingId: {
      id = R.id.btnRules;
      MaterialButton btnRules = ViewBindings.findChildViewById(rootView, id);
      if (btnRules == null) {
        break missingId;
      }

      // The root itself serves as coordinatorLayout, so it needs no lookup or ID check. This cast
      // throws ClassCastException if the layout root is not a CoordinatorLayout.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.relHeader;
      RelativeLayout relHeader = ViewBindings.findChildViewById(rootView, id);
      if (relHeader == null) {
        break missingId;
      }

      id = R.id.toolbar_img;
      ImageView toolbarImg = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImg == null) {
        break missingId;
      }

      id = R.id.toolbar_img_back;
      ImageView toolbarImgBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarImgBack == null) {
        break missingId;
      }

      id = R.id.toolbar_tv_title;
      TextView toolbarTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // This cast repeats the one above and cannot fail once that one passed.
      return new FragmentShowStaticPageBinding((CoordinatorLayout) rootView, btnRules,
          coordinatorLayout, relHeader, toolbarImg, toolbarImgBack, toolbarTvTitle, webView);
    }
    // Only a break reaches this point; getResourceName gives the full resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
