/*
 * Binds a row layout with a ConstraintLayout root that holds an image, a label and a value text.
 * The two inflate forms create the row without attaching it, add it to parent only on request, and
 * pass it to bind. bind requires all three children and fails with a NullPointerException naming
 * the first id it cannot find, checked in the order image, label, value.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

/**
 * A view binding for the {@code hera_card_detail_subitem.xml} layout that includes components for
 * displaying a label, a value, and an image to copy the value.
 * <p>
 * This binding class provides direct access to various UI components defined in the XML layout
 * and is generated automatically based on the layout file.
 */
public final class HeraCardDetailSubitemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imageViewCopy;

    @NonNull
    public final TextView label;

    @NonNull
    public final TextView value;

    private HeraCardDetailSubitemBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final ImageView imageViewCopy,
            @NonNull final TextView label,
            @NonNull final TextView value) {
        this.rootView = rootView;
        this.imageViewCopy = imageViewCopy;
        this.label = label;
        this.value = value;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeraCardDetailSubitemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeraCardDetailSubitemBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // Inflating with attach set to false lets parent supply layout parameters while leaving
        // the attach decision to the flag below.
        final View root = inflater.inflate(R.layout.hera_card_detail_subitem, parent, false);
        // Calling with true and a null parent throws a NullPointerException here, so true requires
        // a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeraCardDetailSubitemBinding bind(@NonNull final View rootView) {
        // Tracks the id being searched for, so the error after the nested checks names the view
        // that was absent.
        int id;
        id = R.id.imageViewCopy;
        final ImageView imageViewCopy
                = ViewBindings.findChildViewById(rootView, id);
        if (imageViewCopy != null) {
            id = R.id.label;
            final TextView label
                    = ViewBindings.findChildViewById(rootView, id);
            if (label != null) {
                id = R.id.value;
                final TextView value
                        = ViewBindings.findChildViewById(rootView, id);
                if (value != null) {
                    // The cast needs a ConstraintLayout root. Binding any other root class throws
                    // a ClassCastException after all three children were found.
                    return new HeraCardDetailSubitemBinding(
                            (ConstraintLayout) rootView,
                            imageViewCopy,
                            label,
                            value);
                }
            }
        }
        // getResourceName turns the absent id into its package:id/name form, so the message shows
        // the id's name, not its number.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
