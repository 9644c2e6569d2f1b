/*
 * Binds a layout whose root is a LinearLayout holding a drop-down selector and a text view. The
 * one-argument inflate delegates with no parent and no attachment. The three-argument form
 * inflates without letting the inflater attach, optionally adds the root itself, then lets bind
 * resolve both children by id before casting the root.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.textinput.Hera2GTextInputDropDown;

public final class Hera2gGgDayItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Hera2GTextInputDropDown ggDaySelector;

    @NonNull
    public final TextView ggSelectedWeekText;

    private Hera2gGgDayItemBinding(@NonNull LinearLayout rootView,
            @NonNull Hera2GTextInputDropDown ggDaySelector, @NonNull TextView ggSelectedWeekText) {
        this.rootView = rootView;
        this.ggDaySelector = ggDaySelector;
        this.ggSelectedWeekText = ggSelectedWeekText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static Hera2gGgDayItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static Hera2gGgDayItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps the parent only as a source of layout parameters; attachment, when
        // asked for, happens on the next line.
        View root = inflater.inflate(R.layout.hera_2g_gg_day_item, parent, false);
        // attachToParent true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static Hera2gGgDayItemBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the resource id to report.
        int id;
        missingId: {
            id = R.id.ggDaySelector;
            Hera2GTextInputDropDown ggDaySelector = ViewBindings.findChildViewById(rootView, id);
            if (ggDaySelector == null) {
                break missingId;
            }

            id = R.id.ggSelectedWeekText;
            TextView ggSelectedWeekText = ViewBindings.findChildViewById(rootView, id);
            if (ggSelectedWeekText == null) {
                break missingId;
            }

            // The cast runs only after both children are found, so a root that is not a
            // LinearLayout throws ClassCastException here rather than the missing-view error.
            return new Hera2gGgDayItemBinding((LinearLayout) rootView, ggDaySelector,
                    ggSelectedWeekText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
