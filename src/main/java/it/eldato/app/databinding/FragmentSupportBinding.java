/*
 * Binds the fragment_support layout, rooted in a NestedScrollView, to three HeraDetailCard views,
 * a FragmentContainerView and a title text view. Both inflate overloads end in bind, which
 * resolves each child by id in a fixed order. It builds the holder only when all five exist;
 * otherwise it throws a NullPointerException naming the first id not found.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.detail.HeraDetailCard;

public final class FragmentSupportBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final HeraDetailCard cardAssistance;

  @NonNull
  public final HeraDetailCard cardReport;

  @NonNull
  public final HeraDetailCard cardReservations;

  /**
   * The binding holds only the container view; nothing here adds a fragment to it.
   */
  @NonNull
  public final FragmentContainerView fragmentAdviceZone0;

  @NonNull
  public final TextView textViewTitle;

  private FragmentSupportBinding(@NonNull NestedScrollView rootView,
      @NonNull HeraDetailCard cardAssistance, @NonNull HeraDetailCard cardReport,
      @NonNull HeraDetailCard cardReservations,
      @NonNull FragmentContainerView fragmentAdviceZone0, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.cardAssistance = cardAssistance;
    this.cardReport = cardReport;
    this.cardReservations = cardReservations;
    this.fragmentAdviceZone0 = fragmentAdviceZone0;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when a parent is given, so the view passed to bind is
    // always the layout root; a true attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block is the only path to the throw below; a successful pass
    // returns from inside it.
    missingId: {
      id = R.id.card_assistance;
      HeraDetailCard cardAssistance = ViewBindings.findChildViewById(rootView, id);
      if (cardAssistance == null) {
        break missingId;
      }

      id = R.id.card_report;
      HeraDetailCard cardReport = ViewBindings.findChildViewById(rootView, id);
      if (cardReport == null) {
        break missingId;
      }

      id = R.id.card_reservations;
      HeraDetailCard cardReservations = ViewBindings.findChildViewById(rootView, id);
      if (cardReservations == null) {
        break missingId;
      }

      id = R.id.fragmentAdviceZone0;
      FragmentContainerView fragmentAdviceZone0 = ViewBindings.findChildViewById(rootView, id);
      if (fragmentAdviceZone0 == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast needs the layout root to be a NestedScrollView; any other root type fails here
      // with ClassCastException, after all five lookups have already succeeded.
      return new FragmentSupportBinding((NestedScrollView) rootView, cardAssistance, cardReport,
          cardReservations, fragmentAdviceZone0, textViewTitle);
    }
    // getResourceName turns the int id into its package:type/entry form, which is what the
    // exception message shows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
