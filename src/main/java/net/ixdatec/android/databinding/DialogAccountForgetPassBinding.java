/*
 * Binds the views of the dialog_account_forget_pass layout to typed final fields. Either inflate
 * builds the tree and passes its root to bind, or a caller binds a tree it already has. bind looks
 * up seven ids in turn and returns a binding holding all of them, or throws naming the first one
 * absent. Each instance stays tied to the one tree it was built from.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import in.aabhasjindal.otptextview.OtpTextView;

import net.ixdatec.android.R;

public final class DialogAccountForgetPassBinding implements ViewBinding {
    /**
     * Root of the bound tree, kept private and exposed only through getRoot so it can be added to
     * a dialog or parent.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView activateTvDone;

    @NonNull
    public final TextView activateTvTitle;

    @NonNull
    public final CardView bottomDrawer;

    @NonNull
    public final EditText forgetUserEdtMobile;

    @NonNull
    public final LinearLayout forgetUserLinMobile;

    @NonNull
    public final LinearLayout linOtp;

    /**
     * Typed as the library's OtpTextView, so the view under otp_view must be that class or the
     * assignment in bind throws ClassCastException.
     */
    @NonNull
    public final OtpTextView otpView;

    private DialogAccountForgetPassBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView activateTvDone, @NonNull TextView activateTvTitle,
            @NonNull CardView bottomDrawer, @NonNull EditText forgetUserEdtMobile,
            @NonNull LinearLayout forgetUserLinMobile, @NonNull LinearLayout linOtp,
            @NonNull OtpTextView otpView) {
        this.rootView = rootView;
        this.activateTvDone = activateTvDone;
        this.activateTvTitle = activateTvTitle;
        this.bottomDrawer = bottomDrawer;
        this.forgetUserEdtMobile = forgetUserEdtMobile;
        this.forgetUserLinMobile = forgetUserLinMobile;
        this.linOtp = linOtp;
        this.otpView = otpView;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAccountForgetPassBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout params from, so the root's
        // layout_ attributes are dropped and the caller attaches getRoot itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAccountForgetPassBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the root get layout params suited to it, while false stops the
        // inflater from attaching it. Attaching, when asked, happens once below, and a true flag
        // needs a non-null parent because addView is called on it.
        View root = inflater.inflate(R.layout.dialog_account_forget_pass, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attachment, so a missing view still throws with the root already
        // added to parent.
        return bind(root);
    }

    @NonNull
    public static DialogAccountForgetPassBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // id always holds the id being tried, so a break leaves the first absent one in it.
            // Example: if activate_tv_done is found but activate_tv_title is not, lookups stop
            // there and the error names activate_tv_title without checking later ids.
            id = R.id.activate_tv_done;
            TextView activateTvDone = ViewBindings.findChildViewById(rootView, id);
            if (activateTvDone == null) {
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

            id = R.id.forget_user_edt_mobile;
            EditText forgetUserEdtMobile = ViewBindings.findChildViewById(rootView, id);
            if (forgetUserEdtMobile == null) {
                break missingId;
            }

            id = R.id.forget_user_lin_mobile;
            LinearLayout forgetUserLinMobile = ViewBindings.findChildViewById(rootView, id);
            if (forgetUserLinMobile == null) {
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

            // The cast requires the layout's root element to be a RelativeLayout; any other root
            // throws ClassCastException even after every lookup succeeds.
            return new DialogAccountForgetPassBinding((RelativeLayout) rootView, activateTvDone,
                    activateTvTitle, bottomDrawer, forgetUserEdtMobile, forgetUserLinMobile, linOtp,
                    otpView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
