/*
 * Binds the four views of the dialog_loading layout to typed final fields: two ProgressBars, an
 * ImageView and a TextView. inflate builds the tree and passes its root to bind, or a caller binds
 * an existing tree directly. bind returns a binding only when all four ids are found and otherwise
 * throws naming the first absent one.
 */
package net.ixdatec.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.ixdatec.android.R;

public final class DialogLoadingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar animationView;

    @NonNull
    public final ProgressBar animationView2;

    @NonNull
    public final ImageView imgIcon;

    @NonNull
    public final TextView tvLoadingTxt;

    /**
     * Two parameters share the ProgressBar type, so animationView and animationView2 must keep the
     * same order here and in the call from bind, or each field gets the other's view.
     */
    private DialogLoadingBinding(@NonNull RelativeLayout rootView,
            @NonNull ProgressBar animationView, @NonNull ProgressBar animationView2,
            @NonNull ImageView imgIcon, @NonNull TextView tvLoadingTxt) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.animationView2 = animationView2;
        this.imgIcon = imgIcon;
        this.tvLoadingTxt = tvLoadingTxt;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build the root's layout params, and false leaves attaching to the
        // addView below; a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoadingBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error below.
        int id;
        missingId: {
            // id holds the lookup in progress, so a break carries the first absent id out.
            // Example: with animation_view2 missing, the first lookup succeeds and the error names
            // animation_view2.
            id = R.id.animation_view;
            ProgressBar animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }

            id = R.id.animation_view2;
            ProgressBar animationView2 = ViewBindings.findChildViewById(rootView, id);
            if (animationView2 == null) {
                break missingId;
            }

            id = R.id.imgIcon;
            ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.tvLoadingTxt;
            TextView tvLoadingTxt = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingTxt == null) {
                break missingId;
            }

            // The cast requires a RelativeLayout root; any other root throws ClassCastException
            // here.
            return new DialogLoadingBinding((RelativeLayout) rootView, animationView, animationView2,
                    imgIcon, tvLoadingTxt);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
