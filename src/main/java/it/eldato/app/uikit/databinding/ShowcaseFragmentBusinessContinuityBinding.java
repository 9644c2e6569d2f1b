/*
 * Binds a scrolling showcase screen: a NestedScrollView root holding five BusinessContinuityLayout
 * instances and one BusinessContinuityMessageCard. Both inflate overloads go through bind, which
 * yields an instance only when all six are found. Each view is kept typed as its own component
 * class so callers can use its methods directly.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.businessContinuity.BusinessContinuityLayout;
import it.eldato.app.uikit.components.businessContinuity.BusinessContinuityMessageCard;

public final class ShowcaseFragmentBusinessContinuityBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Field names drop the underscore of the ids bcGroupBoth_1 and bcGroupBoth_2, so a search by
   * field name will not find the id in the layout.
   */
  @NonNull
  public final BusinessContinuityLayout bcGroupBoth1;

  @NonNull
  public final BusinessContinuityLayout bcGroupBoth2;

  @NonNull
  public final BusinessContinuityLayout bcGroupMessageOnly;

  @NonNull
  public final BusinessContinuityLayout bcGroupNoError;

  /**
   * Named exactly as its id, with lowercase hide, unlike the other fields.
   */
  @NonNull
  public final BusinessContinuityLayout bcGrouphide;

  @NonNull
  public final BusinessContinuityMessageCard businessContinuityMessageCard;

  private ShowcaseFragmentBusinessContinuityBinding(@NonNull NestedScrollView rootView,
      @NonNull BusinessContinuityLayout bcGroupBoth1,
      @NonNull BusinessContinuityLayout bcGroupBoth2,
      @NonNull BusinessContinuityLayout bcGroupMessageOnly,
      @NonNull BusinessContinuityLayout bcGroupNoError,
      @NonNull BusinessContinuityLayout bcGrouphide,
      @NonNull BusinessContinuityMessageCard businessContinuityMessageCard) {
    this.rootView = rootView;
    this.bcGroupBoth1 = bcGroupBoth1;
    this.bcGroupBoth2 = bcGroupBoth2;
    this.bcGroupMessageOnly = bcGroupMessageOnly;
    this.bcGroupNoError = bcGroupNoError;
    this.bcGrouphide = bcGrouphide;
    this.businessContinuityMessageCard = businessContinuityMessageCard;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowcaseFragmentBusinessContinuityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is detached and has no container layout params until added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShowcaseFragmentBusinessContinuityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params. A true attachToParent with a null parent makes addView
    // throw.
    View root = inflater.inflate(R.layout.showcase_fragment_business_continuity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShowcaseFragmentBusinessContinuityBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      // The constant keeps the underscore while the local and field drop it. Renaming the id in
      // the layout means updating this line.
      id = R.id.bcGroupBoth_1;
      BusinessContinuityLayout bcGroupBoth1 = ViewBindings.findChildViewById(rootView, id);
      if (bcGroupBoth1 == null) {
        break missingId;
      }

      id = R.id.bcGroupBoth_2;
      BusinessContinuityLayout bcGroupBoth2 = ViewBindings.findChildViewById(rootView, id);
      if (bcGroupBoth2 == null) {
        break missingId;
      }

      id = R.id.bcGroupMessageOnly;
      BusinessContinuityLayout bcGroupMessageOnly = ViewBindings.findChildViewById(rootView, id);
      if (bcGroupMessageOnly == null) {
        break missingId;
      }

      id = R.id.bcGroupNoError;
      BusinessContinuityLayout bcGroupNoError = ViewBindings.findChildViewById(rootView, id);
      if (bcGroupNoError == null) {
        break missingId;
      }

      id = R.id.bcGrouphide;
      BusinessContinuityLayout bcGrouphide = ViewBindings.findChildViewById(rootView, id);
      if (bcGrouphide == null) {
        break missingId;
      }

      id = R.id.businessContinuityMessageCard;
      // Assigned as the card's own class, so a view with this id of another type throws
      // ClassCastException here.
      BusinessContinuityMessageCard businessContinuityMessageCard = ViewBindings.findChildViewById(rootView, id);
      if (businessContinuityMessageCard == null) {
        break missingId;
      }

      // The root must be a NestedScrollView for this cast, even after all six lookups succeed.
      return new ShowcaseFragmentBusinessContinuityBinding((NestedScrollView) rootView,
          bcGroupBoth1, bcGroupBoth2, bcGroupMessageOnly, bcGroupNoError, bcGrouphide,
          businessContinuityMessageCard);
    }
    // For example, with bcGroupBoth_1 and bcGroupBoth_2 present but bcGroupMessageOnly absent, the
    // message ends with the full resource name for bcGroupMessageOnly.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
