/*
 * Collects fifteen required views of a layout that inflate adds directly into a given parent, with
 * that parent kept as the root. inflate validates the parent, inflates into it and passes it to
 * bind. bind resolves the views one at a time in alphabetical id order, from cardContainer to
 * title, and builds the holder only if all of them are present. One absent view aborts the whole
 * binding with a NullPointerException naming it, so a layout edit that drops or renames any of
 * these ids breaks every caller of bind.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class Hera2gHourSelectorBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout cardContainer;

    @NonNull
    public final TextView description;

    @NonNull
    public final LinearLayout expandedCalendar;

    @NonNull
    public final TextView hourErrorMessage;

    @NonNull
    public final FrameLayout hourSelector;

    @NonNull
    public final ImageView infoIcon;

    @NonNull
    public final TextView infoText;

    @NonNull
    public final FrameLayout infoTextBox;

    @NonNull
    public final ImageView mainIcon;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final TextView selectorText;

    @NonNull
    public final TextView selectorTextHeader;

    /**
     * Declared as a plain View, so any view class with this id is accepted.
     */
    @NonNull
    public final View spacing;

    @NonNull
    public final TextView title;

    /**
     * Private, so instances come only from bind, which has already ruled out nulls. The argument
     * order must match the call in bind, because several parameters share a type and a swap would
     * still compile.
     */
    private Hera2gHourSelectorBinding(@NonNull View rootView, @NonNull LinearLayout cardContainer,
            @NonNull TextView description, @NonNull LinearLayout expandedCalendar,
            @NonNull TextView hourErrorMessage, @NonNull FrameLayout hourSelector,
            @NonNull ImageView infoIcon, @NonNull TextView infoText,
            @NonNull FrameLayout infoTextBox, @NonNull ImageView mainIcon,
            @NonNull ImageView rightImage, @NonNull Button saveButton,
            @NonNull TextView selectorText, @NonNull TextView selectorTextHeader,
            @NonNull View spacing, @NonNull TextView title) {
        this.rootView = rootView;
        this.cardContainer = cardContainer;
        this.description = description;
        this.expandedCalendar = expandedCalendar;
        this.hourErrorMessage = hourErrorMessage;
        this.hourSelector = hourSelector;
        this.infoIcon = infoIcon;
        this.infoText = infoText;
        this.infoTextBox = infoTextBox;
        this.mainIcon = mainIcon;
        this.rightImage = rightImage;
        this.saveButton = saveButton;
        this.selectorText = selectorText;
        this.selectorTextHeader = selectorTextHeader;
        this.spacing = spacing;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static Hera2gHourSelectorBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not checked at run time; this rejects null before inflating.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // With a non-null root this overload attaches the new views to the parent, which is why
        // bind is given the parent and not the return value.
        inflater.inflate(R.layout.hera_2g_hour_selector, parent);
        return bind(parent);
    }

    @NonNull
    public static Hera2gHourSelectorBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the resource id to report.
        int id;
        // A break carries control past the return to the throw. If the first eleven lookups
        // succeed and selectorText is absent, the message names selectorText, and
        // selectorTextHeader, spacing and title are never looked up.
        missingId: {
            id = R.id.cardContainer;
            LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
            if (cardContainer == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.expandedCalendar;
            LinearLayout expandedCalendar = ViewBindings.findChildViewById(rootView, id);
            if (expandedCalendar == null) {
                break missingId;
            }

            id = R.id.hourErrorMessage;
            TextView hourErrorMessage = ViewBindings.findChildViewById(rootView, id);
            if (hourErrorMessage == null) {
                break missingId;
            }

            id = R.id.hourSelector;
            FrameLayout hourSelector = ViewBindings.findChildViewById(rootView, id);
            if (hourSelector == null) {
                break missingId;
            }

            id = R.id.infoIcon;
            ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
            if (infoIcon == null) {
                break missingId;
            }

            id = R.id.infoText;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
                break missingId;
            }

            id = R.id.infoTextBox;
            FrameLayout infoTextBox = ViewBindings.findChildViewById(rootView, id);
            if (infoTextBox == null) {
                break missingId;
            }

            id = R.id.mainIcon;
            ImageView mainIcon = ViewBindings.findChildViewById(rootView, id);
            if (mainIcon == null) {
                break missingId;
            }

            id = R.id.rightImage;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = R.id.saveButton;
            // The result is assigned to Button, so a view with this id of an unrelated class fails
            // with ClassCastException rather than the missing-view message.
            Button saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.selectorText;
            TextView selectorText = ViewBindings.findChildViewById(rootView, id);
            if (selectorText == null) {
                break missingId;
            }

            id = R.id.selectorTextHeader;
            TextView selectorTextHeader = ViewBindings.findChildViewById(rootView, id);
            if (selectorTextHeader == null) {
                break missingId;
            }

            id = R.id.spacing;
            View spacing = ViewBindings.findChildViewById(rootView, id);
            if (spacing == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // Reached only when all fifteen lookups returned non-null.
            return new Hera2gHourSelectorBinding(rootView, cardContainer, description,
                    expandedCalendar, hourErrorMessage, hourSelector, infoIcon, infoText,
                    infoTextBox, mainIcon, rightImage, saveButton, selectorText, selectorTextHeader,
                    spacing, title);
        }
        // Resolves the id left by the failed step into its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
