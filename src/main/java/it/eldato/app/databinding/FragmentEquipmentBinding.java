/*
 * Binds the equipment layout to eight typed view fields under a LinearLayout root. As in the
 * sibling bindings, the layout can be created through inflate, which calls bind, or an existing
 * view can be passed to bind directly. bind looks the views up in a fixed order and stops at the
 * first one that is missing. It then throws an exception naming that view's resource, so a
 * returned binding never carries a null field. The fields are final and set once in the private
 * constructor, so the binding only mirrors the views that exist when it is bound.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.button.HeraButton;

public final class FragmentEquipmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is typed to the custom button class, so the view with this id must be that class or
   * a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final HeraButton buttonArchiveEquipment;

  @NonNull
  public final LinearLayout containerBadges;

  @NonNull
  public final LinearLayout equipmentsContainer;

  @NonNull
  public final RecyclerView recyclerViewActiveEquipment;

  @NonNull
  public final RecyclerView recyclerViewCard;

  @NonNull
  public final TextView textViewBadgeTitle;

  @NonNull
  public final TextView textViewEquipmentTitle;

  /**
   * The field is declared as plain View, so the layout may use any view type for this id.
   */
  @NonNull
  public final View viewBackgroundEllipse;

  private FragmentEquipmentBinding(@NonNull LinearLayout rootView,
      @NonNull HeraButton buttonArchiveEquipment, @NonNull LinearLayout containerBadges,
      @NonNull LinearLayout equipmentsContainer, @NonNull RecyclerView recyclerViewActiveEquipment,
      @NonNull RecyclerView recyclerViewCard, @NonNull TextView textViewBadgeTitle,
      @NonNull TextView textViewEquipmentTitle, @NonNull View viewBackgroundEllipse) {
    this.rootView = rootView;
    this.buttonArchiveEquipment = buttonArchiveEquipment;
    this.containerBadges = containerBadges;
    this.equipmentsContainer = equipmentsContainer;
    this.recyclerViewActiveEquipment = recyclerViewActiveEquipment;
    this.recyclerViewCard = recyclerViewCard;
    this.textViewBadgeTitle = textViewBadgeTitle;
    this.textViewEquipmentTitle = textViewEquipmentTitle;
    this.viewBackgroundEllipse = viewBackgroundEllipse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEquipmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that bind always receives the layout's own root
    // rather than the parent. When attachToParent is true, attaching happens afterwards through
    // addView.
    View root = inflater.inflate(R.layout.fragment_equipment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEquipmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.buttonArchiveEquipment;
      // The lookup order decides which id the error names. For example, if both containerBadges
      // and viewBackgroundEllipse are absent, the exception names containerBadges, because it is
      // checked second and the break leaves the block before the rest are looked up.
      HeraButton buttonArchiveEquipment = ViewBindings.findChildViewById(rootView, id);
      if (buttonArchiveEquipment == null) {
        break missingId;
      }

      id = R.id.containerBadges;
      LinearLayout containerBadges = ViewBindings.findChildViewById(rootView, id);
      if (containerBadges == null) {
        break missingId;
      }

      id = R.id.equipmentsContainer;
      LinearLayout equipmentsContainer = ViewBindings.findChildViewById(rootView, id);
      if (equipmentsContainer == null) {
        break missingId;
      }

      id = R.id.recyclerViewActiveEquipment;
      RecyclerView recyclerViewActiveEquipment = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewActiveEquipment == null) {
        break missingId;
      }

      id = R.id.recyclerViewCard;
      RecyclerView recyclerViewCard = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCard == null) {
        break missingId;
      }

      id = R.id.textViewBadgeTitle;
      TextView textViewBadgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewBadgeTitle == null) {
        break missingId;
      }

      id = R.id.textViewEquipmentTitle;
      TextView textViewEquipmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewEquipmentTitle == null) {
        break missingId;
      }

      id = R.id.viewBackgroundEllipse;
      View viewBackgroundEllipse = ViewBindings.findChildViewById(rootView, id);
      if (viewBackgroundEllipse == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. Any other root type throws
      // ClassCastException even when all eight children were found.
      return new FragmentEquipmentBinding((LinearLayout) rootView, buttonArchiveEquipment,
          containerBadges, equipmentsContainer, recyclerViewActiveEquipment, recyclerViewCard,
          textViewBadgeTitle, textViewEquipmentTitle, viewBackgroundEllipse);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource, in which
    // case that exception replaces the NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
