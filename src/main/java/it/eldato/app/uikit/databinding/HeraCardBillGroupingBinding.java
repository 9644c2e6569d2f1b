/*
 * Binds the hera_card_bill_grouping layout: an icon container, an arrow image, a grouping
 * key/value pair of text views and a title. inflate expands the layout into the caller's parent
 * and calls bind on that parent. bind checks the five ids in order and constructs the binding only
 * if all exist, otherwise it throws a NullPointerException naming the first missing id.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.container.supply.HeraHorizontalIconTextContainer;

public final class HeraCardBillGroupingBinding implements ViewBinding {
  /**
   * Holds the view bind received; through inflate this is the caller's parent, returned as is by
   * getRoot.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HeraHorizontalIconTextContainer containerIcon;

  @NonNull
  public final ImageView imageViewArrow;

  @NonNull
  public final TextView textViewGroupingKey;

  @NonNull
  public final TextView textViewGroupingValue;

  @NonNull
  public final TextView title;

  private HeraCardBillGroupingBinding(@NonNull View rootView,
      @NonNull HeraHorizontalIconTextContainer containerIcon, @NonNull ImageView imageViewArrow,
      @NonNull TextView textViewGroupingKey, @NonNull TextView textViewGroupingValue,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.containerIcon = containerIcon;
    this.imageViewArrow = imageViewArrow;
    this.textViewGroupingKey = textViewGroupingKey;
    this.textViewGroupingValue = textViewGroupingValue;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCardBillGroupingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not checked at runtime, so a null parent is rejected explicitly with its
    // name in the message.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Because parent is the root, the layout's views end up inside parent, and bind searches there
    // instead of using the inflater's return value.
    inflater.inflate(R.layout.hera_card_bill_grouping, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraCardBillGroupingBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that, after a break, the error message reports exactly that
    // view.
    int id;
    missingId: {
      id = R.id.containerIcon;
      // The generic lookup casts to HeraHorizontalIconTextContainer, so a view of another class
      // with this id throws ClassCastException instead of yielding null.
      HeraHorizontalIconTextContainer containerIcon = ViewBindings.findChildViewById(rootView, id);
      if (containerIcon == null) {
        break missingId;
      }

      id = R.id.imageViewArrow;
      ImageView imageViewArrow = ViewBindings.findChildViewById(rootView, id);
      if (imageViewArrow == null) {
        break missingId;
      }

      id = R.id.textViewGroupingKey;
      TextView textViewGroupingKey = ViewBindings.findChildViewById(rootView, id);
      if (textViewGroupingKey == null) {
        break missingId;
      }

      id = R.id.textViewGroupingValue;
      TextView textViewGroupingValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewGroupingValue == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five views were found. Lookup order decides the reported id: with
      // both imageViewArrow and title missing, imageViewArrow is named.
      return new HeraCardBillGroupingBinding(rootView, containerIcon, imageViewArrow,
          textViewGroupingKey, textViewGroupingValue, title);
    }
    // getResourceName produces a name such as package:id/title, so the failure shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
