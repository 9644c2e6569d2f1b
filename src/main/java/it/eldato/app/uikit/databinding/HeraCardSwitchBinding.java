/*
 * Gives typed access to a switch card: its ConstraintLayout root, the material switch and the
 * title text. The inflate overloads create the card's root, optionally attach it to a parent, and
 * bind it. bind checks the two children and throws with the name of the first missing id.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.materialswitch.MaterialSwitch;

import it.eldato.app.uikit.R;

public final class HeraCardSwitchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same view as rootView, exposed as a public field.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final MaterialSwitch switchMaterial;

  @NonNull
  public final TextView textViewTitle;

  private HeraCardSwitchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull MaterialSwitch switchMaterial,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.container = container;
    this.switchMaterial = switchMaterial;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCardSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeraCardSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root because attachToRoot is false; any parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.hera_card_switch, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeraCardSwitchBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The container is the root itself rather than a lookup, since findChildViewById skips the
      // root. This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any missing-id check.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.switchMaterial;
      MaterialSwitch switchMaterial = ViewBindings.findChildViewById(rootView, id);
      if (switchMaterial == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new HeraCardSwitchBinding((ConstraintLayout) rootView, container, switchMaterial,
          textViewTitle);
    }
    // id here is whichever of switchMaterial or textViewTitle was set last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
