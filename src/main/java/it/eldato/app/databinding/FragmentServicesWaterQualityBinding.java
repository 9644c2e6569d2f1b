/*
 * Binds fifteen required children of the fragment_services_water_quality layout to typed fields
 * under a CoordinatorLayout root. Callers get an instance from either inflate overload, which
 * inflates and then delegates to bind, or by calling bind on a root that already exists. bind
 * looks up each child in declaration order and breaks out of a labeled block at the first null.
 * That break turns into an exception naming the missing ID, so a binding is never returned with a
 * null field. Two fields are typed as plain View, so their lookups accept a view of any class.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ey.androidutils.ui.view.coordinatorlayout.ScrollableHeader;

import it.eldato.app.R;
import it.eldato.app.uikit.components.selector.HeraSelector;

public final class FragmentServicesWaterQualityBinding implements ViewBinding {
  /**
   * bind casts the root to CoordinatorLayout, so a layout with another root class fails with
   * ClassCastException.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout containerHeader;

  /**
   * The binding holds only the container view, not any fragment placed in it.
   */
  @NonNull
  public final FragmentContainerView fragmentContainerData;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imageViewWater;

  @NonNull
  public final LinearLayout layoutPeriod;

  @NonNull
  public final LinearLayout layoutZone;

  @NonNull
  public final ScrollableHeader scrollableHeader;

  @NonNull
  public final HeraSelector selectorViewMode;

  @NonNull
  public final TextView textViewContractNumber;

  @NonNull
  public final TextView textViewPeriodLabel;

  @NonNull
  public final TextView textViewPeriodValue;

  @NonNull
  public final TextView textViewZoneLabel;

  @NonNull
  public final TextView textViewZoneValue;

  /**
   * Declared as View, so the lookup cannot fail on the view's class; callers get only View methods
   * without a cast.
   */
  @NonNull
  public final View viewSeparator;

  @NonNull
  public final View viewSupplyColoredBand;

  /**
   * Private, reached only from bind once all fifteen views have been found.
   */
  private FragmentServicesWaterQualityBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout containerHeader,
      @NonNull FragmentContainerView fragmentContainerData, @NonNull ConstraintLayout header,
      @NonNull ImageView imageViewWater, @NonNull LinearLayout layoutPeriod,
      @NonNull LinearLayout layoutZone, @NonNull ScrollableHeader scrollableHeader,
      @NonNull HeraSelector selectorViewMode, @NonNull TextView textViewContractNumber,
      @NonNull TextView textViewPeriodLabel, @NonNull TextView textViewPeriodValue,
      @NonNull TextView textViewZoneLabel, @NonNull TextView textViewZoneValue,
      @NonNull View viewSeparator, @NonNull View viewSupplyColoredBand) {
    this.rootView = rootView;
    this.containerHeader = containerHeader;
    this.fragmentContainerData = fragmentContainerData;
    this.header = header;
    this.imageViewWater = imageViewWater;
    this.layoutPeriod = layoutPeriod;
    this.layoutZone = layoutZone;
    this.scrollableHeader = scrollableHeader;
    this.selectorViewMode = selectorViewMode;
    this.textViewContractNumber = textViewContractNumber;
    this.textViewPeriodLabel = textViewPeriodLabel;
    this.textViewPeriodValue = textViewPeriodValue;
    this.textViewZoneLabel = textViewZoneLabel;
    this.textViewZoneValue = textViewZoneValue;
    this.viewSeparator = viewSeparator;
    this.viewSupplyColoredBand = viewSupplyColoredBand;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentServicesWaterQualityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent; the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentServicesWaterQualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root. The parent is passed
    // only so matching layout params are created.
    View root = inflater.inflate(R.layout.fragment_services_water_quality, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentServicesWaterQualityBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so the code after the block can report which one failed.
    int id;
    // A null result breaks out of this block and skips the constructor. Order matters for the
    // message: if header and imageViewWater are both absent, header is reported because it is
    // checked first.
    missingId: {
      id = R.id.containerHeader;
      // The generic lookup casts to the declared type on assignment, so a view of another class
      // under this ID throws ClassCastException instead of breaking to the missing-ID path.
      ConstraintLayout containerHeader = ViewBindings.findChildViewById(rootView, id);
      if (containerHeader == null) {
        break missingId;
      }

      id = R.id.fragmentContainerData;
      FragmentContainerView fragmentContainerData = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerData == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageViewWater;
      ImageView imageViewWater = ViewBindings.findChildViewById(rootView, id);
      if (imageViewWater == null) {
        break missingId;
      }

      id = R.id.layoutPeriod;
      LinearLayout layoutPeriod = ViewBindings.findChildViewById(rootView, id);
      if (layoutPeriod == null) {
        break missingId;
      }

      id = R.id.layoutZone;
      LinearLayout layoutZone = ViewBindings.findChildViewById(rootView, id);
      if (layoutZone == null) {
        break missingId;
      }

      id = R.id.scrollableHeader;
      ScrollableHeader scrollableHeader = ViewBindings.findChildViewById(rootView, id);
      if (scrollableHeader == null) {
        break missingId;
      }

      id = R.id.selectorViewMode;
      HeraSelector selectorViewMode = ViewBindings.findChildViewById(rootView, id);
      if (selectorViewMode == null) {
        break missingId;
      }

      id = R.id.textViewContractNumber;
      TextView textViewContractNumber = ViewBindings.findChildViewById(rootView, id);
      if (textViewContractNumber == null) {
        break missingId;
      }

      id = R.id.textViewPeriodLabel;
      TextView textViewPeriodLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewPeriodLabel == null) {
        break missingId;
      }

      id = R.id.textViewPeriodValue;
      TextView textViewPeriodValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewPeriodValue == null) {
        break missingId;
      }

      id = R.id.textViewZoneLabel;
      TextView textViewZoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewZoneLabel == null) {
        break missingId;
      }

      id = R.id.textViewZoneValue;
      TextView textViewZoneValue = ViewBindings.findChildViewById(rootView, id);
      if (textViewZoneValue == null) {
        break missingId;
      }

      id = R.id.viewSeparator;
      // With a View target, only absence can fail this lookup, not the view's class.
      View viewSeparator = ViewBindings.findChildViewById(rootView, id);
      if (viewSeparator == null) {
        break missingId;
      }

      id = R.id.viewSupplyColoredBand;
      View viewSupplyColoredBand = ViewBindings.findChildViewById(rootView, id);
      if (viewSupplyColoredBand == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new FragmentServicesWaterQualityBinding((CoordinatorLayout) rootView, containerHeader,
          fragmentContainerData, header, imageViewWater, layoutPeriod, layoutZone,
          scrollableHeader, selectorViewMode, textViewContractNumber, textViewPeriodLabel,
          textViewPeriodValue, textViewZoneLabel, textViewZoneValue, viewSeparator,
          viewSupplyColoredBand);
    }
    // Maps the recorded numeric ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
