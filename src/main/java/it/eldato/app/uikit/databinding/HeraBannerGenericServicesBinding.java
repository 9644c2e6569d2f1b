/*
 * Binds the hera_banner_generic_services layout, a recycler view of banners plus a title text,
 * into a container the caller already owns. inflate adds the layout's views to parent and binds
 * parent itself, so getRoot returns that container. bind finds both children beneath the given
 * view and throws with the missing view's resource name if either is absent.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HeraBannerGenericServicesBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerViewBanners;

  @NonNull
  public final TextView textviewTitle;

  private HeraBannerGenericServicesBinding(@NonNull View rootView,
      @NonNull RecyclerView recyclerViewBanners, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.recyclerViewBanners = recyclerViewBanners;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraBannerGenericServicesBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent" before inflating, because the layout is
    // always attached to it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hera_banner_generic_services, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraBannerGenericServicesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The recycler is looked up first, so if both views are missing the error names
      // recyclerViewBanners.
      id = R.id.recyclerViewBanners;
      RecyclerView recyclerViewBanners = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewBanners == null) {
        break missingId;
      }

      id = R.id.textviewTitle;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      // rootView stays an uncast View, since the container type is whatever the caller passed.
      return new HeraBannerGenericServicesBinding(rootView, recyclerViewBanners, textviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
