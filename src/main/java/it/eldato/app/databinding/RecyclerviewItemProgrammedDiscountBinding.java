/*
 * Binds a programmed-discount list row laid out in a ConstraintLayout. It exposes the row's
 * content container, edit button, title and subtitle as public fields. bind looks up each child by
 * id in a fixed order and builds the binding only when all four exist. Otherwise it throws a
 * NullPointerException naming the first absent id. Both inflate overloads inflate the row and then
 * pass its root to bind.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;

public final class RecyclerviewItemProgrammedDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout programmedDiscountItemContent;

  @NonNull
  public final ImageButton programmedDiscountItemEditButton;

  @NonNull
  public final TextView programmedDiscountItemSubTitle;

  @NonNull
  public final TextView programmedDiscountItemTitle;

  private RecyclerviewItemProgrammedDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout programmedDiscountItemContent,
      @NonNull ImageButton programmedDiscountItemEditButton,
      @NonNull TextView programmedDiscountItemSubTitle,
      @NonNull TextView programmedDiscountItemTitle) {
    this.rootView = rootView;
    this.programmedDiscountItemContent = programmedDiscountItemContent;
    this.programmedDiscountItemEditButton = programmedDiscountItemEditButton;
    this.programmedDiscountItemSubTitle = programmedDiscountItemSubTitle;
    this.programmedDiscountItemTitle = programmedDiscountItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemProgrammedDiscountBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemProgrammedDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated unattached, so the value returned here is the row itself and
    // never the parent.
    View root = inflater.inflate(R.layout.recyclerview_item_programmed_discount, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemProgrammedDiscountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // id is set just before each lookup, so when a break occurs it still holds the id that failed.
    missingId: {
      id = R.id.programmedDiscountItemContent;
      LinearLayout programmedDiscountItemContent = ViewBindings.findChildViewById(rootView, id);
      if (programmedDiscountItemContent == null) {
        // Example: if the content container is present but the edit button is not, the break
        // happens at the second lookup while id equals R.id.programmedDiscountItemEditButton.
        break missingId;
      }

      // The lookups stop at the first miss, so a later missing view goes unreported until the
      // earlier ones exist.
      id = R.id.programmedDiscountItemEditButton;
      ImageButton programmedDiscountItemEditButton = ViewBindings.findChildViewById(rootView, id);
      if (programmedDiscountItemEditButton == null) {
        break missingId;
      }

      id = R.id.programmedDiscountItemSubTitle;
      TextView programmedDiscountItemSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (programmedDiscountItemSubTitle == null) {
        break missingId;
      }

      id = R.id.programmedDiscountItemTitle;
      TextView programmedDiscountItemTitle = ViewBindings.findChildViewById(rootView, id);
      if (programmedDiscountItemTitle == null) {
        break missingId;
      }

      // The root cast is reached only after all four views are found; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new RecyclerviewItemProgrammedDiscountBinding((ConstraintLayout) rootView,
          programmedDiscountItemContent, programmedDiscountItemEditButton,
          programmedDiscountItemSubTitle, programmedDiscountItemTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than a checked exception, so
    // callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
