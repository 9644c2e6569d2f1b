/*
 * Binds an info box of three rows and a divider view. Each row is a ConstraintLayout plus an
 * included row wrapped in a nested RecyclerviewInfoItemBinding. bind resolves the outer views and
 * binds each included row as soon as it is found. The result exposes the outer containers and,
 * through the nested bindings, each row's label, value and button. Either every view on both
 * levels resolves or an exception is thrown.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class RecyclerviewInfoBoxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout layoutAddress;

  /**
   * Holds a nested binding over the included row rather than the row view itself; the row view is
   * reached through its getRoot.
   */
  @NonNull
  public final RecyclerviewInfoItemBinding layoutAddressContent;

  @NonNull
  public final ConstraintLayout layoutOpenTime;

  @NonNull
  public final RecyclerviewInfoItemBinding layoutOpenTimeContent;

  @NonNull
  public final ConstraintLayout layoutPhone;

  @NonNull
  public final RecyclerviewInfoItemBinding layoutPhoneContent;

  @NonNull
  public final View lineInfoBox;

  private RecyclerviewInfoBoxBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout layoutAddress,
      @NonNull RecyclerviewInfoItemBinding layoutAddressContent,
      @NonNull ConstraintLayout layoutOpenTime,
      @NonNull RecyclerviewInfoItemBinding layoutOpenTimeContent,
      @NonNull ConstraintLayout layoutPhone,
      @NonNull RecyclerviewInfoItemBinding layoutPhoneContent, @NonNull View lineInfoBox) {
    this.rootView = rootView;
    this.layoutAddress = layoutAddress;
    this.layoutAddressContent = layoutAddressContent;
    this.layoutOpenTime = layoutOpenTime;
    this.layoutOpenTimeContent = layoutOpenTimeContent;
    this.layoutPhone = layoutPhone;
    this.layoutPhoneContent = layoutPhoneContent;
    this.lineInfoBox = lineInfoBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewInfoBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewInfoBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here. Attaching is done by addView below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.recyclerview_info_box, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewInfoBoxBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.layoutAddress;
      ConstraintLayout layoutAddress = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddress == null) {
        break missingId;
      }

      id = R.id.layoutAddressContent;
      View layoutAddressContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutAddressContent == null) {
        break missingId;
      }
      // The row is bound before the next outer lookup, so a row missing one of its own children
      // throws from the nested bind with that child's id. For example, if layoutAddressContent
      // lacks btnAction, the message names btnAction and layoutOpenTime is never searched. The
      // nested bind also requires the row's root to be a LinearLayout.
      RecyclerviewInfoItemBinding binding_layoutAddressContent = RecyclerviewInfoItemBinding.bind(layoutAddressContent);

      id = R.id.layoutOpenTime;
      ConstraintLayout layoutOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenTime == null) {
        break missingId;
      }

      id = R.id.layoutOpenTimeContent;
      View layoutOpenTimeContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutOpenTimeContent == null) {
        break missingId;
      }
      RecyclerviewInfoItemBinding binding_layoutOpenTimeContent = RecyclerviewInfoItemBinding.bind(layoutOpenTimeContent);

      id = R.id.layoutPhone;
      ConstraintLayout layoutPhone = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhone == null) {
        break missingId;
      }

      id = R.id.layoutPhoneContent;
      View layoutPhoneContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutPhoneContent == null) {
        break missingId;
      }
      RecyclerviewInfoItemBinding binding_layoutPhoneContent = RecyclerviewInfoItemBinding.bind(layoutPhoneContent);

      id = R.id.lineInfoBox;
      View lineInfoBox = ViewBindings.findChildViewById(rootView, id);
      if (lineInfoBox == null) {
        break missingId;
      }

      // Root must be a LinearLayout for this cast. The three nested bindings are stored in place
      // of the raw row views.
      return new RecyclerviewInfoBoxBinding((LinearLayout) rootView, layoutAddress,
          binding_layoutAddressContent, layoutOpenTime, binding_layoutOpenTimeContent, layoutPhone,
          binding_layoutPhoneContent, lineInfoBox);
    }
    // id names only an outer view here, because a miss inside a row has already thrown from the
    // nested bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
