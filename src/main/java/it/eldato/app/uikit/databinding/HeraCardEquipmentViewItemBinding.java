/*
 * Binds a two-text row whose root must be a ConstraintLayout holding a label and a value. inflate
 * creates the row unattached, adds it to a parent only when asked, and returns bind's result. bind
 * finds both TextViews or throws a NullPointerException that names the first absent one.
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

/**
 * A view binding for the {@code hera_card_equipment_view_item.xml} layout that includes
 * components for displaying a label and a value.
 * <p>
 * This binding class provides direct access to various UI components defined in the XML layout
 * and is generated automatically based on the layout file.
 */
public final class HeraCardEquipmentViewItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    @NonNull
    public final TextView textViewLabel;

    @NonNull
    public final TextView textViewValue;

    private HeraCardEquipmentViewItemBinding(
            @NonNull final ConstraintLayout rootView,
            @NonNull final TextView textViewLabel,
            @NonNull final TextView textViewValue) {
        this.rootView = rootView;
        this.textViewLabel = textViewLabel;
        this.textViewValue = textViewValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeraCardEquipmentViewItemBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeraCardEquipmentViewItemBinding inflate(
            @NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent,
            final boolean attachToParent) {
        // parent may be null here. When given, it only shapes the layout parameters, because the
        // inflater is told not to attach.
        final View root = inflater.inflate(R.layout.hera_card_equipment_view_item, parent, false);
        // true with a null parent fails at addView with a NullPointerException, so attaching needs
        // a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeraCardEquipmentViewItemBinding bind(@NonNull final View rootView) {
        // textViewLabel is looked up first. If both texts are absent, the message names
        // textViewLabel.
        int id;
        id = R.id.textViewLabel;
        final TextView textViewLabel
                = ViewBindings.findChildViewById(rootView, id);
        if (textViewLabel != null) {
            id = R.id.textViewValue;
            final TextView textViewValue
                    = ViewBindings.findChildViewById(rootView, id);
            if (textViewValue != null) {
                // Reached only with both texts found. The cast still throws a ClassCastException
                // if the root is not a ConstraintLayout.
                return new HeraCardEquipmentViewItemBinding(
                        (ConstraintLayout) rootView,
                        textViewLabel,
                        textViewValue);
            }
        }
        // Example: with textViewValue absent, id is R.id.textViewValue here, and the message ends
        // with a name of the form package:id/textViewValue.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
