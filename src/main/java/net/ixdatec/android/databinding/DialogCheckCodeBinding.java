/*
 * Binds the eight views of the dialog_check_code layout to typed final fields, among them a
 * library OtpTextView, an ImageView and several LinearLayouts. inflate builds the tree and passes
 * its root to bind. bind looks up each id in order and returns a binding only when all eight are
 * found; otherwise it throws with the first absent id named.
 */
package net.ixdatec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.aabhasjindal.otptextview.OtpTextView;

import net.ixdatec.android.R;

public final class DialogCheckCodeBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView activateTvDone;

    /**
     * Held as a LinearLayout, not a TextView. The view with id activate_tv_title in this layout
     * must therefore be a LinearLayout, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final LinearLayout activateTvTitle;

    @NonNull
    public final CardView bottomDrawer;

    @NonNull
    public final LinearLayout forgetUserLinMobile;

    @NonNull
    public final ImageView imgClose;

    @NonNull
    public final LinearLayout linOtp;

    /**
     * Typed as the library's OtpTextView, so the view under otp_view must be that class.
     */
    @NonNull
    public final OtpTextView otpView;

    @NonNull
    public final TextView tvHelp;

    private DialogCheckCodeBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView activateTvDone, @NonNull LinearLayout activateTvTitle,
            @NonNull CardView bottomDrawer, @NonNull LinearLayout forgetUserLinMobile,
            @NonNull ImageView imgClose, @NonNull LinearLayout linOtp, @NonNull OtpTextView otpView,
            @NonNull TextView tvHelp) {
        this.rootView = rootView;
        this.activateTvDone = activateTvDone;
        this.activateTvTitle = activateTvTitle;
        this.bottomDrawer = bottomDrawer;
        this.forgetUserLinMobile = forgetUserLinMobile;
        this.imgClose = imgClose;
        this.linOtp = linOtp;
        this.otpView = otpView;
        this.tvHelp = tvHelp;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCheckCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent the root's layout_ attributes have nothing to build layout params from;
        // the caller attaches getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCheckCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params, and false defers attaching to the addView below,
        // so the root is added once. A true flag requires a non-null parent.
        View root = inflater.inflate(R.layout.dialog_check_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCheckCodeBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // id tracks the lookup in progress, so a break carries the first absent id out of the
            // block. Example: with every view present except imgClose, five lookups run and the
            // error names imgClose, not linOtp or later ids.
            id = R.id.activate_tv_done;
            TextView activateTvDone = ViewBindings.findChildViewById(rootView, id);
            if (activateTvDone == null) {
                break missingId;
            }

            id = R.id.activate_tv_title;
            LinearLayout activateTvTitle = ViewBindings.findChildViewById(rootView, id);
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

            id = R.id.imgClose;
            ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
            if (imgClose == null) {
                break missingId;
            }

            id = R.id.linOtp;
            LinearLayout linOtp = ViewBindings.findChildViewById(rootView, id);
            if (linOtp == null) {
                break missingId;
            }

            id = R.id.otp_view;
            OtpTextView otpView = ViewBindings.findChildViewById(rootView, id);
            if (otpView == null) {
                break missingId;
            }

            id = R.id.tvHelp;
            TextView tvHelp = ViewBindings.findChildViewById(rootView, id);
            if (tvHelp == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a RelativeLayout; otherwise it throws
            // ClassCastException after all lookups pass.
            return new DialogCheckCodeBinding((RelativeLayout) rootView, activateTvDone,
                    activateTvTitle, bottomDrawer, forgetUserLinMobile, imgClose, linOtp, otpView,
                    tvHelp);
        }
        // Only a break reaches this; getResourceName turns the numeric id into its
        // package:type/name form for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
