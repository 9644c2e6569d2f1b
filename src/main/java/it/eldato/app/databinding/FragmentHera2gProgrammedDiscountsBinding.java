/*
 * Wraps one inflated programmed-discounts layout and gives typed access to its views. inflate
 * builds the tree from the layout resource and passes the root to bind, which resolves twelve
 * children by id in a fixed order. Eleven of them are stored as plain views. The child under
 * programmedGGCurrentWeekData is handed to the item binding's own bind instead, so that field
 * holds a nested binding rather than a view. Any id that is not found stops bind with a
 * NullPointerException naming it, so a built instance has every field set.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import it.eldato.app.R;

public final class FragmentHera2gProgrammedDiscountsBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button bottomButton;

  @NonNull
  public final RelativeLayout bottomContainer;

  @NonNull
  public final Button deleteAllProgrammedDiscountsButton;

  @NonNull
  public final Button deleteAllProgrammedDiscountsButtonGGWCurrentWeek;

  /**
   * Only captured here. Nothing in this class sets an adapter or layout manager on it, so the
   * caller must.
   */
  @NonNull
  public final RecyclerView programDiscountRecycler;

  @NonNull
  public final TextView programmedDayHint;

  @NonNull
  public final RelativeLayout programmedDiscounts;

  @NonNull
  public final TextView programmedDiscountsDiscussion;

  @NonNull
  public final LinearLayout programmedDiscountsGGCurrentWeek;

  @NonNull
  public final TextView programmedDiscountsTitle;

  /**
   * Holds a binding, not a view. It is built by the item binding's bind from the view found under
   * this id, so code reaches that sub-tree's views through this object.
   */
  @NonNull
  public final RecyclerviewItemProgrammedDiscountBinding programmedGGCurrentWeekData;

  @NonNull
  public final CircularProgressIndicator progressIndicator;

  /**
   * Private, so the only way in is bind, after all twelve lookups and the nested bind have
   * succeeded.
   */
  private FragmentHera2gProgrammedDiscountsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button bottomButton, @NonNull RelativeLayout bottomContainer,
      @NonNull Button deleteAllProgrammedDiscountsButton,
      @NonNull Button deleteAllProgrammedDiscountsButtonGGWCurrentWeek,
      @NonNull RecyclerView programDiscountRecycler, @NonNull TextView programmedDayHint,
      @NonNull RelativeLayout programmedDiscounts, @NonNull TextView programmedDiscountsDiscussion,
      @NonNull LinearLayout programmedDiscountsGGCurrentWeek,
      @NonNull TextView programmedDiscountsTitle,
      @NonNull RecyclerviewItemProgrammedDiscountBinding programmedGGCurrentWeekData,
      @NonNull CircularProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.bottomButton = bottomButton;
    this.bottomContainer = bottomContainer;
    this.deleteAllProgrammedDiscountsButton = deleteAllProgrammedDiscountsButton;
    this.deleteAllProgrammedDiscountsButtonGGWCurrentWeek = deleteAllProgrammedDiscountsButtonGGWCurrentWeek;
    this.programDiscountRecycler = programDiscountRecycler;
    this.programmedDayHint = programmedDayHint;
    this.programmedDiscounts = programmedDiscounts;
    this.programmedDiscountsDiscussion = programmedDiscountsDiscussion;
    this.programmedDiscountsGGCurrentWeek = programmedDiscountsGGCurrentWeek;
    this.programmedDiscountsTitle = programmedDiscountsTitle;
    this.programmedGGCurrentWeekData = programmedGGCurrentWeekData;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params and stays detached. The
   * caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static FragmentHera2gProgrammedDiscountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater so it returns the layout's root instead of parent, while parent
   * still supplies layout params. A true attachToParent then needs a non-null parent for the
   * addView call.
   */
  @NonNull
  public static FragmentHera2gProgrammedDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_hera_2g_programmed_discounts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. The cast happens only when building the result, so a
   * wrong root type fails with ClassCastException after every lookup has passed.
   */
  @NonNull
  public static FragmentHera2gProgrammedDiscountsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the exception below.
    int id;
    // Lookups follow field order, so the first absent id wins. For example, with both
    // bottomContainer and programmedDayHint missing, bottomButton is found, the break happens at
    // bottomContainer, and only that id is named.
    missingId: {
      id = R.id.bottomButton;
      // The lookup result is cast to the local's declared type on assignment. An id on a view of
      // another class therefore throws ClassCastException instead of reaching the missing-view
      // message.
      Button bottomButton = ViewBindings.findChildViewById(rootView, id);
      if (bottomButton == null) {
        break missingId;
      }

      id = R.id.bottomContainer;
      RelativeLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.deleteAllProgrammedDiscountsButton;
      Button deleteAllProgrammedDiscountsButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllProgrammedDiscountsButton == null) {
        break missingId;
      }

      id = R.id.deleteAllProgrammedDiscountsButtonGGWCurrentWeek;
      Button deleteAllProgrammedDiscountsButtonGGWCurrentWeek = ViewBindings.findChildViewById(rootView, id);
      if (deleteAllProgrammedDiscountsButtonGGWCurrentWeek == null) {
        break missingId;
      }

      id = R.id.programDiscountRecycler;
      RecyclerView programDiscountRecycler = ViewBindings.findChildViewById(rootView, id);
      if (programDiscountRecycler == null) {
        break missingId;
      }

      id = R.id.programmedDayHint;
      TextView programmedDayHint = ViewBindings.findChildViewById(rootView, id);
      if (programmedDayHint == null) {
        break missingId;
      }

      id = R.id.programmedDiscounts;
      RelativeLayout programmedDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (programmedDiscounts == null) {
        break missingId;
      }

      id = R.id.programmedDiscountsDiscussion;
      TextView programmedDiscountsDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (programmedDiscountsDiscussion == null) {
        break missingId;
      }

      id = R.id.programmedDiscountsGGCurrentWeek;
      LinearLayout programmedDiscountsGGCurrentWeek = ViewBindings.findChildViewById(rootView, id);
      if (programmedDiscountsGGCurrentWeek == null) {
        break missingId;
      }

      id = R.id.programmedDiscountsTitle;
      TextView programmedDiscountsTitle = ViewBindings.findChildViewById(rootView, id);
      if (programmedDiscountsTitle == null) {
        break missingId;
      }

      id = R.id.programmedGGCurrentWeekData;
      // Looked up as a plain View because only the nested binding needs its type. The nested bind
      // runs before progressIndicator is checked, so anything it throws surfaces ahead of a
      // missing progressIndicator.
      View programmedGGCurrentWeekData = ViewBindings.findChildViewById(rootView, id);
      if (programmedGGCurrentWeekData == null) {
        break missingId;
      }
      // Only this nested binding is passed to the constructor. The raw View local is not kept
      // anywhere else.
      RecyclerviewItemProgrammedDiscountBinding binding_programmedGGCurrentWeekData = RecyclerviewItemProgrammedDiscountBinding.bind(programmedGGCurrentWeekData);

      id = R.id.progressIndicator;
      CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      return new FragmentHera2gProgrammedDiscountsBinding((ConstraintLayout) rootView, bottomButton,
          bottomContainer, deleteAllProgrammedDiscountsButton,
          deleteAllProgrammedDiscountsButtonGGWCurrentWeek, programDiscountRecycler,
          programmedDayHint, programmedDiscounts, programmedDiscountsDiscussion,
          programmedDiscountsGGCurrentWeek, programmedDiscountsTitle,
          binding_programmedGGCurrentWeekData, progressIndicator);
    }
    // getResourceName maps the int id back to package:type/entry form. For example, a missing
    // bottomButton gives a message ending in id/bottomButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
