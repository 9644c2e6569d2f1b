/*
 * Inflates R.layout.hera_button_double_icon into a caller's parent and binds five views found
 * beneath it: a container, a left image, two right-side images and a title. The parent becomes the
 * root. bind must find all five ids or it throws with the name of the first one missing, so a
 * returned instance has no null fields.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HeraButtonDoubleIconBinding implements ViewBinding {
    /**
     * Root as passed to bind. After inflate this is the caller's parent rather than a view from
     * the layout.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout cardContainer;

    @NonNull
    public final ImageView imageViewLeft;

    @NonNull
    public final ImageView imageViewRight;

    /**
     * Third ImageView field. It and imageViewRight share a type, so mixing them up in the
     * constructor call would still compile.
     */
    @NonNull
    public final ImageView imageViewRightSecondary;

    @NonNull
    public final TextView textViewTitle;

    private HeraButtonDoubleIconBinding(@NonNull View rootView,
                                        @NonNull ConstraintLayout cardContainer, @NonNull ImageView imageViewLeft,
                                        @NonNull ImageView imageViewRight,
                                        @NonNull ImageView imageViewRightSecondary, @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.cardContainer = cardContainer;
        this.imageViewLeft = imageViewLeft;
        this.imageViewRight = imageViewRight;
        this.imageViewRightSecondary = imageViewRightSecondary;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HeraButtonDoubleIconBinding inflate(@NonNull LayoutInflater inflater,
                                                      @NonNull ViewGroup parent) {
        // Rejects null explicitly, since the annotation alone does not stop a null at run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.hera_button_double_icon, parent);
        // bind searches parent's children, so a view already in parent with one of these ids may
        // be found in place of the inflated one.
        return bind(parent);
    }

    @NonNull
    public static HeraButtonDoubleIconBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Five lookups in fixed order. For example, if both right images are absent, only
        // imageViewRight is reported, because the search stops there.
        missingId: {
            id = R.id.cardContainer;
            ConstraintLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }

            id = R.id.imageViewLeft;
            ImageView imageViewLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageViewLeft == null) {
                break missingId;
            }

            id = R.id.imageViewRight;
            ImageView imageViewRight = ViewBindings.findChildViewById(rootView, id);
            if (imageViewRight == null) {
                break missingId;
            }

            id = R.id.imageViewRightSecondary;
            ImageView imageViewRightSecondary = ViewBindings.findChildViewById(rootView, id);
            if (imageViewRightSecondary == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which mirrors the lookup order.
            return new HeraButtonDoubleIconBinding(rootView, cardContainer, imageViewLeft, imageViewRight,
                    imageViewRightSecondary, textViewTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
