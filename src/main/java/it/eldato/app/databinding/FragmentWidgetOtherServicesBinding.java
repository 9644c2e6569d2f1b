/*
 * Binds fragment_widget_other_services, a LinearLayout root containing one
 * HeraBannerServiceGenericList. inflate builds the layout and passes it to bind, which looks up
 * the banner by id and either returns the binding or throws a NullPointerException naming the
 * missing id.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.banner.serviceGeneric.HeraBannerServiceGenericList;

public final class FragmentWidgetOtherServicesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Non-null in any returned binding; the view with this id must be a HeraBannerServiceGenericList
   * or subclass, or bind throws a ClassCastException.
   */
  @NonNull
  public final HeraBannerServiceGenericList bannerGenericServices;

  private FragmentWidgetOtherServicesBinding(@NonNull LinearLayout rootView,
      @NonNull HeraBannerServiceGenericList bannerGenericServices) {
    this.rootView = rootView;
    this.bannerGenericServices = bannerGenericServices;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWidgetOtherServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWidgetOtherServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned; parent still supplies LayoutParams.
    View root = inflater.inflate(R.layout.fragment_widget_other_services, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or a NullPointerException is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWidgetOtherServicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bannerGenericServices;
      HeraBannerServiceGenericList bannerGenericServices = ViewBindings.findChildViewById(rootView, id);
      if (bannerGenericServices == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new FragmentWidgetOtherServicesBinding((LinearLayout) rootView, bannerGenericServices);
    }
    // Only the banner lookup breaks here, so the message always names bannerGenericServices.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
