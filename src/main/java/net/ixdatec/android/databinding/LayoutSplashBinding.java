/*
 * Gives typed access to the splash layout's image and three text views. Callers either inflate the
 * layout, which builds the view tree and then binds it, or pass an existing root straight to bind.
 * Binding looks up each view by id in a fixed order and throws on the first one absent, so a
 * returned instance holds all four.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ixdatec.android.R;

public final class LayoutSplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView splashImg;

  @NonNull
  public final TextView splashTvSlang;

  @NonNull
  public final TextView splashTvSlang2;

  @NonNull
  public final TextView splashTvVersion;

  private LayoutSplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView splashImg,
      @NonNull TextView splashTvSlang, @NonNull TextView splashTvSlang2,
      @NonNull TextView splashTvVersion) {
    this.rootView = rootView;
    this.splashImg = splashImg;
    this.splashTvSlang = splashTvSlang;
    this.splashTvSlang2 = splashTvSlang2;
    this.splashTvVersion = splashTvVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attachment is done explicitly below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.layout_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out with id still holding that view's id; the block returns only
    // after all four are found.
    missingId: {
      id = R.id.splash_img;
      ImageView splashImg = ViewBindings.findChildViewById(rootView, id);
      if (splashImg == null) {
        break missingId;
      }

      id = R.id.splash_tv_slang;
      TextView splashTvSlang = ViewBindings.findChildViewById(rootView, id);
      if (splashTvSlang == null) {
        break missingId;
      }

      id = R.id.splash_tv_slang2;
      TextView splashTvSlang2 = ViewBindings.findChildViewById(rootView, id);
      if (splashTvSlang2 == null) {
        break missingId;
      }

      id = R.id.splash_tv_version;
      TextView splashTvVersion = ViewBindings.findChildViewById(rootView, id);
      if (splashTvVersion == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, otherwise this cast throws ClassCastException.
      return new LayoutSplashBinding((RelativeLayout) rootView, splashImg, splashTvSlang,
          splashTvSlang2, splashTvVersion);
    }
    // The numeric id is turned into its resource name for the message, so a missing
    // splash_tv_version is reported by that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
