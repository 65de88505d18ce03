/*
 * Binds the sixteen views of the dialog_device_detail layout to typed final fields: twelve
 * TextViews, two LinearLayouts, a CardView and a RecyclerView. inflate builds the tree and passes
 * its root to bind. bind checks each id in field order and returns a binding only when every view
 * is found; otherwise it throws, naming the first id it could not find. The binding sets no text,
 * listeners or adapter; it only hands out the views.
 */
package net.ixdatec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ixdatec.android.R;

public final class DialogDeviceDetailBinding implements ViewBinding {
    /**
     * Root of the bound tree, private and returned by getRoot for placing into a dialog or parent.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final CardView bottomDrawer;

    @NonNull
    public final LinearLayout linExpand;

    @NonNull
    public final LinearLayout linTop;

    /**
     * bind gives the RecyclerView no adapter, so it shows no rows until a caller sets one.
     */
    @NonNull
    public final RecyclerView recStatus;

    @NonNull
    public final TextView tvCamera;

    @NonNull
    public final TextView tvDeviceNumber;

    @NonNull
    public final TextView tvLastStatus;

    @NonNull
    public final TextView tvOrder;

    @NonNull
    public final TextView tvOutput;

    @NonNull
    public final TextView tvQuickAction;

    @NonNull
    public final TextView tvReport;

    @NonNull
    public final TextView tvSendAdmin;

    @NonNull
    public final TextView tvSendSmsHint;

    @NonNull
    public final TextView tvSetting;

    @NonNull
    public final TextView tvUpdate;

    @NonNull
    public final TextView tvZones;

    /**
     * Private so every instance comes from bind with all views checked non-null. Twelve parameters
     * share the TextView type, so their order must match the field assignments; a swapped pair
     * compiles but binds the wrong views.
     */
    private DialogDeviceDetailBinding(@NonNull RelativeLayout rootView,
            @NonNull CardView bottomDrawer, @NonNull LinearLayout linExpand,
            @NonNull LinearLayout linTop, @NonNull RecyclerView recStatus, @NonNull TextView tvCamera,
            @NonNull TextView tvDeviceNumber, @NonNull TextView tvLastStatus,
            @NonNull TextView tvOrder, @NonNull TextView tvOutput, @NonNull TextView tvQuickAction,
            @NonNull TextView tvReport, @NonNull TextView tvSendAdmin,
            @NonNull TextView tvSendSmsHint, @NonNull TextView tvSetting,
            @NonNull TextView tvUpdate, @NonNull TextView tvZones) {
        this.rootView = rootView;
        this.bottomDrawer = bottomDrawer;
        this.linExpand = linExpand;
        this.linTop = linTop;
        this.recStatus = recStatus;
        this.tvCamera = tvCamera;
        this.tvDeviceNumber = tvDeviceNumber;
        this.tvLastStatus = tvLastStatus;
        this.tvOrder = tvOrder;
        this.tvOutput = tvOutput;
        this.tvQuickAction = tvQuickAction;
        this.tvReport = tvReport;
        this.tvSendAdmin = tvSendAdmin;
        this.tvSendSmsHint = tvSendSmsHint;
        this.tvSetting = tvSetting;
        this.tvUpdate = tvUpdate;
        this.tvZones = tvZones;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root's layout_ attributes unresolved, and the caller attaches
        // getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout params only; false leaves attaching to the addView below, so the
        // root is never added twice. Passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.dialog_device_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attachment, so a missing view throws while the root is already in
        // parent.
        return bind(root);
    }

    @NonNull
    public static DialogDeviceDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // id is reassigned before each lookup, so the break leaves the absent id in it.
            // Example: if bottom_drawer, linExpand and linTop are found but recStatus is not, id
            // is R.id.recStatus and the twelve TextView lookups never run.
            id = R.id.bottom_drawer;
            CardView bottomDrawer = ViewBindings.findChildViewById(rootView, id);
            if (bottomDrawer == null) {
                break missingId;
            }

            id = R.id.linExpand;
            LinearLayout linExpand = ViewBindings.findChildViewById(rootView, id);
            if (linExpand == null) {
                break missingId;
            }

            id = R.id.linTop;
            LinearLayout linTop = ViewBindings.findChildViewById(rootView, id);
            if (linTop == null) {
                break missingId;
            }

            id = R.id.recStatus;
            RecyclerView recStatus = ViewBindings.findChildViewById(rootView, id);
            if (recStatus == null) {
                break missingId;
            }

            id = R.id.tvCamera;
            TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
            if (tvCamera == null) {
                break missingId;
            }

            id = R.id.tvDeviceNumber;
            TextView tvDeviceNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceNumber == null) {
                break missingId;
            }

            id = R.id.tvLastStatus;
            TextView tvLastStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvLastStatus == null) {
                break missingId;
            }

            id = R.id.tvOrder;
            TextView tvOrder = ViewBindings.findChildViewById(rootView, id);
            if (tvOrder == null) {
                break missingId;
            }

            id = R.id.tvOutput;
            TextView tvOutput = ViewBindings.findChildViewById(rootView, id);
            if (tvOutput == null) {
                break missingId;
            }

            id = R.id.tvQuickAction;
            TextView tvQuickAction = ViewBindings.findChildViewById(rootView, id);
            if (tvQuickAction == null) {
                break missingId;
            }

            id = R.id.tvReport;
            TextView tvReport = ViewBindings.findChildViewById(rootView, id);
            if (tvReport == null) {
                break missingId;
            }

            id = R.id.tvSendAdmin;
            TextView tvSendAdmin = ViewBindings.findChildViewById(rootView, id);
            if (tvSendAdmin == null) {
                break missingId;
            }

            id = R.id.tvSendSmsHint;
            TextView tvSendSmsHint = ViewBindings.findChildViewById(rootView, id);
            if (tvSendSmsHint == null) {
                break missingId;
            }

            id = R.id.tvSetting;
            TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvSetting == null) {
                break missingId;
            }

            id = R.id.tvUpdate;
            TextView tvUpdate = ViewBindings.findChildViewById(rootView, id);
            if (tvUpdate == null) {
                break missingId;
            }

            id = R.id.tvZones;
            TextView tvZones = ViewBindings.findChildViewById(rootView, id);
            if (tvZones == null) {
                break missingId;
            }

            // The cast holds only when the layout's root element is a RelativeLayout; otherwise
            // ClassCastException is thrown here rather than the error below.
            return new DialogDeviceDetailBinding((RelativeLayout) rootView, bottomDrawer, linExpand,
                    linTop, recStatus, tvCamera, tvDeviceNumber, tvLastStatus, tvOrder, tvOutput,
                    tvQuickAction, tvReport, tvSendAdmin, tvSendSmsHint, tvSetting, tvUpdate,
                    tvZones);
        }
        // Reached only by a break. getResourceName gives the package:type/name form, so a missing
        // tvZones appears as its package:id/tvZones name in the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
