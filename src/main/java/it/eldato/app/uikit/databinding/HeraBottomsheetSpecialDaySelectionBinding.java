/*
 * Binds the views of a bottom-sheet layout to typed fields. Each inflate overload builds the tree
 * from R.layout.hera_bottomsheet_special_day_selection and hands its root to bind. bind looks up
 * six child views by id and passes them, with the root, to the private constructor. A lookup that
 * finds nothing stops the search and makes bind throw, so a returned instance always holds all six
 * views. Fields are final and set once, and the class keeps no other state.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.calendar.HeraCalendarWithWeekSelection;

public final class HeraBottomsheetSpecialDaySelectionBinding implements ViewBinding {
    /**
     * Root of the inflated tree. bind casts it to ConstraintLayout only after all six lookups
     * succeed, so a root of another type fails there with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button ggSpecialDayDismiss;

    @NonNull
    public final TextView ggSpecialDaySelectedDay;

    /**
     * Typed as the uikit calendar component. If a view of another class sits at this id, bind
     * fails with ClassCastException when the lookup result is assigned.
     */
    @NonNull
    public final HeraCalendarWithWeekSelection ggSpecialDaySelector;

    @NonNull
    public final TextView ggSpecialDaySelectorSelectionTitle;

    @NonNull
    public final Button ggSpecialDaySubmit;

    @NonNull
    public final AppCompatImageView imageViewHandleBar;

    private HeraBottomsheetSpecialDaySelectionBinding(@NonNull ConstraintLayout rootView,
                                                      @NonNull Button ggSpecialDayDismiss, @NonNull TextView ggSpecialDaySelectedDay,
                                                      @NonNull HeraCalendarWithWeekSelection ggSpecialDaySelector,
                                                      @NonNull TextView ggSpecialDaySelectorSelectionTitle, @NonNull Button ggSpecialDaySubmit,
                                                      @NonNull AppCompatImageView imageViewHandleBar) {
        this.rootView = rootView;
        this.ggSpecialDayDismiss = ggSpecialDayDismiss;
        this.ggSpecialDaySelectedDay = ggSpecialDaySelectedDay;
        this.ggSpecialDaySelector = ggSpecialDaySelector;
        this.ggSpecialDaySelectorSelectionTitle = ggSpecialDaySelectorSelectionTitle;
        this.ggSpecialDaySubmit = ggSpecialDaySubmit;
        this.imageViewHandleBar = imageViewHandleBar;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static HeraBottomsheetSpecialDaySelectionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HeraBottomsheetSpecialDaySelectionBinding inflate(@NonNull LayoutInflater inflater,
                                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root can get layout params for it. Attaching is left to
        // the branch below, so the view is added at most once. With attachToParent true and a null
        // parent, addView throws NullPointerException.
        View root = inflater.inflate(R.layout.hera_bottomsheet_special_day_selection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HeraBottomsheetSpecialDaySelectionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Labeled block: each failed lookup breaks out with id still naming the missing view, and
        // only a full pass reaches the return. Views are searched in the order below, so the first
        // absent one is reported. For example, if both the submit button and the handle bar are
        // missing, the message names ggSpecialDaySubmit.
        missingId: {
            id = R.id.ggSpecialDayDismiss;
            Button ggSpecialDayDismiss = ViewBindings.findChildViewById(rootView, id);
            if (ggSpecialDayDismiss == null) {
                break missingId;
            }

            id = R.id.ggSpecialDaySelectedDay;
            TextView ggSpecialDaySelectedDay = ViewBindings.findChildViewById(rootView, id);
            if (ggSpecialDaySelectedDay == null) {
                break missingId;
            }

            id = R.id.ggSpecialDaySelector;
            HeraCalendarWithWeekSelection ggSpecialDaySelector = ViewBindings.findChildViewById(rootView, id);
            if (ggSpecialDaySelector == null) {
                break missingId;
            }

            id = R.id.ggSpecialDaySelectorSelectionTitle;
            TextView ggSpecialDaySelectorSelectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (ggSpecialDaySelectorSelectionTitle == null) {
                break missingId;
            }

            id = R.id.ggSpecialDaySubmit;
            Button ggSpecialDaySubmit = ViewBindings.findChildViewById(rootView, id);
            if (ggSpecialDaySubmit == null) {
                break missingId;
            }

            id = R.id.imageViewHandleBar;
            AppCompatImageView imageViewHandleBar = ViewBindings.findChildViewById(rootView, id);
            if (imageViewHandleBar == null) {
                break missingId;
            }

            // The root is cast here, after the lookups. A type mismatch at the root therefore
            // shows up as ClassCastException rather than as the missing-view error.
            return new HeraBottomsheetSpecialDaySelectionBinding((ConstraintLayout) rootView,
                    ggSpecialDayDismiss, ggSpecialDaySelectedDay, ggSpecialDaySelector,
                    ggSpecialDaySelectorSelectionTitle, ggSpecialDaySubmit, imageViewHandleBar);
        }
        // Reached only through a break. getResourceName turns the stored numeric id into its full
        // resource name (package, type and entry) for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
