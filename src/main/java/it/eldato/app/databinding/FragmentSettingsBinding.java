/*
 * Turns the settings layout into one object with typed references to its views. Either inflate
 * overload builds the tree from the layout resource and hands the root to bind. Bind looks up the
 * recycler list, the version text and the button by id and gives them to the private constructor.
 * Once bind returns, every field is set. If a child is missing, bind throws instead, so no caller
 * ever holds a partial binding.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSettings;

  @NonNull
  public final TextView textViewAppVersion;

  @NonNull
  public final Button textViewLicenses;

  private FragmentSettingsBinding(@NonNull final LinearLayout rootView,
      @NonNull final RecyclerView recyclerViewSettings,
      @NonNull final TextView textViewAppVersion, @NonNull final Button textViewLicenses) {
    this.rootView = rootView;
    this.recyclerViewSettings = recyclerViewSettings;
    this.textViewAppVersion = textViewAppVersion;
    this.textViewLicenses = textViewLicenses;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull final LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing false makes inflate return the new root itself, and parent is used only for layout
    // params. Attaching is done below, so attachToParent true needs a non-null parent.
    final View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull final View rootView) {
    // Any missing child view jumps out with its id and ends in the exception below.
    int id;
    missingId: {
      id = R.id.recyclerViewSettings;
      final RecyclerView recyclerViewSettings = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSettings == null) {
        break missingId;
      }

      id = R.id.textViewAppVersion;
      final TextView textViewAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (textViewAppVersion == null) {
        break missingId;
      }

      id = R.id.textViewLicenses;
      final Button textViewLicenses = ViewBindings.findChildViewById(rootView, id);
      if (textViewLicenses == null) {
        break missingId;
      }

      // The root must be a LinearLayout, because any other root type fails this cast.
      return new FragmentSettingsBinding((LinearLayout) rootView, recyclerViewSettings,
          textViewAppVersion, textViewLicenses);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
