/*
 * Binds the views of a bottom-sheet layout with a title, message, footer, top image, text input
 * and two action buttons. inflate builds R.layout.hera_bottomsheet_text_input and passes its root
 * to bind. bind looks up nine child views by id in a fixed order, takes the root itself as main,
 * and hands everything to the private constructor. The first id not found ends the search and bind
 * throws with that id's name, so a returned binding has every field set. Fields are final, and the
 * class holds no other state.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.textinput.HeraTextInput;

public final class HeraBottomsheetTextInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonActionFirst;

    @NonNull
    public final Button buttonActionSecond;

    @NonNull
    public final ImageView imageViewHandleBar;

    @NonNull
    public final ImageView imageViewTop;

    @NonNull
    public final LinearLayout linearLayoutContainer;

    /**
     * Refers to the same view as rootView, published under this name.
     */
    @NonNull
    public final ConstraintLayout main;

    /**
     * Typed as the uikit HeraTextInput component. A view of another class at this id fails with
     * ClassCastException during bind.
     */
    @NonNull
    public final HeraTextInput textArea;

    @NonNull
    public final TextView textViewFooter;

    @NonNull
    public final TextView textViewMessage;

    @NonNull
    public final TextView textViewTitle;

    /**
     * Called only from bind, after all nine lookups succeed. Arguments must match the parameter
     * order: the two Buttons, and likewise the two ImageViews, share a type, so swapping them
     * would still compile.
     */
    private HeraBottomsheetTextInputBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull Button buttonActionFirst, @NonNull Button buttonActionSecond,
                                            @NonNull ImageView imageViewHandleBar, @NonNull ImageView imageViewTop,
                                            @NonNull LinearLayout linearLayoutContainer, @NonNull ConstraintLayout main,
                                            @NonNull HeraTextInput textArea, @NonNull TextView textViewFooter,
                                            @NonNull TextView textViewMessage, @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.buttonActionFirst = buttonActionFirst;
        this.buttonActionSecond = buttonActionSecond;
        this.imageViewHandleBar = imageViewHandleBar;
        this.imageViewTop = imageViewTop;
        this.linearLayoutContainer = linearLayoutContainer;
        this.main = main;
        this.textArea = textArea;
        this.textViewFooter = textViewFooter;
        this.textViewMessage = textViewMessage;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HeraBottomsheetTextInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeraBottomsheetTextInputBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater never adds the view itself. The branch below adds
        // it when asked, and throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.hera_bottomsheet_text_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeraBottomsheetTextInputBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each step sets id before its lookup, so after a break id names the failed view. For
        // example, if textArea is absent, the footer, message and title lookups never run and the
        // message reports textArea.
        missingId: {
            id = R.id.buttonActionFirst;
            Button buttonActionFirst = ViewBindings.findChildViewById(rootView, id);
            if (buttonActionFirst == null) {
                break missingId;
            }

            id = R.id.buttonActionSecond;
            Button buttonActionSecond = ViewBindings.findChildViewById(rootView, id);
            if (buttonActionSecond == null) {
                break missingId;
            }

            id = R.id.imageViewHandleBar;
            ImageView imageViewHandleBar = ViewBindings.findChildViewById(rootView, id);
            if (imageViewHandleBar == null) {
                break missingId;
            }

            id = R.id.imageViewTop;
            ImageView imageViewTop = ViewBindings.findChildViewById(rootView, id);
            if (imageViewTop == null) {
                break missingId;
            }

            id = R.id.linearLayoutContainer;
            LinearLayout linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutContainer == null) {
                break missingId;
            }

            // Taken by cast, not lookup, because ViewBindings.findChildViewById only searches
            // beneath the root. A root that is not a ConstraintLayout throws ClassCastException
            // here, before the textArea lookup.
            ConstraintLayout main = (ConstraintLayout) rootView;

            id = R.id.textArea;
            HeraTextInput textArea = ViewBindings.findChildViewById(rootView, id);
            if (textArea == null) {
                break missingId;
            }

            id = R.id.textViewFooter;
            TextView textViewFooter = ViewBindings.findChildViewById(rootView, id);
            if (textViewFooter == null) {
                break missingId;
            }

            id = R.id.textViewMessage;
            TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
            if (textViewMessage == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            return new HeraBottomsheetTextInputBinding((ConstraintLayout) rootView, buttonActionFirst,
                    buttonActionSecond, imageViewHandleBar, imageViewTop, linearLayoutContainer, main, textArea,
                    textViewFooter, textViewMessage, textViewTitle);
        }
        // Reached only through a break. getResourceName turns the stored id into its full resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
