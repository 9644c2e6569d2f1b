/*
 * Binds the fragment_geolocation layout, whose root is a ConstraintLayout, to typed fields: a
 * Button, two LinearLayouts, an app HeraTag and a TextView. inflate inflates without attaching,
 * adds the root to parent when asked, then calls bind. bind looks up each child in a fixed order
 * and either builds the holder or throws a NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.label.HeraTag;

public final class FragmentGeolocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonGoToSettings;

  @NonNull
  public final LinearLayout layoutLocationPermissionOff;

  @NonNull
  public final LinearLayout layoutLocationPermissionOn;

  /**
   * Typed as the app's HeraTag, so the view with id tag_geolocation_state must be that class or a
   * subclass; otherwise the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final HeraTag tagGeolocationState;

  @NonNull
  public final TextView textView4;

  /**
   * Private and reached only from bind after all five children were found, so no field is ever
   * null; the arguments are positional and must keep this order.
   */
  private FragmentGeolocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonGoToSettings, @NonNull LinearLayout layoutLocationPermissionOff,
      @NonNull LinearLayout layoutLocationPermissionOn, @NonNull HeraTag tagGeolocationState,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.buttonGoToSettings = buttonGoToSettings;
    this.layoutLocationPermissionOff = layoutLocationPermissionOff;
    this.layoutLocationPermissionOn = layoutLocationPermissionOn;
    this.tagGeolocationState = tagGeolocationState;
    this.textView4 = textView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeolocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeolocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the returned view is the layout root, which bind casts to
    // ConstraintLayout; parent, if given, still shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_geolocation, parent, false);
    // A true attachToParent with a null parent throws NullPointerException at addView, and the
    // root is attached before bind can report a missing child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeolocationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // First in the fixed order: if this button and textView4 are both absent, only the button's
      // id appears in the message.
      id = R.id.buttonGoToSettings;
      Button buttonGoToSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonGoToSettings == null) {
        break missingId;
      }

      id = R.id.layout_location_permission_off;
      LinearLayout layoutLocationPermissionOff = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocationPermissionOff == null) {
        break missingId;
      }

      id = R.id.layout_location_permission_on;
      LinearLayout layoutLocationPermissionOn = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocationPermissionOn == null) {
        break missingId;
      }

      id = R.id.tag_geolocation_state;
      HeraTag tagGeolocationState = ViewBindings.findChildViewById(rootView, id);
      if (tagGeolocationState == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a root that is not a ConstraintLayout fails here with
      // ClassCastException, not the missing-view message.
      return new FragmentGeolocationBinding((ConstraintLayout) rootView, buttonGoToSettings,
          layoutLocationPermissionOff, layoutLocationPermissionOn, tagGeolocationState, textView4);
    }
    // Reached only by a break, so id is the view that was not found; a missing
    // tag_geolocation_state, for example, gives "it.eldato.app:id/tag_geolocation_state".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
