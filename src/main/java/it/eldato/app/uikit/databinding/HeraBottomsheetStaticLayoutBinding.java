/*
 * Binds the views of a bottom-sheet layout with an action button, a handle image and a
 * LinearLayout container. inflate builds R.layout.hera_bottomsheet_static_layout and passes the
 * root to bind. bind finds three children by id, takes the root itself as main, and calls the
 * private constructor. If any of the three is absent, bind throws instead of returning a partial
 * binding.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HeraBottomsheetStaticLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonAction;

    @NonNull
    public final ImageView imageViewHandleBar;

    @NonNull
    public final LinearLayout linearLayoutContainer;

    /**
     * The same object as rootView, exposed publicly under this name. It is never found by lookup.
     */
    @NonNull
    public final ConstraintLayout main;

    private HeraBottomsheetStaticLayoutBinding(@NonNull ConstraintLayout rootView,
                                               @NonNull Button buttonAction, @NonNull ImageView imageViewHandleBar,
                                               @NonNull LinearLayout linearLayoutContainer, @NonNull ConstraintLayout main) {
        this.rootView = rootView;
        this.buttonAction = buttonAction;
        this.imageViewHandleBar = imageViewHandleBar;
        this.linearLayoutContainer = linearLayoutContainer;
        this.main = main;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeraBottomsheetStaticLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeraBottomsheetStaticLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout params here. Attaching happens below when asked, and a null
        // parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.hera_bottomsheet_static_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeraBottomsheetStaticLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups run in this order and stop at the first miss, whose id is the one reported.
        missingId: {
            id = R.id.buttonAction;
            Button buttonAction = ViewBindings.findChildViewById(rootView, id);
            if (buttonAction == null) {
                break missingId;
            }

            id = R.id.imageViewHandleBar;
            ImageView imageViewHandleBar = ViewBindings.findChildViewById(rootView, id);
            if (imageViewHandleBar == null) {
                break missingId;
            }

            id = R.id.linearLayoutContainer;
            LinearLayout linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutContainer == null) {
                break missingId;
            }

            // ViewBindings.findChildViewById searches only beneath rootView, so the root cannot be
            // found by id and is cast directly. A root that is not a ConstraintLayout throws
            // ClassCastException here.
            ConstraintLayout main = (ConstraintLayout) rootView;

            // rootView and main receive the same reference.
            return new HeraBottomsheetStaticLayoutBinding((ConstraintLayout) rootView, buttonAction,
                    imageViewHandleBar, linearLayoutContainer, main);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
