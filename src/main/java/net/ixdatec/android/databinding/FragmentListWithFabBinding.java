/*
 * Provides typed references to the views of the fragment_list_with_fab layout: two floating action
 * buttons, a swipe-refresh container, a RecyclerView and a text view, all under a RelativeLayout
 * root. inflate builds the tree and forwards its root to bind. bind checks each required id in a
 * fixed order and throws with the first missing one's resource name. If none is missing, it passes
 * all views to the private constructor, which stores them in final fields.
 */
package net.ixdatec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import net.ixdatec.android.R;

/**
 * Only bind constructs instances, so no field is ever null on a live object.
 */
public final class FragmentListWithFabBinding implements ViewBinding {
  /**
   * Layout root, kept private and exposed through getRoot with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final FloatingActionButton fabFilter;

  @NonNull
  public final SwipeRefreshLayout itemRefresh;

  @NonNull
  public final RecyclerView recyclerItem;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private to force creation through bind's null checks.
   */
  private FragmentListWithFabBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton fabAdd, @NonNull FloatingActionButton fabFilter,
      @NonNull SwipeRefreshLayout itemRefresh, @NonNull RecyclerView recyclerItem,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.fabAdd = fabAdd;
    this.fabFilter = fabFilter;
    this.itemRefresh = itemRefresh;
    this.recyclerItem = recyclerItem;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListWithFabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes yield no LayoutParams, and attaching is up to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListWithFabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so inflate returns the layout root for bind rather than the
    // parent. A later attach needs a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_list_with_fab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListWithFabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each null check breaks out of this block with id left on the failing view, so the code after
    // the block knows which one to name.
    missingId: {
      id = R.id.fabAdd;
      FloatingActionButton fabAdd = ViewBindings.findChildViewById(rootView, id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.fabFilter;
      FloatingActionButton fabFilter = ViewBindings.findChildViewById(rootView, id);
      if (fabFilter == null) {
        break missingId;
      }

      // The layout id is item_refresh, spelled differently from the itemRefresh field it fills.
      id = R.id.item_refresh;
      SwipeRefreshLayout itemRefresh = ViewBindings.findChildViewById(rootView, id);
      if (itemRefresh == null) {
        break missingId;
      }

      id = R.id.recyclerItem;
      RecyclerView recyclerItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItem == null) {
        break missingId;
      }

      // Last check. Example: if fabFilter and tvNoData are both absent, the fabFilter check breaks
      // first and only fabFilter is named.
      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The root cast comes after every lookup, so a missing child is reported before a
      // non-RelativeLayout root, which would throw ClassCastException.
      return new FragmentListWithFabBinding((RelativeLayout) rootView, fabAdd, fabFilter,
          itemRefresh, recyclerItem, tvNoData);
    }
    // Maps the numeric id to its full resource name so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is signalled by NullPointerException, which callers must catch to handle a
    // mismatched layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
