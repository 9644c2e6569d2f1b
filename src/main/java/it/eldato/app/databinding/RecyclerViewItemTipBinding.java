/*
 * Gives typed references to the views of the recycler_view_item_tip layout, a MaterialCardView
 * root holding an icon inside a LinearLayout, a text and an untyped view5. Both inflate overloads
 * end in bind, which fetches each child once and either returns a full binding or throws naming
 * the first absent ID.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import it.eldato.app.R;

public final class RecyclerViewItemTipBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ShapeableImageView tipItemIcon;

  @NonNull
  public final LinearLayout tipItemIconContainer;

  @NonNull
  public final TextView tipItemText;

  /**
   * Held as a plain View, so any view type under this ID passes bind, but only View methods are
   * available without a cast.
   */
  @NonNull
  public final View view5;

  private RecyclerViewItemTipBinding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView tipItemIcon, @NonNull LinearLayout tipItemIconContainer,
      @NonNull TextView tipItemText, @NonNull View view5) {
    this.rootView = rootView;
    this.tipItemIcon = tipItemIcon;
    this.tipItemIconContainer = tipItemIconContainer;
    this.tipItemText = tipItemText;
    this.view5 = view5;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewItemTipBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewItemTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the card rather than parent; a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.recycler_view_item_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewItemTipBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups run in this order, so if tipItemIcon and view5 are both missing, only tipItemIcon
      // is reported.
      id = R.id.tipItemIcon;
      ShapeableImageView tipItemIcon = ViewBindings.findChildViewById(rootView, id);
      if (tipItemIcon == null) {
        break missingId;
      }

      id = R.id.tipItemIconContainer;
      LinearLayout tipItemIconContainer = ViewBindings.findChildViewById(rootView, id);
      if (tipItemIconContainer == null) {
        break missingId;
      }

      id = R.id.tipItemText;
      TextView tipItemText = ViewBindings.findChildViewById(rootView, id);
      if (tipItemText == null) {
        break missingId;
      }

      id = R.id.view5;
      View view5 = ViewBindings.findChildViewById(rootView, id);
      if (view5 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a MaterialCardView.
      return new RecyclerViewItemTipBinding((MaterialCardView) rootView, tipItemIcon,
          tipItemIconContainer, tipItemText, view5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
