/*
 * Gives typed access to the five required children of the fragment_users layout, under a
 * RelativeLayout root: an EditText, a SwipeRefreshLayout, a LinearLayout, a RecyclerView and a
 * TextView. The inflate overloads create the tree and pass its root to bind. bind verifies each
 * child by ID in order and only then builds the instance; the first missing one aborts with a
 * NullPointerException naming its resource. All fields are final, so one binding always refers to
 * the same views.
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

public final class FragmentUsersBinding implements ViewBinding {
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

  private FragmentUsersBinding(@NonNull RelativeLayout rootView, @NonNull EditText edtSearch,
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
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither given container layout params nor attached; the caller
    // must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflater call because attachToRoot true would make it return
    // parent instead of the layout root that bind needs.
    View root = inflater.inflate(R.layout.fragment_users, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUsersBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // After a break, id names the failed lookup. For example, if edtSearch and itemRefresh are
    // found but linSearch is not, the message reports linSearch.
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

      // Reached only when all five views exist. The cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new FragmentUsersBinding((RelativeLayout) rootView, edtSearch, itemRefresh, linSearch,
          recyclerItem, tvNoData);
    }
    // getResourceName converts the stored ID into its resource name so the exception text is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
