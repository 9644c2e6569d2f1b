/*
 * Binds a layout rooted at a ConstraintLayout holding a title, a body, a close button, a
 * separator, three action buttons and an image named imageActionLink. Either inflate overload
 * creates the tree without letting the inflater attach it, optionally adds it to the parent, and
 * passes the new root to bind. bind looks up eight children by id and takes the root itself as
 * main. It returns a holder in which rootView and main are the same object; any missing child ends
 * in a NullPointerException naming it.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

/**
 * A view binding class for the layout file "hera_advice_alert_overlay.xml".
 */
public final class HeraAdviceAlertOverlayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonActionLink;

    @NonNull
    public final Button buttonActionPrimary;

    @NonNull
    public final Button buttonActionSecondary;

    @NonNull
    public final ImageView imageActionLink;

    @NonNull
    public final ImageButton imageViewClose;

    /**
     * Declared as a plain View, so a view of any class with this id satisfies the lookup.
     */
    @NonNull
    public final View linearLayoutSeparator;

    /**
     * Not found by a lookup: bind fills it with the root view itself, so it never refers to a
     * child.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final TextView textViewBody;

    @NonNull
    public final TextView textViewTitle;

    private HeraAdviceAlertOverlayBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button buttonActionLink, @NonNull Button buttonActionPrimary,
            @NonNull Button buttonActionSecondary, @NonNull ImageView imageActionLink,
            @NonNull ImageButton imageViewClose, @NonNull View linearLayoutSeparator,
            @NonNull ConstraintLayout main, @NonNull TextView textViewBody,
            @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.buttonActionLink = buttonActionLink;
        this.buttonActionPrimary = buttonActionPrimary;
        this.buttonActionSecondary = buttonActionSecondary;
        this.imageActionLink = imageActionLink;
        this.imageViewClose = imageViewClose;
        this.linearLayoutSeparator = linearLayoutSeparator;
        this.main = main;
        this.textViewBody = textViewBody;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeraAdviceAlertOverlayBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree; the caller must add getRoot to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeraAdviceAlertOverlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false lets the parent supply layout parameters only; any attachment is done by
        // the explicit addView below.
        View root = inflater.inflate(R.layout.hera_advice_alert_overlay, parent, false);
        // attachToParent true with a null parent throws a NullPointerException from addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeraAdviceAlertOverlayBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the resource id to report.
        int id;
        // A break skips the return and lands on the throw. If the three buttons are found but
        // imageActionLink is not, the message names imageActionLink and the close button,
        // separator, body and title are never searched.
        missingId: {
            id = R.id.buttonActionLink;
            Button buttonActionLink = ViewBindings.findChildViewById(rootView, id);
            if (buttonActionLink == null) {
                break missingId;
            }

            id = R.id.buttonActionPrimary;
            Button buttonActionPrimary = ViewBindings.findChildViewById(rootView, id);
            if (buttonActionPrimary == null) {
                break missingId;
            }

            id = R.id.buttonActionSecondary;
            Button buttonActionSecondary = ViewBindings.findChildViewById(rootView, id);
            if (buttonActionSecondary == null) {
                break missingId;
            }

            id = R.id.imageActionLink;
            ImageView imageActionLink = ViewBindings.findChildViewById(rootView, id);
            if (imageActionLink == null) {
                break missingId;
            }

            id = R.id.imageViewClose;
            ImageButton imageViewClose = ViewBindings.findChildViewById(rootView, id);
            if (imageViewClose == null) {
                break missingId;
            }

            id = R.id.linearLayoutSeparator;
            View linearLayoutSeparator = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutSeparator == null) {
                break missingId;
            }

            // This root cast sits between the separator and body lookups. A root that is not a
            // ConstraintLayout throws ClassCastException here, even when textViewBody or
            // textViewTitle is also missing.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.textViewBody;
            TextView textViewBody = ViewBindings.findChildViewById(rootView, id);
            if (textViewBody == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            // rootView and main receive the same reference, once through this cast and once
            // through the earlier one.
            return new HeraAdviceAlertOverlayBinding((ConstraintLayout) rootView, buttonActionLink,
                    buttonActionPrimary, buttonActionSecondary, imageActionLink, imageViewClose,
                    linearLayoutSeparator, main, textViewBody, textViewTitle);
        }
        // Converts the failing id into its package:type/name string so the exception identifies
        // which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
