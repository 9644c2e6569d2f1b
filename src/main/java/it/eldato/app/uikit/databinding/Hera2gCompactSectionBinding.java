/*
 * Exposes five views of a layout that inflate places directly inside a caller's parent, keeping
 * that parent as the root. inflate validates the parent, inflates into it and passes it to bind.
 * bind finds bodyText, leftImage, mainTitle, rightImage and spacing by id in that order. The first
 * one absent stops the search and becomes a NullPointerException that names it.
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

public final class Hera2gCompactSectionBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final TextView bodyText;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final TextView mainTitle;

    @NonNull
    public final ImageView rightImage;

    /**
     * Declared as a plain View, so a view of any class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View spacing;

    private Hera2gCompactSectionBinding(@NonNull View rootView, @NonNull TextView bodyText,
            @NonNull ImageView leftImage, @NonNull TextView mainTitle, @NonNull ImageView rightImage,
            @NonNull View spacing) {
        this.rootView = rootView;
        this.bodyText = bodyText;
        this.leftImage = leftImage;
        this.mainTitle = mainTitle;
        this.rightImage = rightImage;
        this.spacing = spacing;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static Hera2gCompactSectionBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The @NonNull annotation is only a hint, so passing null fails here rather than later
        // inside bind.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.hera_2g_compact_section, parent);
        // bind receives the parent, so every lookup runs against the parent's children, including
        // views the parent already held before this inflation.
        return bind(parent);
    }

    @NonNull
    public static Hera2gCompactSectionBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the resource id to report.
        int id;
        // A miss jumps straight to the throw with the failing id still set. A layout lacking
        // rightImage reports rightImage even though bodyText, leftImage and mainTitle were already
        // found, and spacing is never looked up.
        missingId: {
            id = R.id.bodyText;
            TextView bodyText = ViewBindings.findChildViewById(rootView, id);
            if (bodyText == null) {
                break missingId;
            }

            id = R.id.leftImage;
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = R.id.mainTitle;
            TextView mainTitle = ViewBindings.findChildViewById(rootView, id);
            if (mainTitle == null) {
                break missingId;
            }

            id = R.id.rightImage;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.spacing;
            View spacing = ViewBindings.findChildViewById(rootView, id);
            if (spacing == null) {
                break missingId;
            }

            return new Hera2gCompactSectionBinding(rootView, bodyText, leftImage, mainTitle,
                    rightImage, spacing);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
