/*
 * Inflates R.layout.hera_button_badge_counter into a given parent and binds a left image, a badge
 * text and a main text found under it. The parent itself becomes the root returned by getRoot.
 * bind throws with the missing view's name if any of the three ids is not found below the root.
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

public final class HeraButtonBadgeCounterBinding implements ViewBinding {
    /**
     * The parent passed to inflate, or the view passed to bind. It is never cast, so any View
     * works.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView imageViewLeft;

    @NonNull
    public final TextView textViewBadge;

    @NonNull
    public final TextView textViewText;

    private HeraButtonBadgeCounterBinding(@NonNull View rootView,
                                          @NonNull ImageView imageViewLeft, @NonNull TextView textViewBadge,
                                          @NonNull TextView textViewText) {
        this.rootView = rootView;
        this.imageViewLeft = imageViewLeft;
        this.textViewBadge = textViewBadge;
        this.textViewText = textViewText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Always attaches to parent; there is no detached form.
     */
    @NonNull
    public static HeraButtonBadgeCounterBinding inflate(@NonNull LayoutInflater inflater,
                                                        @NonNull ViewGroup parent) {
        // Explicit check, since @NonNull is not enforced at run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Return value ignored: with a non-null root the inflater adds the layout to parent and
        // returns parent.
        inflater.inflate(R.layout.hera_button_badge_counter, parent);
        return bind(parent);
    }

    @NonNull
    public static HeraButtonBadgeCounterBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Lookups search the root's children in the order below. The first miss ends the block
        // with id set to that view.
        missingId: {
            id = R.id.imageViewLeft;
            ImageView imageViewLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageViewLeft == null) {
                break missingId;
            }

            id = R.id.textViewBadge;
            TextView textViewBadge = ViewBindings.findChildViewById(rootView, id);
            if (textViewBadge == null) {
                break missingId;
            }

            id = R.id.textViewText;
            TextView textViewText = ViewBindings.findChildViewById(rootView, id);
            if (textViewText == null) {
                break missingId;
            }

            // Reached only when all three views were found.
            return new HeraButtonBadgeCounterBinding(rootView, imageViewLeft, textViewBadge, textViewText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
