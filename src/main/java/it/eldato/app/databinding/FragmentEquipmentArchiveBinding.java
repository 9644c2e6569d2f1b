/*
 * Gives typed access to the two children of the equipment archive layout, whose root must be a
 * LinearLayout. Both inflate methods end in bind, and a view that is already inflated can go
 * straight to bind. bind either returns an instance with every field set or throws, so no field
 * ever holds null.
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

public final class FragmentEquipmentArchiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewEquipments;

  @NonNull
  public final TextView textViewEquipmentArchiveDescription;

  private FragmentEquipmentArchiveBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerViewEquipments,
      @NonNull TextView textViewEquipmentArchiveDescription) {
    this.rootView = rootView;
    this.recyclerViewEquipments = recyclerViewEquipments;
    this.textViewEquipmentArchiveDescription = textViewEquipmentArchiveDescription;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEquipmentArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEquipmentArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets the parent's layout parameters. The explicit
    // addView below does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_equipment_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEquipmentArchiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the first missing view.
    int id;
    missingId: {
      id = R.id.recyclerViewEquipments;
      // findChildViewById searches below the root, not the root itself, and returns null when no
      // view has this id.
      RecyclerView recyclerViewEquipments = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEquipments == null) {
        break missingId;
      }

      id = R.id.textViewEquipmentArchiveDescription;
      TextView textViewEquipmentArchiveDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewEquipmentArchiveDescription == null) {
        break missingId;
      }

      return new FragmentEquipmentArchiveBinding((LinearLayout) rootView, recyclerViewEquipments,
          textViewEquipmentArchiveDescription);
    }
    // This line is reached only through a break, so id holds the first id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
