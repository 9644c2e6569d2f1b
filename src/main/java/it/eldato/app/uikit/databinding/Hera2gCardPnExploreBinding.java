/*
 * Binds the views of a layout that inflate adds straight into a caller-supplied parent, so the
 * parent itself serves as the binding's root. inflate checks the parent, inflates the layout into
 * it and hands the parent to bind. bind looks up five required child views by id in a fixed order,
 * then either builds the immutable holder or throws, naming the first view it could not find.
 * Callers reach the views through the public final fields and the container through getRoot.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class Hera2gCardPnExploreBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout cardManagePN;

    @NonNull
    public final ImageView imageViewIcon;

    @NonNull
    public final ImageView imageViewIconArrow;

    @NonNull
    public final TextView textViewSubtitle;

    @NonNull
    public final TextView textViewTitle;

    private Hera2gCardPnExploreBinding(@NonNull View rootView, @NonNull LinearLayout cardManagePN,
            @NonNull ImageView imageViewIcon, @NonNull ImageView imageViewIconArrow,
            @NonNull TextView textViewSubtitle, @NonNull TextView textViewTitle) {
        this.rootView = rootView;
        this.cardManagePN = cardManagePN;
        this.imageViewIcon = imageViewIcon;
        this.imageViewIconArrow = imageViewIconArrow;
        this.textViewSubtitle = textViewSubtitle;
        this.textViewTitle = textViewTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static Hera2gCardPnExploreBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // The annotation is not enforced at run time, so this check fails fast with a plain
        // message before any inflation runs.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument overload attaches the inflated views to a non-null parent; its returned
        // view is ignored because bind searches the parent instead.
        inflater.inflate(R.layout.hera_2g_card_pn_explore, parent);
        return bind(parent);
    }

    @NonNull
    public static Hera2gCardPnExploreBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the resource id to report.
        int id;
        // Any break skips the return and falls through to the throw below. If card_manage_PN and
        // imageViewIcon are found but imageViewIconArrow is not, the message names
        // imageViewIconArrow, and textViewSubtitle and textViewTitle are never searched.
        missingId: {
            id = R.id.card_manage_PN;
            LinearLayout cardManagePN = ViewBindings.findChildViewById(rootView, id);
            if (cardManagePN == null) {
                break missingId;
            }

            id = R.id.imageViewIcon;
            ImageView imageViewIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageViewIcon == null) {
                break missingId;
            }

            id = R.id.imageViewIconArrow;
            ImageView imageViewIconArrow = ViewBindings.findChildViewById(rootView, id);
            if (imageViewIconArrow == null) {
                break missingId;
            }

            id = R.id.textViewSubtitle;
            TextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewSubtitle == null) {
                break missingId;
            }

            id = R.id.textViewTitle;
            TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textViewTitle == null) {
                break missingId;
            }

            return new Hera2gCardPnExploreBinding(rootView, cardManagePN, imageViewIcon,
                    imageViewIconArrow, textViewSubtitle, textViewTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
