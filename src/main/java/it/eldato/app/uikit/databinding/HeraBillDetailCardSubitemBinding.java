/*
 * Wraps a view built from the hera_bill_detail_card_subitem layout and holds typed references to
 * its root ConstraintLayout and its five child views. Callers either use the static inflate
 * overloads, which create the view and pass it to bind, or call bind directly on a view they
 * already have. bind looks up each child by id in a fixed order and constructs the object only
 * when every lookup succeeds. Otherwise it throws, naming the first id that was not found, so a
 * valid instance never holds a null field.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class HeraBillDetailCardSubitemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageviewStatus;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewDescriptionKey;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final View viewDottedLine;

  private HeraBillDetailCardSubitemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageviewStatus, @NonNull TextView textViewDescription,
      @NonNull TextView textViewDescriptionKey, @NonNull TextView textViewTitle,
      @NonNull View viewDottedLine) {
    this.rootView = rootView;
    this.imageviewStatus = imageviewStatus;
    this.textViewDescription = textViewDescription;
    this.textViewDescriptionKey = textViewDescriptionKey;
    this.textViewTitle = textViewTitle;
    this.viewDottedLine = viewDottedLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraBillDetailCardSubitemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a parent and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeraBillDetailCardSubitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and then adds the view by hand when attachToParent is true; in that
    // case parent must be non-null, or the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.hera_bill_detail_card_subitem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeraBillDetailCardSubitemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing child can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still holding the failed lookup's id,
    // skipping the constructor. For example, if only viewDottedLine is absent, the first four
    // lookups succeed and id is R.id.viewDottedLine when control reaches the throw.
    missingId: {
      id = R.id.imageviewStatus;
      ImageView imageviewStatus = ViewBindings.findChildViewById(rootView, id);
      if (imageviewStatus == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewDescriptionKey;
      TextView textViewDescriptionKey = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescriptionKey == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.viewDottedLine;
      View viewDottedLine = ViewBindings.findChildViewById(rootView, id);
      if (viewDottedLine == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; a view of any other type
      // passed to bind throws ClassCastException here.
      return new HeraBillDetailCardSubitemBinding((ConstraintLayout) rootView, imageviewStatus,
          textViewDescription, textViewDescriptionKey, textViewTitle, viewDottedLine);
    }
    // Turns the numeric id into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
