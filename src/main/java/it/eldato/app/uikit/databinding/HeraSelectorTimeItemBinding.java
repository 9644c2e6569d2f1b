/*
 * Binds the time selector item, which needs only one text view. inflate attaches the layout to a
 * parent and binds it, and bind throws if the text view cannot be found.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HeraSelectorTimeItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textViewTime;

  private HeraSelectorTimeItemBinding(@NonNull View rootView, @NonNull TextView textViewTime) {
    this.rootView = rootView;
    this.textViewTime = textViewTime;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraSelectorTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The layout's views are added to parent, so the search in bind starts from the parent.
    inflater.inflate(R.layout.hera_selector_time_item, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraSelectorTimeItemBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // With a single required view, the labeled block has one exit: either the binding is
      // returned, or id is R.id.textViewTime when the error is built.
      id = R.id.textViewTime;
      TextView textViewTime = ViewBindings.findChildViewById(rootView, id);
      if (textViewTime == null) {
        break missingId;
      }

      return new HeraSelectorTimeItemBinding(rootView, textViewTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
