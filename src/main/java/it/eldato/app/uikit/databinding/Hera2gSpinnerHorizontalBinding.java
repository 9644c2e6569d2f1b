/*
 * Binds two image buttons and a text view that inflate places straight into a caller's parent,
 * which then stands as the binding's root. inflate rejects a null parent and inflates the layout
 * into it. bind then searches the parent for the left button, the right button and
 * spinnerSelectedWeek in that order, returning a holder or throwing for the first id not found.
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

public final class Hera2gSpinnerHorizontalBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageButton imageButtonSwitchLeft;

    @NonNull
    public final ImageButton imageButtonSwitchRight;

    @NonNull
    public final TextView spinnerSelectedWeek;

    private Hera2gSpinnerHorizontalBinding(@NonNull View rootView,
            @NonNull ImageButton imageButtonSwitchLeft, @NonNull ImageButton imageButtonSwitchRight,
            @NonNull TextView spinnerSelectedWeek) {
        this.rootView = rootView;
        this.imageButtonSwitchLeft = imageButtonSwitchLeft;
        this.imageButtonSwitchRight = imageButtonSwitchRight;
        this.spinnerSelectedWeek = spinnerSelectedWeek;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static Hera2gSpinnerHorizontalBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup parent) {
        // Guards at run time what @NonNull only declares, so a null parent fails before inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // Inflating with a non-null root attaches the layout's views to it, so the following bind
        // finds them under the parent.
        inflater.inflate(R.layout.hera_2g_spinner_horizontal, parent);
        return bind(parent);
    }

    @NonNull
    public static Hera2gSpinnerHorizontalBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the resource id to report.
        int id;
        // A missing view breaks out with id still naming it. If imageButtonSwitchLeft is found but
        // imageButtonSwitchRight is not, the exception names imageButtonSwitchRight and
        // spinnerSelectedWeek is never searched.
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

            id = R.id.spinnerSelectedWeek;
            TextView spinnerSelectedWeek = ViewBindings.findChildViewById(rootView, id);
            if (spinnerSelectedWeek == null) {
                break missingId;
            }

            // Reached only after all three lookups succeed, so every field of the new holder is
            // non-null.
            return new Hera2gSpinnerHorizontalBinding(rootView, imageButtonSwitchLeft,
                    imageButtonSwitchRight, spinnerSelectedWeek);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
