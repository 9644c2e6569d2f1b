/*
 * Binds the horizontal spinner layout, which holds left and right image buttons around a text view
 * for the value. inflate attaches the layout to a parent and binds that parent. bind resolves the
 * three views in a fixed order and throws a NullPointerException naming the first one that is
 * absent.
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

public final class HeraSpinnerHorizontalBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageButton imageButtonSwitchLeft;

  @NonNull
  public final ImageButton imageButtonSwitchRight;

  @NonNull
  public final TextView textViewValue;

  private HeraSpinnerHorizontalBinding(@NonNull View rootView,
      @NonNull ImageButton imageButtonSwitchLeft, @NonNull ImageButton imageButtonSwitchRight,
      @NonNull TextView textViewValue) {
    this.rootView = rootView;
    this.imageButtonSwitchLeft = imageButtonSwitchLeft;
    this.imageButtonSwitchRight = imageButtonSwitchRight;
    this.textViewValue = textViewValue;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraSpinnerHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at runtime, so this check gives a null parent a
    // NullPointerException that names the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hera_spinner_horizontal, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraSpinnerHorizontalBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // Each button is cast to ImageButton on assignment, so a view with this ID but of another
      // class throws a ClassCastException instead of the missing-view error.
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

      id = R.id.textViewValue;
      TextView textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      return new HeraSpinnerHorizontalBinding(rootView, imageButtonSwitchLeft,
          imageButtonSwitchRight, textViewValue);
    }
    // For example, if only the right button is missing, id still holds R.id.imageButtonSwitchRight
    // from its assignment, and the text view lookup was skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
