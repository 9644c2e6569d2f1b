/*
 * Binds consumption_diary_advertisement, a FrameLayout holding a title container, title and
 * discussion texts, a link text and a gradient subtitle. inflate creates the views and passes them
 * to bind, which finds five children by id in a fixed order. The root itself is also exposed as
 * framelayoutContainerAndroid, so that field and getRoot() return the same view. The first missing
 * child ends binding with an exception naming its id.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.textview.HeraTextViewGradient;

public final class ConsumptionDiaryAdvertisementBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView consumptionDiaryAdDiscussion;

  @NonNull
  public final ConstraintLayout consumptionDiaryAdTitle;

  @NonNull
  public final TextView consumptionDiaryAdTitleText;

  @NonNull
  public final TextView consumptionDiaryLink;

  @NonNull
  public final FrameLayout framelayoutContainerAndroid;

  @NonNull
  public final HeraTextViewGradient tvGradeintSubTitle;

  private ConsumptionDiaryAdvertisementBinding(@NonNull FrameLayout rootView,
      @NonNull TextView consumptionDiaryAdDiscussion,
      @NonNull ConstraintLayout consumptionDiaryAdTitle,
      @NonNull TextView consumptionDiaryAdTitleText, @NonNull TextView consumptionDiaryLink,
      @NonNull FrameLayout framelayoutContainerAndroid,
      @NonNull HeraTextViewGradient tvGradeintSubTitle) {
    this.rootView = rootView;
    this.consumptionDiaryAdDiscussion = consumptionDiaryAdDiscussion;
    this.consumptionDiaryAdTitle = consumptionDiaryAdTitle;
    this.consumptionDiaryAdTitleText = consumptionDiaryAdTitleText;
    this.consumptionDiaryLink = consumptionDiaryLink;
    this.framelayoutContainerAndroid = framelayoutContainerAndroid;
    this.tvGradeintSubTitle = tvGradeintSubTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConsumptionDiaryAdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the returned root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConsumptionDiaryAdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params without attaching. A true
    // attachToParent then calls addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.consumption_diary_advertisement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConsumptionDiaryAdvertisementBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks here with id set to the id that failed, so the message below reports
    // the first missing child in order.
    missingId: {
      id = R.id.consumptionDiaryAdDiscussion;
      TextView consumptionDiaryAdDiscussion = ViewBindings.findChildViewById(rootView, id);
      if (consumptionDiaryAdDiscussion == null) {
        break missingId;
      }

      id = R.id.consumptionDiaryAdTitle;
      ConstraintLayout consumptionDiaryAdTitle = ViewBindings.findChildViewById(rootView, id);
      if (consumptionDiaryAdTitle == null) {
        break missingId;
      }

      id = R.id.consumptionDiaryAdTitleText;
      TextView consumptionDiaryAdTitleText = ViewBindings.findChildViewById(rootView, id);
      if (consumptionDiaryAdTitleText == null) {
        break missingId;
      }

      id = R.id.consumptionDiaryLink;
      TextView consumptionDiaryLink = ViewBindings.findChildViewById(rootView, id);
      if (consumptionDiaryLink == null) {
        break missingId;
      }

      // The root cast sits between two lookups but does no search and cannot break. It leaves id
      // as consumptionDiaryLink, and a wrong root type throws ClassCastException instead.
      FrameLayout framelayoutContainerAndroid = (FrameLayout) rootView;

      // The id is checked as spelled, tv_gradeint_sub_title; it must match the layout's id
      // exactly, or this lookup fails.
      id = R.id.tv_gradeint_sub_title;
      HeraTextViewGradient tvGradeintSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGradeintSubTitle == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as framelayoutContainerAndroid, in the
      // constructor's parameter order.
      return new ConsumptionDiaryAdvertisementBinding((FrameLayout) rootView,
          consumptionDiaryAdDiscussion, consumptionDiaryAdTitle, consumptionDiaryAdTitleText,
          consumptionDiaryLink, framelayoutContainerAndroid, tvGradeintSubTitle);
    }
    // For example, if consumptionDiaryLink is the only missing view, id is
    // R.id.consumptionDiaryLink and the message ends with a name of the form
    // package:id/consumptionDiaryLink.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
