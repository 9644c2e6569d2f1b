/*
 * Binds a list row with a LinearLayout root and a single text view. bind looks the text view up by
 * id and builds the binding only if it is found. When it is absent, bind throws
 * NullPointerException naming its resource. Both inflate overloads inflate the row and pass its
 * root to bind.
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

import it.eldato.app.R;

public final class RecyclerviewItemSupplyListNextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textView;

  private RecyclerviewItemSupplyListNextItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemSupplyListNextItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, layout_ attributes on the root are not turned into layout params, so the
    // view that later adopts the row must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemSupplyListNextItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached so that inflate returns the row root and not the parent.
    View root = inflater.inflate(R.layout.recyclerview_item_supply_list_next_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemSupplyListNextItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // The only required child, so the block can break at most once and always with this id.
      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // The root is cast only after the text view is found; a root that is not a LinearLayout
      // throws ClassCastException.
      return new RecyclerviewItemSupplyListNextItemBinding((LinearLayout) rootView, textView);
    }
    // Converts the failing id to its package:type/entry name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
