/*
 * Binds the fourteen views of the dialog_action layout to typed final fields: eleven TextViews, a
 * CardView, a LinearLayout and a Spinner. inflate builds the tree and hands its root to bind,
 * which looks the ids up one by one in field order. It either returns a binding holding all
 * fourteen or throws naming the first absent id. Nothing here sets text, listeners or Spinner
 * entries; the fields are handed out as found.
 */
package net.ixdatec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ixdatec.android.R;

public final class DialogActionBinding implements ViewBinding {
    /**
     * Root of the bound tree; private, and reached only through getRoot.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView actionActive;

    @NonNull
    public final TextView actionActiveTime;

    @NonNull
    public final TextView actionDeActive;

    @NonNull
    public final TextView actionDeActiveTime;

    @NonNull
    public final TextView actionDeviceStatus;

    @NonNull
    public final TextView actionGetTime;

    @NonNull
    public final TextView actionRemoteOff;

    @NonNull
    public final TextView actionRemoteOn;

    @NonNull
    public final TextView actionSetTime;

    @NonNull
    public final TextView activateTvTitle;

    @NonNull
    public final CardView bottomDrawer;

    @NonNull
    public final LinearLayout forgetUserLinMobile;

    /**
     * bind sets no adapter or selection, so the Spinner holds only what the layout XML gives it
     * until a caller sets an adapter.
     */
    @NonNull
    public final Spinner spinnerType;

    @NonNull
    public final TextView tvAntena;

    /**
     * Private so instances come only from bind, which has checked every view non-null. Eleven
     * parameters share the TextView type, so a swapped argument would still compile but put a view
     * in the wrong field.
     */
    private DialogActionBinding(@NonNull RelativeLayout rootView, @NonNull TextView actionActive,
            @NonNull TextView actionActiveTime, @NonNull TextView actionDeActive,
            @NonNull TextView actionDeActiveTime, @NonNull TextView actionDeviceStatus,
            @NonNull TextView actionGetTime, @NonNull TextView actionRemoteOff,
            @NonNull TextView actionRemoteOn, @NonNull TextView actionSetTime,
            @NonNull TextView activateTvTitle, @NonNull CardView bottomDrawer,
            @NonNull LinearLayout forgetUserLinMobile, @NonNull Spinner spinnerType,
            @NonNull TextView tvAntena) {
        this.rootView = rootView;
        this.actionActive = actionActive;
        this.actionActiveTime = actionActiveTime;
        this.actionDeActive = actionDeActive;
        this.actionDeActiveTime = actionDeActiveTime;
        this.actionDeviceStatus = actionDeviceStatus;
        this.actionGetTime = actionGetTime;
        this.actionRemoteOff = actionRemoteOff;
        this.actionRemoteOn = actionRemoteOn;
        this.actionSetTime = actionSetTime;
        this.activateTvTitle = activateTvTitle;
        this.bottomDrawer = bottomDrawer;
        this.forgetUserLinMobile = forgetUserLinMobile;
        this.spinnerType = spinnerType;
        this.tvAntena = tvAntena;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogActionBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's layout_ attributes get no parent to build layout params
        // from, and the caller attaches getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogActionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so layout params fit it; false keeps the inflater from attaching,
        // so the root is added at most once, below. A true flag with a null parent fails at
        // addView.
        View root = inflater.inflate(R.layout.dialog_action, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing view throws with the root already in
        // parent.
        return bind(root);
    }

    @NonNull
    public static DialogActionBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // Ids mix naming styles, such as actionActive beside action_activeTime and
            // action_getTime, and each R.id constant must be one the layout declares. id always
            // holds the id being tried, so a break leaves the first absent one in it.
            id = R.id.actionActive;
            TextView actionActive = ViewBindings.findChildViewById(rootView, id);
            if (actionActive == null) {
                break missingId;
            }

            id = R.id.action_activeTime;
            TextView actionActiveTime = ViewBindings.findChildViewById(rootView, id);
            if (actionActiveTime == null) {
                break missingId;
            }

            id = R.id.actionDeActive;
            TextView actionDeActive = ViewBindings.findChildViewById(rootView, id);
            if (actionDeActive == null) {
                break missingId;
            }

            id = R.id.actionDeActiveTime;
            TextView actionDeActiveTime = ViewBindings.findChildViewById(rootView, id);
            if (actionDeActiveTime == null) {
                break missingId;
            }

            id = R.id.action_device_status;
            TextView actionDeviceStatus = ViewBindings.findChildViewById(rootView, id);
            if (actionDeviceStatus == null) {
                break missingId;
            }

            id = R.id.action_getTime;
            TextView actionGetTime = ViewBindings.findChildViewById(rootView, id);
            if (actionGetTime == null) {
                break missingId;
            }

            id = R.id.actionRemoteOff;
            TextView actionRemoteOff = ViewBindings.findChildViewById(rootView, id);
            if (actionRemoteOff == null) {
                break missingId;
            }

            id = R.id.actionRemoteOn;
            TextView actionRemoteOn = ViewBindings.findChildViewById(rootView, id);
            if (actionRemoteOn == null) {
                break missingId;
            }

            id = R.id.actionSetTime;
            TextView actionSetTime = ViewBindings.findChildViewById(rootView, id);
            if (actionSetTime == null) {
                break missingId;
            }

            id = R.id.activate_tv_title;
            TextView activateTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (activateTvTitle == null) {
                break missingId;
            }

            id = R.id.bottom_drawer;
            CardView bottomDrawer = ViewBindings.findChildViewById(rootView, id);
            if (bottomDrawer == null) {
                break missingId;
            }

            id = R.id.forget_user_lin_mobile;
            LinearLayout forgetUserLinMobile = ViewBindings.findChildViewById(rootView, id);
            if (forgetUserLinMobile == null) {
                break missingId;
            }

            id = R.id.spinnerType;
            Spinner spinnerType = ViewBindings.findChildViewById(rootView, id);
            if (spinnerType == null) {
                break missingId;
            }

            id = R.id.tvAntena;
            TextView tvAntena = ViewBindings.findChildViewById(rootView, id);
            if (tvAntena == null) {
                break missingId;
            }

            // If every lookup succeeds but the layout's root is not a RelativeLayout, this cast
            // throws ClassCastException instead of the missing-view error below.
            return new DialogActionBinding((RelativeLayout) rootView, actionActive, actionActiveTime,
                    actionDeActive, actionDeActiveTime, actionDeviceStatus, actionGetTime,
                    actionRemoteOff, actionRemoteOn, actionSetTime, activateTvTitle, bottomDrawer,
                    forgetUserLinMobile, spinnerType, tvAntena);
        }
        // Reached only by a break. Example: if actionDeActive is absent, the first two lookups
        // succeed, id is R.id.actionDeActive at the break, and getResourceName yields its
        // package:id/actionDeActive form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
