/*
 * Binds the base layout of a radio group, exposing an error text view and the linear layout that
 * holds the radio buttons. inflate appends the layout to the given parent and binds that parent.
 * bind checks the two required children in order and throws if either is absent.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HeraRadioGroupBaseBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final LinearLayout radioButtonsContainer;

  private HeraRadioGroupBaseBinding(@NonNull View rootView, @NonNull TextView errorTextView,
      @NonNull LinearLayout radioButtonsContainer) {
    this.rootView = rootView;
    this.errorTextView = errorTextView;
    this.radioButtonsContainer = radioButtonsContainer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraRadioGroupBaseBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because the parent is passed as root, the inflated views join it and bind then searches the
    // whole parent. A view already in the parent with the same ID can be found instead of the
    // newly inflated one.
    inflater.inflate(R.layout.hera_radio_group_base, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraRadioGroupBaseBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.errorTextView;
      TextView errorTextView = ViewBindings.findChildViewById(rootView, id);
      if (errorTextView == null) {
        break missingId;
      }

      id = R.id.radioButtonsContainer;
      LinearLayout radioButtonsContainer = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonsContainer == null) {
        break missingId;
      }

      return new HeraRadioGroupBaseBinding(rootView, errorTextView, radioButtonsContainer);
    }
    // Reached only through a break, with id set to the first ID that had no matching descendant.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
