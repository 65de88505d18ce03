/*
 * Provides typed access to the fragment_reports layout: a search field inside a row, a
 * swipe-refresh container, a RecyclerView and a text view, under a RelativeLayout root. inflate
 * creates the tree and hands its root to bind. bind resolves each required id in order and throws,
 * naming the first missing one. Otherwise it builds an object with final references to every view.
 */
package net.ixdatec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ixdatec.android.R;

public final class FragmentReportsBinding implements ViewBinding {
  /**
   * Layout root, private and returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final SwipeRefreshLayout itemRefresh;

  @NonNull
  public final LinearLayout linSearch;

  @NonNull
  public final RecyclerView recyclerItem;

  @NonNull
  public final TextView tvNoData;

  /**
   * Private so instances exist only after bind has checked each view for null.
   */
  private FragmentReportsBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtSearch,
      @NonNull SwipeRefreshLayout itemRefresh, @NonNull LinearLayout linSearch,
      @NonNull RecyclerView recyclerItem, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.edtSearch = edtSearch;
    this.itemRefresh = itemRefresh;
    this.linSearch = linSearch;
    this.recyclerItem = recyclerItem;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no LayoutParams from its attributes and the caller must
    // attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false so the returned view is the layout root. Attaching on request
    // then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed check breaks out of this block while id still holds the missing view's id. Example:
    // if edtSearch and itemRefresh are found but linSearch is not, the message ends in
    // id/linSearch.
    missingId: {
      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.itemRefresh;
      SwipeRefreshLayout itemRefresh = ViewBindings.findChildViewById(rootView, id);
      if (itemRefresh == null) {
        break missingId;
      }

      id = R.id.linSearch;
      LinearLayout linSearch = ViewBindings.findChildViewById(rootView, id);
      if (linSearch == null) {
        break missingId;
      }

      id = R.id.recyclerItem;
      RecyclerView recyclerItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItem == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      // The RelativeLayout cast runs after all lookups and throws ClassCastException for any other
      // root type.
      return new FragmentReportsBinding((RelativeLayout) rootView, edtSearch, itemRefresh,
          linSearch, recyclerItem, tvNoData);
    }
    // Turns the failing id into its full resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers must catch NullPointerException to handle a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
