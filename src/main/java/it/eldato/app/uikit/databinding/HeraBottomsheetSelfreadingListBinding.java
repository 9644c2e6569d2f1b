/*
 * Binds the hera_bottomsheet_selfreading_list layout. Its ConstraintLayout root holds a handle
 * bar, header, title and description, a RecyclerView, and a supply-owner row with a label and a
 * HeraTextViewGradient name. inflate builds the tree and bind resolves nine children by ID in a
 * fixed order, throwing a NullPointerException that names the first one absent. Otherwise the
 * constructor stores them in public final fields, with main set to the root itself.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

public final class HeraBottomsheetSelfreadingListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout containerSupplyOwner;

  @NonNull
  public final ImageView imageViewHandleBar;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewHeader;

  @NonNull
  public final TextView textViewSupplyOwnerLabel;

  @NonNull
  public final HeraTextViewGradient textViewSupplyOwnerName;

  @NonNull
  public final TextView textViewTitle;

  /**
   * Reached only through bind; rootView and main are the same ConstraintLayout.
   */
  private HeraBottomsheetSelfreadingListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout containerSupplyOwner, @NonNull ImageView imageViewHandleBar,
      @NonNull LinearLayout linearLayoutContainer, @NonNull ConstraintLayout main,
      @NonNull RecyclerView recyclerView, @NonNull TextView textViewDescription,
      @NonNull TextView textViewHeader, @NonNull TextView textViewSupplyOwnerLabel,
      @NonNull HeraTextViewGradient textViewSupplyOwnerName, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.containerSupplyOwner = containerSupplyOwner;
    this.imageViewHandleBar = imageViewHandleBar;
    this.linearLayoutContainer = linearLayoutContainer;
    this.main = main;
    this.recyclerView = recyclerView;
    this.textViewDescription = textViewDescription;
    this.textViewHeader = textViewHeader;
    this.textViewSupplyOwnerLabel = textViewSupplyOwnerLabel;
    this.textViewSupplyOwnerName = textViewSupplyOwnerName;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraBottomsheetSelfreadingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the sheet detached, with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeraBottomsheetSelfreadingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards lets the parent supply layout params without the
    // inflater attaching the view itself. A true attachToParent with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.hera_bottomsheet_selfreading_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeraBottomsheetSelfreadingListBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out with id naming the view just searched for. The
    // return is reached only if all nine lookups find a view.
    missingId: {
      id = R.id.containerSupplyOwner;
      LinearLayout containerSupplyOwner = ViewBindings.findChildViewById(rootView, id);
      if (containerSupplyOwner == null) {
        break missingId;
      }

      id = R.id.imageViewHandleBar;
      ImageView imageViewHandleBar = ViewBindings.findChildViewById(rootView, id);
      if (imageViewHandleBar == null) {
        break missingId;
      }

      id = R.id.linearLayoutContainer;
      LinearLayout linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContainer == null) {
        break missingId;
      }

      // main is the root itself, bound without a lookup and without changing id. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewHeader;
      TextView textViewHeader = ViewBindings.findChildViewById(rootView, id);
      if (textViewHeader == null) {
        break missingId;
      }

      id = R.id.textViewSupplyOwnerLabel;
      TextView textViewSupplyOwnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewSupplyOwnerLabel == null) {
        break missingId;
      }

      id = R.id.textViewSupplyOwnerName;
      // The generic result is cast to HeraTextViewGradient here; a view with this ID but of a
      // different class throws ClassCastException instead of the missing-view error.
      HeraTextViewGradient textViewSupplyOwnerName = ViewBindings.findChildViewById(rootView, id);
      if (textViewSupplyOwnerName == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The root is cast again for rootView; it is the same object already held in main.
      return new HeraBottomsheetSelfreadingListBinding((ConstraintLayout) rootView,
          containerSupplyOwner, imageViewHandleBar, linearLayoutContainer, main, recyclerView,
          textViewDescription, textViewHeader, textViewSupplyOwnerLabel, textViewSupplyOwnerName,
          textViewTitle);
    }
    // Only the first gap is named. For example, if both imageViewHandleBar and recyclerView are
    // absent, the break happens at the handle bar, so the message ends in id/imageViewHandleBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
