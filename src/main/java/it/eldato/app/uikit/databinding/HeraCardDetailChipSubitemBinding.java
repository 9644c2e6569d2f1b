/*
 * Binds a row layout whose root must be a ConstraintLayout holding a label TextView and a HeraTag
 * value. inflate always creates the row detached, adds it to the parent only when asked, and then
 * passes it to bind. bind finds both children or throws a NullPointerException naming the first
 * absent id.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.label.HeraTag;

/**
 * A view binding for the {@code hera_card_detail_chip_subitem.xml} layout that includes
 * components for displaying labeled tags.
 * <p>
 * This binding class provides direct access to various UI components defined in the XML layout
 * and is generated automatically based on the layout file.
 */
public final class HeraCardDetailChipSubitemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final HeraTag tagValue;

    private HeraCardDetailChipSubitemBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final TextView label,
            @NonNull final HeraTag tagValue) {
        this.rootView = rootView;
        this.label = label;
        this.tagValue = tagValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeraCardDetailChipSubitemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeraCardDetailChipSubitemBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // false is always passed to the inflater, so parent is used only to build layout
        // parameters for the row. Attaching, when requested, is done by the addView call below.
        final View root = inflater.inflate(R.layout.hera_card_detail_chip_subitem, parent, false);
        // attachToParent set to true with a null parent throws a NullPointerException at addView,
        // so the flag needs a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeraCardDetailChipSubitemBinding bind(@NonNull final View rootView) {
        int id;
        id = R.id.label;
        final TextView label
                = ViewBindings.findChildViewById(rootView, id);
        // label is checked before tagValue, so when both are absent the message names label.
        if (label != null) {
            id = R.id.tagValue;
            final HeraTag tagValue
                    = ViewBindings.findChildViewById(rootView, id);
            if (tagValue != null) {
                // The cast needs rootView to be a ConstraintLayout. Any other root class throws a
                // ClassCastException even when both children are present.
                return new HeraCardDetailChipSubitemBinding(
                        (ConstraintLayout) rootView,
                        label,
                        tagValue);
            }
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
