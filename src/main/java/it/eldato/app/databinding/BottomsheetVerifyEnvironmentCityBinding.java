/*
 * Holds typed references to the two views of the city-verification bottom sheet, whose root is a
 * LinearLayout: a verify button and a HeraTextInputAutocomplete city input. inflate builds the
 * layout and passes its root to bind, and bind can also be called on a view that already exists.
 * bind looks up each child by id and throws a NullPointerException naming the first id it cannot
 * find, so a returned binding never holds a null field.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textinput.HeraTextInputAutocomplete;

public final class BottomsheetVerifyEnvironmentCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonVerifyCity;

  @NonNull
  public final HeraTextInputAutocomplete textInputCity;

  /**
   * Private, so every instance comes from bind, which has already found both views.
   */
  private BottomsheetVerifyEnvironmentCityBinding(@NonNull LinearLayout rootView,
      @NonNull Button buttonVerifyCity, @NonNull HeraTextInputAutocomplete textInputCity) {
    this.rootView = rootView;
    this.buttonVerifyCity = buttonVerifyCity;
    this.textInputCity = textInputCity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomsheetVerifyEnvironmentCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomsheetVerifyEnvironmentCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout parameters, while attach false makes inflate return the
    // layout's own root rather than parent; attaching is then done separately, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.bottomsheet_verify_environment_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomsheetVerifyEnvironmentCityBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.buttonVerifyCity;
      Button buttonVerifyCity = ViewBindings.findChildViewById(rootView, id);
      if (buttonVerifyCity == null) {
        break missingId;
      }

      id = R.id.textInputCity;
      HeraTextInputAutocomplete textInputCity = ViewBindings.findChildViewById(rootView, id);
      if (textInputCity == null) {
        break missingId;
      }

      return new BottomsheetVerifyEnvironmentCityBinding((LinearLayout) rootView, buttonVerifyCity,
          textInputCity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
