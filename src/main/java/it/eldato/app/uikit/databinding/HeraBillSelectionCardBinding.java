/*
 * Binds the hera_bill_selection_card layout into a caller-owned container: inflate attaches the
 * layout's views to parent and hands parent to bind, so getRoot is that container. bind requires
 * eleven children and looks them up in this order: a Material checkbox, a guideline, a status tag,
 * the emitted-on and expires-on label and value texts, the address, amount and title texts, and a
 * separator view. The first absent one stops bind with a NullPointerException carrying its
 * resource name, so every field of a returned binding is non-null.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.label.HeraTag;

public final class HeraBillSelectionCardBinding implements ViewBinding {
  /**
   * Set from whatever view bind was given; via inflate it is the parent argument.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final Guideline guideline2;

  /**
   * Found by id like the platform views; a view of another class under this id would throw
   * ClassCastException at its assignment in bind.
   */
  @NonNull
  public final HeraTag tagStatus;

  @NonNull
  public final TextView textViewEmittedOnLabel;

  @NonNull
  public final TextView textViewEmittedOnValue;

  @NonNull
  public final TextView textViewExpiresOnLabel;

  @NonNull
  public final TextView textViewExpiresOnValue;

  @NonNull
  public final TextView textviewAddress;

  @NonNull
  public final TextView textviewAmount;

  @NonNull
  public final TextView textviewTitle;

  /**
   * Held as a plain View, so any view class in the layout satisfies it.
   */
  @NonNull
  public final View viewSeparator;

  /**
   * Private; bind calls it only after all eleven lookups have succeeded.
   */
  private HeraBillSelectionCardBinding(@NonNull View rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull Guideline guideline2,
      @NonNull HeraTag tagStatus, @NonNull TextView textViewEmittedOnLabel,
      @NonNull TextView textViewEmittedOnValue, @NonNull TextView textViewExpiresOnLabel,
      @NonNull TextView textViewExpiresOnValue, @NonNull TextView textviewAddress,
      @NonNull TextView textviewAmount, @NonNull TextView textviewTitle,
      @NonNull View viewSeparator) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.guideline2 = guideline2;
    this.tagStatus = tagStatus;
    this.textViewEmittedOnLabel = textViewEmittedOnLabel;
    this.textViewEmittedOnValue = textViewEmittedOnValue;
    this.textViewExpiresOnLabel = textViewExpiresOnLabel;
    this.textViewExpiresOnValue = textViewExpiresOnValue;
    this.textviewAddress = textviewAddress;
    this.textviewAmount = textviewAmount;
    this.textviewTitle = textviewTitle;
    this.viewSeparator = viewSeparator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraBillSelectionCardBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null container is rejected up front with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches to a non-null parent, and its return value is dropped
    // because bind works on parent directly.
    inflater.inflate(R.layout.hera_bill_selection_card, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraBillSelectionCardBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Label for the error path: any null lookup breaks out to the code after the block with id
    // still set to the view being searched.
    missingId: {
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.tagStatus;
      HeraTag tagStatus = ViewBindings.findChildViewById(rootView, id);
      if (tagStatus == null) {
        break missingId;
      }

      id = R.id.textViewEmittedOnLabel;
      TextView textViewEmittedOnLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmittedOnLabel == null) {
        break missingId;
      }

      id = R.id.textViewEmittedOnValue;
      TextView textViewEmittedOnValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmittedOnValue == null) {
        break missingId;
      }

      id = R.id.textViewExpiresOnLabel;
      TextView textViewExpiresOnLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewExpiresOnLabel == null) {
        break missingId;
      }

      id = R.id.textViewExpiresOnValue;
      TextView textViewExpiresOnValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewExpiresOnValue == null) {
        break missingId;
      }

      id = R.id.textviewAddress;
      TextView textviewAddress = ViewBindings.findChildViewById(rootView, id);
      if (textviewAddress == null) {
        break missingId;
      }

      id = R.id.textviewAmount;
      TextView textviewAmount = ViewBindings.findChildViewById(rootView, id);
      if (textviewAmount == null) {
        break missingId;
      }

      id = R.id.textviewTitle;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      return new HeraBillSelectionCardBinding(rootView, checkbox, guideline2, tagStatus,
          textViewEmittedOnLabel, textViewEmittedOnValue, textViewExpiresOnLabel,
          textViewExpiresOnValue, textviewAddress, textviewAmount, textviewTitle, viewSeparator);
    }
    // Example: if checkbox, guideline2 and tagStatus are found but textViewEmittedOnLabel is not,
    // the fourth block breaks with id at R.id.textViewEmittedOnLabel, and the message reads
    // Missing required view with ID: followed by package:id/textViewEmittedOnLabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
