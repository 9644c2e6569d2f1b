/*
 * Holds typed references to the views of the consents-update layout, so callers reach each view
 * without repeated id lookups. Both inflate overloads create the layout and hand its root to bind,
 * and a caller with an existing root can call bind directly. bind resolves each required child id
 * in one fixed order. It then either builds the holder through the private constructor or throws,
 * naming the first id it could not find. All references are final and set once, so a binding
 * always reflects the view tree it was built from.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.radiobutton.MaterialRadioButton;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.detail.HeraDetailCard;

/**
 * Every field is non-null once an instance exists, because the only constructor is private and
 * bind reaches it only after every lookup has succeeded.
 */
public final class FragmentConsentsUpdateBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the ViewBinding return type
     * from View to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button buttonSave;

    @NonNull
    public final HeraDetailCard cardTracking;

    /**
     * The Yes and No buttons of each consent are bound on their own as well as through their
     * RadioGroup, so a caller can either check a single button or read the group's checked id.
     */
    @NonNull
    public final MaterialRadioButton radioButtonMarketingConsentsNo;

    @NonNull
    public final MaterialRadioButton radioButtonMarketingConsentsYes;

    @NonNull
    public final MaterialRadioButton radioButtonProfilingConsentsNo;

    @NonNull
    public final MaterialRadioButton radioButtonProfilingConsentsYes;

    @NonNull
    public final RadioGroup radioGroupMarketingConsents;

    @NonNull
    public final RadioGroup radioGroupProfilingConsents;

    @NonNull
    public final TextView textViewMarketingConsents;

    @NonNull
    public final TextView textViewProfilingConsents;

    @NonNull
    public final TextView textviewDescription;

    @NonNull
    public final TextView textviewReadConditions;

    @NonNull
    public final TextView textviewTitle;

    /**
     * Stores the references without checking them; bind guarantees that they are all non-null and
     * were found under the same root.
     */
    private FragmentConsentsUpdateBinding(@NonNull ConstraintLayout rootView, @NonNull Button buttonSave,
            @NonNull HeraDetailCard cardTracking, @NonNull MaterialRadioButton radioButtonMarketingConsentsNo,
            @NonNull MaterialRadioButton radioButtonMarketingConsentsYes,
            @NonNull MaterialRadioButton radioButtonProfilingConsentsNo,
            @NonNull MaterialRadioButton radioButtonProfilingConsentsYes,
            @NonNull RadioGroup radioGroupMarketingConsents, @NonNull RadioGroup radioGroupProfilingConsents,
            @NonNull TextView textViewMarketingConsents, @NonNull TextView textViewProfilingConsents,
            @NonNull TextView textviewDescription, @NonNull TextView textviewReadConditions,
            @NonNull TextView textviewTitle) {
        this.rootView = rootView;
        this.buttonSave = buttonSave;
        this.cardTracking = cardTracking;
        this.radioButtonMarketingConsentsNo = radioButtonMarketingConsentsNo;
        this.radioButtonMarketingConsentsYes = radioButtonMarketingConsentsYes;
        this.radioButtonProfilingConsentsNo = radioButtonProfilingConsentsNo;
        this.radioButtonProfilingConsentsYes = radioButtonProfilingConsentsYes;
        this.radioGroupMarketingConsents = radioGroupMarketingConsents;
        this.radioGroupProfilingConsents = radioGroupProfilingConsents;
        this.textViewMarketingConsents = textViewMarketingConsents;
        this.textViewProfilingConsents = textViewProfilingConsents;
        this.textviewDescription = textviewDescription;
        this.textviewReadConditions = textviewReadConditions;
        this.textviewTitle = textviewTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentConsentsUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the root gets no parent layout params and stays
        // detached until the caller adds it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentConsentsUpdateBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag passed to the inflater is always false, even when attaching. With true,
        // LayoutInflater returns the parent instead of the inflated view, and bind needs the
        // inflated root. Passing parent still turns the root's layout_ attributes into
        // LayoutParams for that parent.
        View root = inflater.inflate(R.layout.fragment_consents_update, parent, false);
        // When attachToParent is true, parent must not be null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentConsentsUpdateBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in declaration order and stop at the first null, so only one missing id is
        // reported even when several views are absent.
        missingId: {
            id = R.id.buttonSave;
            // findChildViewById is generic, so the result is cast to Button at this assignment. A
            // view with this id but a different class throws ClassCastException here instead of
            // taking the missing-id path.
            Button buttonSave = ViewBindings.findChildViewById(rootView, id);
            if (buttonSave == null) {
                break missingId;
            }

            id = R.id.cardTracking;
            HeraDetailCard cardTracking = ViewBindings.findChildViewById(rootView, id);
            if (cardTracking == null) {
                break missingId;
            }

            id = R.id.radioButtonMarketingConsentsNo;
            MaterialRadioButton radioButtonMarketingConsentsNo = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonMarketingConsentsNo == null) {
                break missingId;
            }

            id = R.id.radioButtonMarketingConsentsYes;
            MaterialRadioButton radioButtonMarketingConsentsYes = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonMarketingConsentsYes == null) {
                break missingId;
            }

            id = R.id.radioButtonProfilingConsentsNo;
            MaterialRadioButton radioButtonProfilingConsentsNo = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonProfilingConsentsNo == null) {
                break missingId;
            }

            id = R.id.radioButtonProfilingConsentsYes;
            MaterialRadioButton radioButtonProfilingConsentsYes = ViewBindings.findChildViewById(rootView, id);
            if (radioButtonProfilingConsentsYes == null) {
                break missingId;
            }

            id = R.id.radioGroupMarketingConsents;
            RadioGroup radioGroupMarketingConsents = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupMarketingConsents == null) {
                break missingId;
            }

            id = R.id.radioGroupProfilingConsents;
            RadioGroup radioGroupProfilingConsents = ViewBindings.findChildViewById(rootView, id);
            if (radioGroupProfilingConsents == null) {
                break missingId;
            }

            id = R.id.textViewMarketingConsents;
            TextView textViewMarketingConsents = ViewBindings.findChildViewById(rootView, id);
            if (textViewMarketingConsents == null) {
                break missingId;
            }

            id = R.id.textViewProfilingConsents;
            TextView textViewProfilingConsents = ViewBindings.findChildViewById(rootView, id);
            if (textViewProfilingConsents == null) {
                break missingId;
            }

            id = R.id.textviewDescription;
            TextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
            if (textviewDescription == null) {
                break missingId;
            }

            id = R.id.textviewReadConditions;
            TextView textviewReadConditions = ViewBindings.findChildViewById(rootView, id);
            if (textviewReadConditions == null) {
                break missingId;
            }

            id = R.id.textviewTitle;
            TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (textviewTitle == null) {
                break missingId;
            }

            // The root is cast only after every child has been found, so a root that is not a
            // ConstraintLayout causes a ClassCastException, and only when no child is missing.
            return new FragmentConsentsUpdateBinding((ConstraintLayout) rootView, buttonSave, cardTracking,
                    radioButtonMarketingConsentsNo, radioButtonMarketingConsentsYes, radioButtonProfilingConsentsNo,
                    radioButtonProfilingConsentsYes, radioGroupMarketingConsents, radioGroupProfilingConsents,
                    textViewMarketingConsents, textViewProfilingConsents, textviewDescription, textviewReadConditions,
                    textviewTitle);
        }
        // getResourceName turns the int id into a name of the form package:id/entry. For example,
        // a missing title view produces "Missing required view with ID: " followed by a name
        // ending in ":id/textviewTitle".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
