/*
 * Wraps one list-row layout and exposes its LinearLayout root and five named children as final
 * fields, so callers reach them without repeated lookups. Both inflate overloads end in bind,
 * which resolves each child once. It either returns a fully populated instance or throws, so a
 * constructed binding never holds a null view.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class RecyclerviewEvseItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconEvse;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView textViewLabel;

  @NonNull
  public final TextView textViewValue;

  @NonNull
  public final TextView textViewValue2;

  /**
   * Private, so instances only come from bind, which has already checked every argument for null.
   */
  private RecyclerviewEvseItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconEvse,
      @NonNull View separator, @NonNull TextView textViewLabel, @NonNull TextView textViewValue,
      @NonNull TextView textViewValue2) {
    this.rootView = rootView;
    this.iconEvse = iconEvse;
    this.separator = separator;
    this.textViewLabel = textViewLabel;
    this.textViewValue = textViewValue;
    this.textViewValue2 = textViewValue2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewEvseItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewEvseItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater sees parent only to build layout params, because attach is forced to false
    // here. Attaching is done separately below, so attachToParent true needs a non-null parent or
    // addView throws.
    View root = inflater.inflate(R.layout.recyclerview_evse_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewEvseItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.iconEvse;
      ImageView iconEvse = ViewBindings.findChildViewById(rootView, id);
      if (iconEvse == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.textViewLabel;
      TextView textViewLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabel == null) {
        break missingId;
      }

      id = R.id.textViewValue;
      TextView textViewValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue == null) {
        break missingId;
      }

      id = R.id.textViewValue2;
      TextView textViewValue2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewValue2 == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout. Any other root type fails here with a
      // ClassCastException rather than with the missing-view message.
      return new RecyclerviewEvseItemBinding((LinearLayout) rootView, iconEvse, separator,
          textViewLabel, textViewValue, textViewValue2);
    }
    // For example, if only textViewLabel is absent, iconEvse and separator pass and the message
    // ends with its full resource name, in the form package:id/textViewLabel. textViewValue and
    // textViewValue2 are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
