/*
 * Binds the guest registration layout, giving typed access to three autocomplete text inputs, a
 * selector grid, a next button, and the title and description text. The inflate overloads create
 * the tree and route it through bind. bind looks up each required view by id and either returns a
 * fully populated instance or throws naming the first id it could not find. No lookups happen
 * after construction; callers use the final fields directly.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.selector.HeraSelector;
import it.eldato.app.uikit.components.textinput.HeraTextInputAutocomplete;

public final class FragmentRegistrationGuestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final HeraSelector cardsGrid;

  /**
   * These three fields share the autocomplete input type and differ only in the id each was found
   * under.
   */
  @NonNull
  public final HeraTextInputAutocomplete textinputAddress;

  @NonNull
  public final HeraTextInputAutocomplete textinputCity;

  @NonNull
  public final HeraTextInputAutocomplete textinputHouseNumber;

  @NonNull
  public final TextView textviewDescription;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Only bind calls this, after checking each view, so every field is filled.
   */
  private FragmentRegistrationGuestBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull HeraSelector cardsGrid,
      @NonNull HeraTextInputAutocomplete textinputAddress,
      @NonNull HeraTextInputAutocomplete textinputCity,
      @NonNull HeraTextInputAutocomplete textinputHouseNumber,
      @NonNull TextView textviewDescription, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.cardsGrid = cardsGrid;
    this.textinputAddress = textinputAddress;
    this.textinputCity = textinputCity;
    this.textinputHouseNumber = textinputHouseNumber;
    this.textviewDescription = textviewDescription;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegistrationGuestBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegistrationGuestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach argument is always false here. attachToParent instead triggers addView
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_registration_guest, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegistrationGuestBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    // Checks run in field order. If both textinputCity and textviewTitle are missing, id still
    // holds textinputCity when the block is left, so only that one is reported.
    missingId: {
      id = R.id.buttonNext;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.cardsGrid;
      HeraSelector cardsGrid = ViewBindings.findChildViewById(rootView, id);
      if (cardsGrid == null) {
        break missingId;
      }

      id = R.id.textinputAddress;
      HeraTextInputAutocomplete textinputAddress = ViewBindings.findChildViewById(rootView, id);
      if (textinputAddress == null) {
        break missingId;
      }

      id = R.id.textinputCity;
      HeraTextInputAutocomplete textinputCity = ViewBindings.findChildViewById(rootView, id);
      if (textinputCity == null) {
        break missingId;
      }

      id = R.id.textinputHouseNumber;
      HeraTextInputAutocomplete textinputHouseNumber = ViewBindings.findChildViewById(rootView, id);
      if (textinputHouseNumber == null) {
        break missingId;
      }

      id = R.id.textviewDescription;
      TextView textviewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textviewDescription == null) {
        break missingId;
      }

      id = R.id.textviewTitle;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentRegistrationGuestBinding((ConstraintLayout) rootView, buttonNext,
          cardsGrid, textinputAddress, textinputCity, textinputHouseNumber, textviewDescription,
          textviewTitle);
    }
    // Reached only by a break; getResourceName converts the failing id to its resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
