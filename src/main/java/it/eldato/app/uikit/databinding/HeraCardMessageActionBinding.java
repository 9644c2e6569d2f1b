/*
 * Binds the message-and-action card: header, title, message and footer texts, two action buttons,
 * the layout that holds them and a guideline view. Callers either inflate the layout into a
 * parent, which becomes the root, or bind an existing tree. In both cases bind resolves all eight
 * views in order and builds an immutable holder. A missing view aborts with a NullPointerException
 * carrying the resource name of the first id not found.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HeraCardMessageActionBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button buttonActionPrimary;

  @NonNull
  public final Button buttonActionSecondary;

  /**
   * The two buttons are bound directly as well, so code can reach them without going through this
   * container.
   */
  @NonNull
  public final LinearLayout buttonContainer;

  /**
   * Declared as a plain View, so a view of any class with this id passes the lookup.
   */
  @NonNull
  public final View guideline;

  @NonNull
  public final TextView textViewFooter;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  private HeraCardMessageActionBinding(@NonNull View rootView,
      @NonNull Button buttonActionPrimary, @NonNull Button buttonActionSecondary,
      @NonNull LinearLayout buttonContainer, @NonNull View guideline,
      @NonNull TextView textViewFooter, @NonNull TextView textViewHeader,
      @NonNull TextView textViewMessage, @NonNull TextView textViewTitle) {
    // Fields are assigned once here and are final, so a holder keeps pointing at the same views
    // for its whole life, even if the tree is later changed.
    this.rootView = rootView;
    this.buttonActionPrimary = buttonActionPrimary;
    this.buttonActionSecondary = buttonActionSecondary;
    this.buttonContainer = buttonContainer;
    this.guideline = guideline;
    this.textViewFooter = textViewFooter;
    this.textViewHeader = textViewHeader;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCardMessageActionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails fast on a null parent, before inflate runs, with a message naming the argument.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.hera_card_message_action, parent);
    // The root returned by getRoot is parent itself, which may hold other children besides this
    // card.
    return bind(parent);
  }

  @NonNull
  public static HeraCardMessageActionBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves the failing id behind; with both
    // buttons present but buttonContainer absent, the error names buttonContainer.
    missingId: {
      id = R.id.buttonActionPrimary;
      Button buttonActionPrimary = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionPrimary == null) {
        break missingId;
      }

      id = R.id.buttonActionSecondary;
      Button buttonActionSecondary = ViewBindings.findChildViewById(rootView, id);
      if (buttonActionSecondary == null) {
        break missingId;
      }

      id = R.id.buttonContainer;
      LinearLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.guideline;
      View guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.textViewFooter;
      TextView textViewFooter = ViewBindings.findChildViewById(rootView, id);
      if (textViewFooter == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.textViewMessage;
      TextView textViewMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewMessage == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      return new HeraCardMessageActionBinding(rootView, buttonActionPrimary, buttonActionSecondary,
          buttonContainer, guideline, textViewFooter, textViewHeader, textViewMessage, textViewTitle
      );
    }
    // The resources come from rootView, so the name is resolved against the resources of that
    // view's context.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
