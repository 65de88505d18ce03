/*
 * Binds layout_main, whose root is a DrawerLayout, to a NavigationView and to a
 * LayoutMainContentBinding built from the child with ID mainLayout. bind casts the root first,
 * then finds mainLayout and nav_view in that order. A missing one throws a NullPointerException
 * naming its ID. The root appears both through getRoot and through mainDrawerLayout.
 */
package net.ixdatec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import net.ixdatec.android.R;

public final class LayoutMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout mainDrawerLayout;

  @NonNull
  public final LayoutMainContentBinding mainLayout;

  @NonNull
  public final NavigationView navView;

  private LayoutMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout mainDrawerLayout,
      @NonNull LayoutMainContentBinding mainLayout, @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.mainDrawerLayout = mainDrawerLayout;
    this.mainLayout = mainLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMainBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root that is not a DrawerLayout throws
      // ClassCastException instead of the missing-view message.
      DrawerLayout mainDrawerLayout = (DrawerLayout) rootView;

      id = R.id.mainLayout;
      View mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }
      // LayoutMainContentBinding.bind casts this child to CoordinatorLayout and runs nine lookups
      // of its own. Any failure there surfaces before nav_view is looked up.
      LayoutMainContentBinding binding_mainLayout = LayoutMainContentBinding.bind(mainLayout);

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new LayoutMainBinding((DrawerLayout) rootView, mainDrawerLayout, binding_mainLayout,
          navView);
    }
    // id still holds whichever of mainLayout or nav_view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
