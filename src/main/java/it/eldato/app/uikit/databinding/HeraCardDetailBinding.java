/*
 * Holds typed references to the fourteen child views of the card-detail layout, so callers can set
 * texts, images, tags and buttons without looking up ids themselves. An instance comes from
 * inflate, which adds the layout's views straight into a given parent and binds that parent, or
 * from bind when the view tree already exists. bind looks up each required id in a fixed order and
 * builds the instance only when all fourteen are found. The first id that is not found stops the
 * search with a NullPointerException naming it. Every reference is final and is set once in the
 * private constructor.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.label.HeraTag;

/**
 * A view binding for the {@code hera_card_detail.xml} layout that includes additional UI
 * components for displaying title, description, tag status, image, action buttons, and additional
 * sub-items.
 * <p>
 * This binding class provides direct access to various UI components defined in the XML layout
 * and is generated automatically based on the layout file.
 */
public final class HeraCardDetailBinding implements ViewBinding {

    /**
     * The view passed to bind. For instances made by inflate this is the caller's parent, not a
     * view created from the layout.
     */
    private final View rootView;

    @NonNull
    public final MaterialButton buttonActionPrimary;

    @NonNull
    public final LinearLayout buttonContainer;

    @NonNull
    public final MaterialButton buttonLink;

    @NonNull
    public final TextView description;

    @NonNull
    public final ConstraintLayout headerContainer;

    @NonNull
    public final ImageView image;

    @NonNull
    public final ImageView imageViewFooter;

    @NonNull
    public final ImageView imageViewTopRight;

    @NonNull
    public final LinearLayout subItemsContainer;

    /**
     * HeraTag is a view type of this kit, so the view found under R.id.tagStatus must be of that
     * class or a subclass.
     */
    @NonNull
    public final HeraTag tagStatus;

    @NonNull
    public final TextView textViewFooter;

    @NonNull
    public final TextView textViewHeaderKey;

