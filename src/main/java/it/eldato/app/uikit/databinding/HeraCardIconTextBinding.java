/*
 * Holds typed references to an icon ImageView and a title TextView. inflate places the layout's
 * views directly into the caller's parent and binds that parent, which then becomes the root. bind
 * finds both children or throws a NullPointerException naming the first absent id.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

/**
 * A view binding for the {@code hera_card_icon_text.xml} layout that includes components
 * for displaying an icon and a title.
 * <p>
 * This binding class provides direct access to various UI components defined in the XML layout
 * and is generated automatically based on the layout file.
 */
public final class HeraCardIconTextBinding implements ViewBinding {

    /**
     * The view bind received. After inflate it is the caller's parent, not a view created from the
     * layout.
     */
    private final View rootView;

    @NonNull
    public final ImageView imageViewIcon;

    @NonNull
    public final TextView textViewTitle;

    private HeraCardIconTextBinding(
            @NonNull final View rootView,
            @NonNull final ImageView imageViewIcon,
            @NonNull final TextView textViewTitle) {
        this.rootView = rootView;
        this.imageViewIcon = imageViewIcon;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Always attaches the views to parent and binds parent. A second call on the same parent adds
     * the icon and title again.
     */
    @NonNull
    public static HeraCardIconTextBinding inflate(
            @NonNull final LayoutInflater inflater,
            @NonNull final ViewGroup parent) {
        // A null parent is rejected with the message "parent", because @NonNull is not checked at
        // runtime.
        if (parent == null) {
            throw new java.lang.NullPointerException("parent");
        } else {
            // With a non-null root, the inflater attaches the views to parent. The binding is then
            // built from parent, not from the return value.
            inflater.inflate(R.layout.hera_card_icon_text, parent);
            return bind(parent);
        }
    }

    @NonNull
    public static HeraCardIconTextBinding bind(@NonNull final View rootView) {
        int id;
        id = R.id.imageViewIcon;
        final ImageView imageViewIcon
                = ViewBindings.findChildViewById(rootView, id);
        if (imageViewIcon != null) {
            id = R.id.textViewTitle;
            final TextView textViewTitle
                    = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle != null) {
                return new HeraCardIconTextBinding(
                        rootView,
                        imageViewIcon,
                        textViewTitle);
            }
        }
        // Example: if the title is absent, id is R.id.textViewTitle, and the message ends with a
        // name of the form package:id/textViewTitle.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
