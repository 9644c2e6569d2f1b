/*
 * Inflates the card layout R.layout.hera_business_continuity_card straight into a caller's parent
 * and binds three of its views. Because the layout goes into the parent, the parent becomes the
 * binding's root. bind searches the parent's children for the content container, the image and the
 * message text, and throws if any is missing.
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

public final class HeraBusinessContinuityCardBinding implements ViewBinding {
    /**
     * Typed as plain View because it is whatever view was passed to bind. After inflate it is the
     * parent itself.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ConstraintLayout content;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textViewMessage;

    private HeraBusinessContinuityCardBinding(@NonNull View rootView,
                                              @NonNull ConstraintLayout content, @NonNull ImageView imageView,
                                              @NonNull TextView textViewMessage) {
        this.rootView = rootView;
        this.content = content;
        this.imageView = imageView;
        this.textViewMessage = textViewMessage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * There is no attachToParent flag: the layout is always added to parent, so parent is
     * required.
     */
    @NonNull
    public static HeraBusinessContinuityCardBinding inflate(@NonNull LayoutInflater inflater,
                                                            @NonNull ViewGroup parent) {
        // Annotations are not enforced at run time, so a null parent is rejected here by name
        // rather than failing inside the inflater.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root, the inflater attaches the views and returns that root, so the
        // return value is not needed.
        inflater.inflate(R.layout.hera_business_continuity_card, parent);
        // bind works on parent directly. If parent already holds children with the same ids, the
        // lookups may find those instead.
        return bind(parent);
    }

    @NonNull
    public static HeraBusinessContinuityCardBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Stops at the first id not found, and that id is the one reported.
        missingId: {
            id = R.id.content;
            ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.textViewMessage;
            TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
            if (textViewMessage == null) {
                break missingId;
            }

            // rootView is passed as given, with no cast, so a root of any View type is accepted.
            return new HeraBusinessContinuityCardBinding(rootView, content, imageView, textViewMessage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
