/*
 * Holds typed references to the ten child views of the image card layout: a button, a container, a
 * guideline, three images, a plain background view, a tag and two texts. As with the other
 * root-less bindings, inflate puts the layout's views directly under the caller's parent and binds
 * that parent. bind resolves the ten ids one after another and returns an instance only if none is
 * absent. Otherwise it throws a NullPointerException naming the first id not found.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.label.HeraTag;

/**
 * A view binding for the {@code hera_card_detail_image.xml} layout that includes
 * components for displaying images, titles, descriptions, tags, and action buttons.
 * <p>
 * This binding class provides direct access to various UI components defined in the XML layout
 * and is generated automatically based on the layout file.
 */
public final class HeraCardDetailImageBinding implements ViewBinding {

    /**
     * Whatever view was passed to bind. After inflate it is the caller's parent, which this class
     * does not own.
     */
    private final View rootView;

    @NonNull
    public final Button buttonAction;

    @NonNull
    public final ConstraintLayout cardContainer;

    /**
     * A Guideline is a ConstraintLayout helper view. Binding it only gives access to its
     * properties, such as its position.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView imageViewBackground;

    @NonNull
    public final ImageView imageViewLeft;

    @NonNull
    public final ImageView imageViewRight;

    /**
     * Typed as plain View, so any view class under this id passes the lookup and no cast can fail
     * for it.
     */
    @NonNull
    public final View leftDrawableCircleBackground;

    @NonNull
    public final HeraTag tagStatus;

    @NonNull
    public final TextView textViewDescription;

    @NonNull
    public final TextView textViewTitle;

    /**
     * Only bind calls this, after all ten lookups have succeeded.
     */
    private HeraCardDetailImageBinding(
            @NonNull final View rootView,
            @NonNull final Button buttonAction,
            @NonNull final ConstraintLayout cardContainer,
            @NonNull final Guideline guideline,
            @NonNull final ImageView imageViewBackground,
            @NonNull final ImageView imageViewLeft,
            @NonNull final ImageView imageViewRight,
            @NonNull final View leftDrawableCircleBackground,
            @NonNull final HeraTag tagStatus,
            @NonNull final TextView textViewDescription,
            @NonNull final TextView textViewTitle) {
        this.rootView = rootView;
        this.buttonAction = buttonAction;
        this.cardContainer = cardContainer;
        this.guideline = guideline;
        this.imageViewBackground = imageViewBackground;
        this.imageViewLeft = imageViewLeft;
        this.imageViewRight = imageViewRight;
        this.leftDrawableCircleBackground = leftDrawableCircleBackground;
        this.tagStatus = tagStatus;
        this.textViewDescription = textViewDescription;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static HeraCardDetailImageBinding inflate(
            @NonNull final LayoutInflater inflater,
            @NonNull final ViewGroup parent) {
        // Explicit check because the annotation does not stop a null at runtime. It fails with the
        // message "parent" before the inflater is touched.
        if (parent == null) {
            throw new java.lang.NullPointerException("parent");
        } else {
            // Two-argument inflate with a non-null root attaches the views to parent. Its return
            // value is not kept because the binding is built from parent.
            inflater.inflate(R.layout.hera_card_detail_image, parent);
            return bind(parent);
        }
    }

    @NonNull
    public static HeraCardDetailImageBinding bind(@NonNull final View rootView) {
        // Holds the id being looked up at each step. When the nested checks fall through, it is
        // the id that returned null.
        int id;
        id = R.id.buttonAction;
        // The result is cast to Button at this assignment. A view with this id but of another
        // class throws a ClassCastException, not the missing-view exception.
        final Button buttonAction
                = ViewBindings.findChildViewById(rootView, id);
        if (buttonAction != null) {
            id = R.id.cardContainer;
            final ConstraintLayout cardContainer
                    = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer != null) {
                id = R.id.guideline;
                final Guideline guideline
                        = ViewBindings.findChildViewById(rootView, id);
                if (guideline != null) {
                    id = R.id.imageViewBackground;
                    final ImageView imageViewBackground
                            = ViewBindings.findChildViewById(rootView, id);
                    if (imageViewBackground != null) {
                        id = R.id.imageViewLeft;
                        final ImageView imageViewLeft
                                = ViewBindings.findChildViewById(rootView, id);
                        if (imageViewLeft != null) {
                            id = R.id.imageViewRight;
                            final ImageView imageViewRight
                                    = ViewBindings.findChildViewById(rootView, id);
                            if (imageViewRight != null) {
                                id = R.id.leftDrawableCircleBackground;
                                // Typed as View, so this step fails only when the id is absent,
                                // never on class.
                                final View leftDrawableCircleBackground
                                        = ViewBindings.findChildViewById(rootView, id);
                                if (leftDrawableCircleBackground != null) {
                                    id = R.id.tagStatus;
                                    final HeraTag tagStatus
                                            = ViewBindings.findChildViewById(rootView, id);
                                    if (tagStatus != null) {
                                        id = R.id.textViewDescription;
                                        final TextView textViewDescription
                                                = ViewBindings.findChildViewById(rootView, id);
                                        if (textViewDescription != null) {
                                            id = R.id.textViewTitle;
                                            final TextView textViewTitle
                                                    = ViewBindings.findChildViewById(rootView, id);
                                            if (textViewTitle != null) {
                                                // Every field was checked non-null above, so the
                                                // @NonNull promises of the public fields hold.
                                                return new HeraCardDetailImageBinding(
                                                        rootView,
                                                        buttonAction,
                                                        cardContainer,
                                                        guideline,
                                                        imageViewBackground,
                                                        imageViewLeft,
                                                        imageViewRight,
                                                        leftDrawableCircleBackground,
                                                        tagStatus,
                                                        textViewDescription,
                                                        textViewTitle);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if only textViewTitle is absent, the nine earlier checks pass, id is
        // R.id.textViewTitle, and the message ends with a name of the form
        // package:id/textViewTitle.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
