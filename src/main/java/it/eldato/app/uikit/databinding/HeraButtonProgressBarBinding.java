/*
 * Inflates R.layout.hera_button_progress_bar into a given parent and binds its button and progress
 * bar, found beneath the parent by id. The parent is kept as the root, and bind throws if either
 * view is missing.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HeraButtonProgressBarBinding implements ViewBinding {
    /**
     * Root as given to bind. After inflate this is the caller's parent.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final Button button;

    @NonNull
    public final ProgressBar progressCircular;

    private HeraButtonProgressBarBinding(@NonNull View rootView, @NonNull Button button,
                                         @NonNull ProgressBar progressCircular) {
        this.rootView = rootView;
        this.button = button;
        this.progressCircular = progressCircular;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * The layout is always attached to parent, so parent must be non-null.
     */
    @NonNull
    public static HeraButtonProgressBarBinding inflate(@NonNull LayoutInflater inflater,
                                                       @NonNull ViewGroup parent) {
        // Explicit null check, since @NonNull is not enforced at run time.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.hera_button_progress_bar, parent);
        return bind(parent);
    }

    @NonNull
    public static HeraButtonProgressBarBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Button first, then progress bar. The first id not found is the one named in the
        // exception.
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(rootView, id);
            if (button == null) {
                break missingId;
            }

            // The resource id is progress_circular while the field is progressCircular; the lookup
            // uses the resource name.
            id = R.id.progress_circular;
            ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
            if (progressCircular == null) {
                break missingId;
            }

            // Reached only when both views were found.
            return new HeraButtonProgressBarBinding(rootView, button, progressCircular);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
