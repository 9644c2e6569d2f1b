/*
 * Wraps one inflated explore layout and gives typed access to its views. inflate builds the view
 * tree from the layout resource and hands its root to bind. bind looks up thirteen child views by
 * id in a fixed order and passes them, with the root, to the private constructor, which stores
 * them in public final fields. If any id cannot be found, bind stops with a NullPointerException
 * that names the id. So an instance is only built when every field can be filled.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.hera2g.pn.Hera2GExplorePunCard;

public final class FragmentHera2gPnExploreBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot. It is the exact view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonLinkExplorePN;

  @NonNull
  public final FragmentContainerView chartDetail;

  @NonNull
  public final View chartSeparator;

  @NonNull
  public final FlexboxLayout dateSelector;

  /**
   * The field's type is the app's own card component, so the layout must hold that class or a
   * subclass under this id. Any other view type makes the assignment in bind fail with a
   * ClassCastException.
   */
  @NonNull
  public final Hera2GExplorePunCard explorePNCard;

  @NonNull
  public final FragmentContainerView fragmentContainerConsumptionLegend;

  @NonNull
  public final FragmentContainerView fragmentDateSelector;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final FrameLayout infoTextBox;

  @NonNull
  public final TextView infoTextSubtitle;

  @NonNull
  public final TextView infoTextTitle;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  @NonNull
  public final TextView textViewPNExploreTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentHera2gPnExploreBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonLinkExplorePN, @NonNull FragmentContainerView chartDetail,
      @NonNull View chartSeparator, @NonNull FlexboxLayout dateSelector,
      @NonNull Hera2GExplorePunCard explorePNCard,
      @NonNull FragmentContainerView fragmentContainerConsumptionLegend,
      @NonNull FragmentContainerView fragmentDateSelector, @NonNull ImageView infoIcon,
      @NonNull FrameLayout infoTextBox, @NonNull TextView infoTextSubtitle,
      @NonNull TextView infoTextTitle, @NonNull CircularProgressIndicator progressIndicator,
      @NonNull TextView textViewPNExploreTitle) {
    this.rootView = rootView;
    this.buttonLinkExplorePN = buttonLinkExplorePN;
    this.chartDetail = chartDetail;
    this.chartSeparator = chartSeparator;
    this.dateSelector = dateSelector;
    this.explorePNCard = explorePNCard;
    this.fragmentContainerConsumptionLegend = fragmentContainerConsumptionLegend;
    this.fragmentDateSelector = fragmentDateSelector;
    this.infoIcon = infoIcon;
    this.infoTextBox = infoTextBox;
    this.infoTextSubtitle = infoTextSubtitle;
    this.infoTextTitle = infoTextTitle;
    this.progressIndicator = progressIndicator;
    this.textViewPNExploreTitle = textViewPNExploreTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no container supplies layout params and nothing is attached. The
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentHera2gPnExploreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when attaching, so LayoutInflater returns the layout's
   * own root rather than parent. parent still supplies layout params, and the separate addView
   * does the attaching. Passing true for attachToParent therefore needs a non-null parent.
   */
  @NonNull
  public static FragmentHera2gPnExploreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hera_2g_pn_explore, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already-inflated tree whose root is a ConstraintLayout. If the root is another
   * type, the cast in the return throws ClassCastException, but only after all thirteen lookups
   * have succeeded.
   */
  @NonNull
  public static FragmentHera2gPnExploreBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception below.
    int id;
    // Lookups run in field order, so when several views are missing only the first is reported.
    // For example, if chartDetail and infoIcon are both absent, id holds R.id.chartDetail at the
    // break and only that name reaches the message.
    missingId: {
      id = R.id.buttonLinkExplorePN;
      // The generic result is cast to the local's declared type on assignment. An id that exists
      // but sits on a view of another class throws ClassCastException here, not the missing-view
      // exception.
      Button buttonLinkExplorePN = ViewBindings.findChildViewById(rootView, id);
      if (buttonLinkExplorePN == null) {
        break missingId;
      }

      id = R.id.chartDetail;
      FragmentContainerView chartDetail = ViewBindings.findChildViewById(rootView, id);
      if (chartDetail == null) {
        break missingId;
      }

      id = R.id.chartSeparator;
      View chartSeparator = ViewBindings.findChildViewById(rootView, id);
      if (chartSeparator == null) {
        break missingId;
      }

      id = R.id.dateSelector;
      FlexboxLayout dateSelector = ViewBindings.findChildViewById(rootView, id);
      if (dateSelector == null) {
        break missingId;
      }

      id = R.id.explorePNCard;
      Hera2GExplorePunCard explorePNCard = ViewBindings.findChildViewById(rootView, id);
      if (explorePNCard == null) {
        break missingId;
      }

      id = R.id.fragmentContainerConsumptionLegend;
      FragmentContainerView fragmentContainerConsumptionLegend = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerConsumptionLegend == null) {
        break missingId;
      }

      id = R.id.fragmentDateSelector;
      FragmentContainerView fragmentDateSelector = ViewBindings.findChildViewById(rootView, id);
      if (fragmentDateSelector == null) {
        break missingId;
      }

      id = R.id.infoIcon;
      ImageView infoIcon = ViewBindings.findChildViewById(rootView, id);
      if (infoIcon == null) {
        break missingId;
      }

      id = R.id.infoTextBox;
      FrameLayout infoTextBox = ViewBindings.findChildViewById(rootView, id);
      if (infoTextBox == null) {
        break missingId;
      }

      id = R.id.infoTextSubtitle;
      TextView infoTextSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTextSubtitle == null) {
        break missingId;
      }

      id = R.id.infoTextTitle;
      TextView infoTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTextTitle == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.textViewPNExploreTitle;
      TextView textViewPNExploreTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewPNExploreTitle == null) {
        break missingId;
      }

      // Every lookup has passed by this point, so all thirteen arguments are non-null, as the
      // constructor's annotations require.
      return new FragmentHera2gPnExploreBinding((ConstraintLayout) rootView, buttonLinkExplorePN,
          chartDetail, chartSeparator, dateSelector, explorePNCard,
          fragmentContainerConsumptionLegend, fragmentDateSelector, infoIcon, infoTextBox,
          infoTextSubtitle, infoTextTitle, progressIndicator, textViewPNExploreTitle);
    }
    // getResourceName turns the int id back into its package:type/entry form. For example, a
    // missing dateSelector yields a message ending in id/dateSelector.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
