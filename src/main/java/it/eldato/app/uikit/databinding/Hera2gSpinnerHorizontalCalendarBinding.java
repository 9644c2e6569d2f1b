/*
 * Binds two image buttons and a value text view that inflate adds directly to a caller's parent,
 * using that parent as the root. inflate refuses null, inflates the layout into the parent and
 * hands the parent to bind. bind looks for the left button, the right button and textViewValue in
 * order, then builds the holder or throws, naming the first id it could not find.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class Hera2gSpinnerHorizontalCalendarBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageButton imageButtonSwitchLeft;

    @NonNull
    public final ImageButton imageButtonSwitchRight;

    @NonNull
    public final TextView textViewValue;

    private Hera2gSpinnerHorizontalCalendarBinding(@NonNull View rootView,
            @NonNull ImageButton imageButtonSwitchLeft, @NonNull ImageButton imageButtonSwitchRight,
            @NonNull TextView textViewValue) {
        this.rootView = rootView;
        this.imageButtonSwitchLeft = imageButtonSwitchLeft;
        this.imageButtonSwitchRight = imageButtonSwitchRight;
        this.textViewValue = textViewValue;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static Hera2gSpinnerHorizontalCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Explicit because the annotation is not enforced; null is rejected before the inflater
        // runs.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The return value is dropped because the two-argument call already attached the views to
        // the parent that bind will search.
        inflater.inflate(R.layout.hera_2g_spinner_horizontal_calendar, parent);
        return bind(parent);
    }

    @NonNull
    public static Hera2gSpinnerHorizontalCalendarBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the resource id to report.
        int id;
        // If both buttons are present but textViewValue is not, the break leaves id at
        // R.id.textViewValue and the message below names that view.
        missingId: {
            id = R.id.imageButtonSwitchLeft;
            ImageButton imageButtonSwitchLeft = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonSwitchLeft == null) {
                break missingId;
            }

            id = R.id.imageButtonSwitchRight;
            ImageButton imageButtonSwitchRight = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonSwitchRight == null) {
                break missingId;
            }

            id = R.id.textViewValue;
            TextView textViewValue = ViewBindings.findChildViewById(rootView, id);
            if (textViewValue == null) {
                break missingId;
            }

            // Every constructor argument here has passed its null check, which the holder's
            // @NonNull fields rely on.
            return new Hera2gSpinnerHorizontalCalendarBinding(rootView, imageButtonSwitchLeft,
                    imageButtonSwitchRight, textViewValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
