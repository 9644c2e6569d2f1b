/*
 * Binds fragment_meter_reading_list, whose CoordinatorLayout root holds a scrollable header,
 * filter controls, message and detail cards, a header fragment container and a RecyclerView of
 * readings. inflate creates the tree and passes its root to bind, which checks eleven ids one
 * after another and builds the binding only when all of them are present. The root is exposed
 * twice, through getRoot and through the coordinatorLayout field, and it is cast rather than
 * looked up. An absent id stops the lookups at that point and raises a NullPointerException
 * carrying that id's resource name.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ey.androidutils.ui.view.coordinatorlayout.ScrollableHeader;

import it.eldato.app.R;
import it.eldato.app.uikit.components.businessContinuity.BusinessContinuityLayout;
import it.eldato.app.uikit.components.card.detail.HeraDetailCard;
import it.eldato.app.uikit.components.card.message.simple.HeraMessageCard;
import it.eldato.app.uikit.components.chip.HeraChipDropDown;

public final class FragmentMeterReadingListBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final BusinessContinuityLayout businessContinuityContainer;

  /**
   * This field has the same type as businessContinuityContainer and is found only by id. The two
   * are told apart by their ids alone, and no type check would notice if they were exchanged.
   */
  @NonNull
  public final BusinessContinuityLayout businessContinuityFilterContainer;

  @NonNull
  public final HeraChipDropDown buttonFilter;

  @NonNull
  public final LinearLayout cardContainer;

  @NonNull
  public final HeraMessageCard cardMessage;

  @NonNull
  public final HeraDetailCard cardMeterReading;

  /**
   * Found by id below the root, unlike coordinatorLayout, which is the root itself.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FragmentContainerView fragmentContainerHeader;

  @NonNull
  public final RecyclerView recyclerviewMeterReading;

  @NonNull
  public final ScrollableHeader scrollableHeader;

  @NonNull
  public final TextView textViewMeterReadingTitle;

  /**
   * The parameters follow the order in which bind finds the views; only bind calls this
   * constructor.
   */
  private FragmentMeterReadingListBinding(@NonNull CoordinatorLayout rootView,
      @NonNull BusinessContinuityLayout businessContinuityContainer,
      @NonNull BusinessContinuityLayout businessContinuityFilterContainer,
      @NonNull HeraChipDropDown buttonFilter, @NonNull LinearLayout cardContainer,
      @NonNull HeraMessageCard cardMessage, @NonNull HeraDetailCard cardMeterReading,
      @NonNull ConstraintLayout constraintLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull FragmentContainerView fragmentContainerHeader,
      @NonNull RecyclerView recyclerviewMeterReading, @NonNull ScrollableHeader scrollableHeader,
      @NonNull TextView textViewMeterReadingTitle) {
    this.rootView = rootView;
    this.businessContinuityContainer = businessContinuityContainer;
    this.businessContinuityFilterContainer = businessContinuityFilterContainer;
    this.buttonFilter = buttonFilter;
    this.cardContainer = cardContainer;
    this.cardMessage = cardMessage;
    this.cardMeterReading = cardMeterReading;
    this.constraintLayout = constraintLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.fragmentContainerHeader = fragmentContainerHeader;
    this.recyclerviewMeterReading = recyclerviewMeterReading;
    this.scrollableHeader = scrollableHeader;
    this.textViewMeterReadingTitle = textViewMeterReadingTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeterReadingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeterReadingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params resolve against it; attaching is left to the
    // flag below.
    View root = inflater.inflate(R.layout.fragment_meter_reading_list, parent, false);
    // A true flag needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeterReadingListBinding bind(@NonNull View rootView) {
    // Reassigned before each of the eleven lookups, so at a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = R.id.businessContinuityContainer;
      BusinessContinuityLayout businessContinuityContainer = ViewBindings.findChildViewById(rootView, id);
      if (businessContinuityContainer == null) {
        break missingId;
      }

      id = R.id.businessContinuityFilterContainer;
      BusinessContinuityLayout businessContinuityFilterContainer = ViewBindings.findChildViewById(rootView, id);
      if (businessContinuityFilterContainer == null) {
        break missingId;
      }

      id = R.id.buttonFilter;
      HeraChipDropDown buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.cardContainer;
      // findChildViewById is generic, so the target type comes from this variable. A view with
      // this id but another class throws ClassCastException here instead of being reported as
      // missing.
      LinearLayout cardContainer = ViewBindings.findChildViewById(rootView, id);
      if (cardContainer == null) {
        break missingId;
      }

      id = R.id.cardMessage;
      HeraMessageCard cardMessage = ViewBindings.findChildViewById(rootView, id);
      if (cardMessage == null) {
        break missingId;
      }

      id = R.id.cardMeterReading;
      HeraDetailCard cardMeterReading = ViewBindings.findChildViewById(rootView, id);
      if (cardMeterReading == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      // Taken from the root by cast, not by id, so no null check is needed. It throws
      // ClassCastException if the root is not a CoordinatorLayout, which happens only after seven
      // lookups have passed.
      CoordinatorLayout coordinatorLayout = (CoordinatorLayout) rootView;

      id = R.id.fragmentContainerHeader;
      FragmentContainerView fragmentContainerHeader = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerHeader == null) {
        break missingId;
      }

      id = R.id.recyclerviewMeterReading;
      RecyclerView recyclerviewMeterReading = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewMeterReading == null) {
        break missingId;
      }

      id = R.id.scrollableHeader;
      ScrollableHeader scrollableHeader = ViewBindings.findChildViewById(rootView, id);
      if (scrollableHeader == null) {
        break missingId;
      }

      id = R.id.textViewMeterReadingTitle;
      TextView textViewMeterReadingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewMeterReadingTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field, so getRoot and coordinatorLayout return the
      // same object.
      return new FragmentMeterReadingListBinding((CoordinatorLayout) rootView,
          businessContinuityContainer, businessContinuityFilterContainer, buttonFilter,
          cardContainer, cardMessage, cardMeterReading, constraintLayout, coordinatorLayout,
          fragmentContainerHeader, recyclerviewMeterReading, scrollableHeader,
          textViewMeterReadingTitle);
    }
    // For example, if recyclerviewMeterReading is absent, id still holds
    // R.id.recyclerviewMeterReading from the step that failed, and that name goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
