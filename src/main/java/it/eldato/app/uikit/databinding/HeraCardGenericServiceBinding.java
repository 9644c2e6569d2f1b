/*
 * Binds the service card layout: a ConstraintLayout root with a button, a Material
 * ShapeableImageView, a title icon, a LinearLayout container and two texts. inflate builds the
 * card unattached, adds it to parent only on request, and passes the new root to bind. bind
 * resolves the six children in a fixed order and returns an instance only when all six exist.
 * Otherwise it throws a NullPointerException naming the first absent id.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import it.eldato.app.uikit.R;

/**
 * A view binding for the {@code hera_card_generic_service.xml} layout that includes components
 * for displaying services with titles, subtitles, images, and action buttons.
 * <p>
 * This binding class provides direct access to various UI components defined in the XML layout
 * and is generated automatically based on the layout file.
 */
public final class HeraCardGenericServiceBinding implements ViewBinding {

    /**
     * Declared as ConstraintLayout, so getRoot can return that type and callers need no cast.
     */
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonAction;

    /**
     * Must be a ShapeableImageView or subclass. A plain ImageView under this id makes bind throw a
     * ClassCastException.
     */
    @NonNull
    public final ShapeableImageView imageViewImage;

    @NonNull
    public final ImageView imageViewTitle;

    /**
     * Found like the other children. bind neither adds nor removes its children.
     */
    @NonNull
    public final LinearLayout layoutContainer;

    @NonNull
    public final TextView textViewSubtitle;

    @NonNull
    public final TextView textViewTitle;

    /**
     * Private, so every instance has passed bind's six non-null checks.
     */
    private HeraCardGenericServiceBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final Button buttonAction,
            @NonNull final ShapeableImageView imageViewImage,
            @NonNull final ImageView imageViewTitle,
            @NonNull final LinearLayout layoutContainer,
            @NonNull final TextView textViewSubtitle,
            @NonNull final TextView textViewTitle) {
        this.rootView = rootView;
        this.buttonAction = buttonAction;
        this.imageViewImage = imageViewImage;
        this.imageViewTitle = imageViewTitle;
        this.layoutContainer = layoutContainer;
        this.textViewSubtitle = textViewSubtitle;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeraCardGenericServiceBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeraCardGenericServiceBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // attach is always false for the inflater. parent, when present, only supplies layout
        // parameters, and attaching is left to the flag below.
        final View root = inflater.inflate(R.layout.hera_card_generic_service, parent, false);
        // Passing true requires a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeraCardGenericServiceBinding bind(@NonNull final View rootView) {
        // Keeps the id of the current lookup, so the error after the nested checks names the view
        // that was not found.
        int id;
        id = R.id.buttonAction;
        // Cast to Button at assignment. A view of an unrelated class under this id throws a
        // ClassCastException, not the missing-view exception.
        final Button buttonAction
                = ViewBindings.findChildViewById(rootView, id);
        if (buttonAction != null) {
            id = R.id.imageViewImage;
            final ShapeableImageView imageViewImage
                    = ViewBindings.findChildViewById(rootView, id);
            if (imageViewImage != null) {
                id = R.id.imageViewTitle;
                final ImageView imageViewTitle
                        = ViewBindings.findChildViewById(rootView, id);
                if (imageViewTitle != null) {
                    id = R.id.layoutContainer;
                    final LinearLayout layoutContainer
                            = ViewBindings.findChildViewById(rootView, id);
                    if (layoutContainer != null) {
                        id = R.id.textViewSubtitle;
                        final TextView textViewSubtitle
                                = ViewBindings.findChildViewById(rootView, id);
                        if (textViewSubtitle != null) {
                            id = R.id.textViewTitle;
                            final TextView textViewTitle
                                    = ViewBindings.findChildViewById(rootView, id);
                            if (textViewTitle != null) {
                                // Also throws a ClassCastException if rootView is not a
                                // ConstraintLayout, even after all six children were found.
                                return new HeraCardGenericServiceBinding(
                                        (ConstraintLayout) rootView,
                                        buttonAction,
                                        imageViewImage,
                                        imageViewTitle,
                                        layoutContainer,
                                        textViewSubtitle,
                                        textViewTitle);
                            }
                        }
                    }
                }
            }
        }
        // Example: if buttonAction is absent, no later lookup runs, id stays R.id.buttonAction,
        // and the message names it in package:id/buttonAction form.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