    @NonNull
    public final TextView textViewHeaderValue;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind, which reaches this constructor only after every
     * lookup has returned a non-null view.
     */
    private HeraCardDetailBinding(
            @NonNull final View rootView,
            @NonNull final MaterialButton buttonActionPrimary,
            @NonNull final LinearLayout buttonContainer,
            @NonNull final MaterialButton buttonLink,
            @NonNull final TextView description,
            @NonNull final ConstraintLayout headerContainer,
            @NonNull final ImageView image,
            @NonNull final ImageView imageViewFooter,
            @NonNull final ImageView imageViewTopRight,
            @NonNull final LinearLayout subItemsContainer,
            @NonNull final HeraTag tagStatus,
            @NonNull final TextView textViewFooter,
            @NonNull final TextView textViewHeaderKey,
            @NonNull final TextView textViewHeaderValue,
            @NonNull final TextView title) {
        this.rootView = rootView;
        this.buttonActionPrimary = buttonActionPrimary;
        this.buttonContainer = buttonContainer;
        this.buttonLink = buttonLink;
        this.description = description;
        this.headerContainer = headerContainer;
        this.image = image;
        this.imageViewFooter = imageViewFooter;
        this.imageViewTopRight = imageViewTopRight;
        this.subItemsContainer = subItemsContainer;
        this.tagStatus = tagStatus;
        this.textViewFooter = textViewFooter;
        this.textViewHeaderKey = textViewHeaderKey;
        this.textViewHeaderValue = textViewHeaderValue;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Attaches the layout's views to parent at once and returns a binding rooted at parent. There
     * is no way to inflate without attaching. Calling it twice on the same parent adds the views a
     * second time.
     */
    @NonNull
    public static HeraCardDetailBinding inflate(
            @NonNull final LayoutInflater inflater,
            @NonNull final ViewGroup parent) {
        // @NonNull is not enforced at runtime, so a null parent is rejected here with a
        // NullPointerException whose message is "parent", before anything is inflated.
        if (parent == null) {
            throw new java.lang.NullPointerException("parent");
        } else {
            // With a non-null root and no attach flag, LayoutInflater attaches the inflated views
            // to parent. Its return value is ignored because the binding is built from parent.
            inflater.inflate(R.layout.hera_card_detail, parent);
            // Binding parent rather than a new root means every lookup searches all of parent's
            // descendants, including views that were already there before this call.
            return bind(parent);
        }
    }

    /**
     * Finds each required view below rootView and never creates or changes a view. Lookups stop at
     * the first miss, so only one absent id is reported even when several are absent.
     */
    @NonNull
    public static HeraCardDetailBinding bind(@NonNull final View rootView) {
        // Always holds the id of the lookup in progress, so after a null result it still names the
        // view that failed, and the code after the nested checks can report it.
        int id;
        id = R.id.buttonActionPrimary;
        // findChildViewById searches the views below rootView, not rootView itself. The result is
        // cast to the declared type, so a view with this id but an unrelated class fails with a
        // ClassCastException, not the missing-view exception.
        final MaterialButton buttonActionPrimary
                = ViewBindings.findChildViewById(rootView, id);
        if (buttonActionPrimary != null) {
            id = R.id.buttonContainer;
            final LinearLayout buttonContainer
                    = ViewBindings.findChildViewById(rootView, id);
            if (buttonContainer != null) {
                id = R.id.buttonLink;
                final MaterialButton buttonLink
                        = ViewBindings.findChildViewById(rootView, id);
                if (buttonLink != null) {
                    id = R.id.description;
                    final TextView description
                            = ViewBindings.findChildViewById(rootView, id);
                    if (description != null) {
                        id = R.id.headerContainer;
                        final ConstraintLayout headerContainer
                                = ViewBindings.findChildViewById(rootView, id);
                        if (headerContainer != null) {
                            id = R.id.image;
                            final ImageView image
                                    = ViewBindings.findChildViewById(rootView, id);
                            if (image != null) {
                                id = R.id.imageViewFooter;
                                final ImageView imageViewFooter
                                        = ViewBindings.findChildViewById(rootView, id);
                                if (imageViewFooter != null) {
                                    id = R.id.imageViewTopRight;
                                    final ImageView imageViewTopRight
                                            = ViewBindings.findChildViewById(rootView, id);
                                    if (imageViewTopRight != null) {
                                        id = R.id.subItemsContainer;
                                        final LinearLayout subItemsContainer
                                                = ViewBindings.findChildViewById(rootView, id);
                                        if (subItemsContainer != null) {
                                            id = R.id.tagStatus;
                                            // If the view under this id is not a HeraTag, the
                                            // assignment throws a ClassCastException even though
                                            // the id exists.
                                            final HeraTag tagStatus
                                                    = ViewBindings.findChildViewById(rootView, id);
                                            if (tagStatus != null) {
                                                id = R.id.textViewFooter;
                                                final TextView textViewFooter
                                                        = ViewBindings.findChildViewById(rootView, id);
                                                if (textViewFooter != null) {
                                                    id = R.id.textViewHeaderKey;
                                                    final TextView textViewHeaderKey
                                                            = ViewBindings.findChildViewById(rootView, id);
                                                    if (textViewHeaderKey != null) {
                                                        id = R.id.textViewHeaderValue;
                                                        final TextView textViewHeaderValue
                                                                = ViewBindings.findChildViewById(rootView, id);
                                                        if (textViewHeaderValue != null) {
                                                            id = R.id.title;
                                                            final TextView title
                                                                    = ViewBindings.findChildViewById(rootView, id);
                                                            if (title != null) {
                                                                // Reached only when all fourteen checks above
                                                                // passed. This is what makes every public field
                                                                // non-null for the life of the instance.
                                                                return new HeraCardDetailBinding(
                                                                        rootView,
                                                                        buttonActionPrimary,
                                                                        buttonContainer,
                                                                        buttonLink,
                                                                        description,
                                                                        headerContainer,
                                                                        image,
                                                                        imageViewFooter,
                                                                        imageViewTopRight,
                                                                        subItemsContainer,
                                                                        tagStatus,
                                                                        textViewFooter,
                                                                        textViewHeaderKey,
                                                                        textViewHeaderValue,
                                                                        title);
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
                    }
                }
            }
        }
        // Example: if no view has R.id.description, the search stops there and id still equals
        // R.id.description. getResourceName then turns it into a name of the form
        // package:id/description for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means a caller never receives a partly bound instance with null fields.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
