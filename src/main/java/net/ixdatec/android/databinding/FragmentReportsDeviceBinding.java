/*
 * Wraps the views of the fragment_reports_device layout in one object with a typed, non-null field
 * for each of thirteen child views under a RelativeLayout root, so callers reach them without
 * repeated lookups. The inflate overloads turn the layout resource into a view tree and hand its
 * root to bind. bind looks up every child by ID in a fixed order and calls the private constructor
 * only once all of them are found. If a view is absent, binding stops with a NullPointerException
 * that names the missing resource.
 */
package net.ixdatec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import net.ixdatec.android.R;

public final class FragmentReportsDeviceBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which narrows the ViewBinding return
   * type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnAll;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView imgExpand1;

  @NonNull
  public final ImageView imgExpand2;

  @NonNull
  public final SwipeRefreshLayout itemRefresh;

  @NonNull
  public final LinearLayout linSearch;

  @NonNull
  public final LinearLayout linSearchHeader;

  @NonNull
  public final RecyclerView recyclerItem;

  @NonNull
  public final TextView tvFrom;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvTo;

  /**
   * Private: instances come only from bind, which has already found every argument in the same
   * view tree.
   */
  private FragmentReportsDeviceBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnAll, @NonNull Button btnSearch, @NonNull EditText edtSearch,
      @NonNull ImageView imgExpand1, @NonNull ImageView imgExpand2,
      @NonNull SwipeRefreshLayout itemRefresh, @NonNull LinearLayout linSearch,
      @NonNull LinearLayout linSearchHeader, @NonNull RecyclerView recyclerItem,
      @NonNull TextView tvFrom, @NonNull TextView tvName, @NonNull TextView tvNoData,
      @NonNull TextView tvTo) {
    this.rootView = rootView;
    this.btnAll = btnAll;
    this.btnSearch = btnSearch;
    this.edtSearch = edtSearch;
    this.imgExpand1 = imgExpand1;
    this.imgExpand2 = imgExpand2;
    this.itemRefresh = itemRefresh;
    this.linSearch = linSearch;
    this.linSearchHeader = linSearchHeader;
    this.recyclerItem = recyclerItem;
    this.tvFrom = tvFrom;
    this.tvName = tvName;
    this.tvNoData = tvNoData;
    this.tvTo = tvTo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReportsDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater gives the root no container layout params and leaves it
    // detached, so the caller adds getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReportsDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for that parent
    // but still return the inflated root rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_reports_device, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReportsDeviceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its ID.
    int id;
    // id is set before every lookup, so after a break it holds the ID that was not found. For
    // example, if btnAll and btnSearch are found but edtSearch is not, the message names the
    // edtSearch resource.
    missingId: {
      id = R.id.btnAll;
      // findChildViewById searches below rootView and yields null rather than throwing when no
      // view carries the ID.
      MaterialButton btnAll = ViewBindings.findChildViewById(rootView, id);
      if (btnAll == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edtSearch;
      EditText edtSearch = ViewBindings.findChildViewById(rootView, id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.imgExpand1;
      ImageView imgExpand1 = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand1 == null) {
        break missingId;
      }

      id = R.id.imgExpand2;
      ImageView imgExpand2 = ViewBindings.findChildViewById(rootView, id);
      if (imgExpand2 == null) {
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

      id = R.id.linSearchHeader;
      LinearLayout linSearchHeader = ViewBindings.findChildViewById(rootView, id);
      if (linSearchHeader == null) {
        break missingId;
      }

      id = R.id.recyclerItem;
      RecyclerView recyclerItem = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItem == null) {
        break missingId;
      }

      id = R.id.tvFrom;
      TextView tvFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvFrom == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvNoData;
      TextView tvNoData = ViewBindings.findChildViewById(rootView, id);
      if (tvNoData == null) {
        break missingId;
      }

      id = R.id.tvTo;
      TextView tvTo = ViewBindings.findChildViewById(rootView, id);
      if (tvTo == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The cast still requires the root to be a
      // RelativeLayout and throws ClassCastException otherwise.
      return new FragmentReportsDeviceBinding((RelativeLayout) rootView, btnAll, btnSearch,
          edtSearch, imgExpand1, imgExpand2, itemRefresh, linSearch, linSearchHeader, recyclerItem,
          tvFrom, tvName, tvNoData, tvTo);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
