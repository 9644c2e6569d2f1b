/*
 * Binds the meter reading detail card: a title, a status tag, date and type key/value text pairs,
 * a guideline, a plain view and a LinearLayout container for sub-items. inflate attaches the
 * layout to the given parent and binds that parent. bind looks up all nine views in a fixed order
 * and returns a holder of final references. If any view is missing, bind throws a
 * NullPointerException naming that id.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.label.HeraTag;

public final class HeraCardMeterReadingDetailBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  /**
   * Typed as the ConstraintLayout Guideline class, so the view with this id must be a Guideline or
   * the cast in bind fails.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final LinearLayout subItemsContainer;

  @NonNull
  public final HeraTag tagStatus;

  @NonNull
  public final TextView textViewDateKey;

  @NonNull
  public final TextView textViewDateValue;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewTypeKey;

  @NonNull
  public final TextView textViewTypeValue;

  /**
   * A generic View bound from the id view; a view of any class passes this lookup.
   */
  @NonNull
  public final View view;

  private HeraCardMeterReadingDetailBinding(@NonNull View rootView, @NonNull Guideline guideline,
      @NonNull LinearLayout subItemsContainer, @NonNull HeraTag tagStatus,
      @NonNull TextView textViewDateKey, @NonNull TextView textViewDateValue,
      @NonNull TextView textViewTitle, @NonNull TextView textViewTypeKey,
      @NonNull TextView textViewTypeValue, @NonNull View view) {
    // Stored without further checks; bind has already confirmed that each one is non-null.
    this.rootView = rootView;
    this.guideline = guideline;
    this.subItemsContainer = subItemsContainer;
    this.tagStatus = tagStatus;
    this.textViewDateKey = textViewDateKey;
    this.textViewDateValue = textViewDateValue;
    this.textViewTitle = textViewTitle;
    this.textViewTypeKey = textViewTypeKey;
    this.textViewTypeValue = textViewTypeValue;
    this.view = view;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCardMeterReadingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects null before anything is inflated, since the views need a parent to join and that
    // parent becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Inflating with a parent and no attach flag attaches the views to it, so bind below finds
    // them under parent.
    inflater.inflate(R.layout.hera_card_meter_reading_detail, parent);
    return bind(parent);
  }

  @NonNull
  public static HeraCardMeterReadingDetailBinding bind(@NonNull View rootView) {
    int id;
    // The nine lookups share one exit: whichever fails first breaks out with id still set to its
    // value, so a missing textViewTypeKey after the date pair was found leaves id at
    // R.id.textViewTypeKey.
    missingId: {
      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.subItemsContainer;
      LinearLayout subItemsContainer = ViewBindings.findChildViewById(rootView, id);
      if (subItemsContainer == null) {
        break missingId;
      }

      id = R.id.tagStatus;
      HeraTag tagStatus = ViewBindings.findChildViewById(rootView, id);
      if (tagStatus == null) {
        break missingId;
      }

      id = R.id.textViewDateKey;
      TextView textViewDateKey = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateKey == null) {
        break missingId;
      }

      id = R.id.textViewDateValue;
      TextView textViewDateValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewDateValue == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewTypeKey;
      TextView textViewTypeKey = ViewBindings.findChildViewById(rootView, id);
      if (textViewTypeKey == null) {
        break missingId;
      }

      id = R.id.textViewTypeValue;
      TextView textViewTypeValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewTypeValue == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // All nine views were found, so the holder is built with the given root, which is parent
      // when called from inflate.
      return new HeraCardMeterReadingDetailBinding(rootView, guideline, subItemsContainer,
          tagStatus, textViewDateKey, textViewDateValue, textViewTitle, textViewTypeKey,
          textViewTypeValue, view);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
