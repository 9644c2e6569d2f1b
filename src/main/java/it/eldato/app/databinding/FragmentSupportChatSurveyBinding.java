/*
 * Binds the views of the support chat survey layout to typed fields. Callers get the send button,
 * the problem-solved radio group, the rating bar, the suggestions input and the five text views
 * without looking each one up by id. Callers either go through inflate, which creates the layout
 * and hands its root to bind, or call bind on a view they already hold. bind resolves each child
 * and then either builds the holder or throws. All fields are final and set once in the private
 * constructor, so a binding keeps the views found at bind time.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.radioButton.simple.HeraRadioGroup;
import it.eldato.app.uikit.components.ratingBar.HeraRatingBar;
import it.eldato.app.uikit.components.textinput.HeraTextInput;

public final class FragmentSupportChatSurveyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonSendSurvey;

  /**
   * Holds the same object as rootView: bind casts the root itself into this field instead of
   * searching for a child, so this field needs no missing-view check.
   */
  @NonNull
  public final ConstraintLayout linearLayoutContainer;

  @NonNull
  public final HeraRadioGroup radioGroupIsProblemSolved;

  @NonNull
  public final HeraRatingBar ratingBar;

  @NonNull
  public final HeraTextInput textAreaSuggestions;

  @NonNull
  public final TextView textViewDescription;

  @NonNull
  public final TextView textViewProblemSolvedTitle;

  @NonNull
  public final TextView textViewRatingTitle;

  @NonNull
  public final TextView textViewSuggestionsTitle;

  @NonNull
  public final TextView textViewTitle;

  private FragmentSupportChatSurveyBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonSendSurvey, @NonNull ConstraintLayout linearLayoutContainer,
      @NonNull HeraRadioGroup radioGroupIsProblemSolved, @NonNull HeraRatingBar ratingBar,
      @NonNull HeraTextInput textAreaSuggestions, @NonNull TextView textViewDescription,
      @NonNull TextView textViewProblemSolvedTitle, @NonNull TextView textViewRatingTitle,
      @NonNull TextView textViewSuggestionsTitle, @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.buttonSendSurvey = buttonSendSurvey;
    this.linearLayoutContainer = linearLayoutContainer;
    this.radioGroupIsProblemSolved = radioGroupIsProblemSolved;
    this.ratingBar = ratingBar;
    this.textAreaSuggestions = textAreaSuggestions;
    this.textViewDescription = textViewDescription;
    this.textViewProblemSolvedTitle = textViewProblemSolvedTitle;
    this.textViewRatingTitle = textViewRatingTitle;
    this.textViewSuggestionsTitle = textViewSuggestionsTitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSupportChatSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root is detached and the caller decides where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSupportChatSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout parameters. Attaching
    // is done by the explicit addView below, which needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_support_chat_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSupportChatSurveyBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported by its resource name.
    int id;
    // Each lookup writes its id before searching, so when a check fails and breaks out, id still
    // names the view that was not found. Lookups run in field order, so if both ratingBar and
    // textViewTitle are absent, the error names ratingBar.
    missingId: {
      id = R.id.buttonSendSurvey;
      Button buttonSendSurvey = ViewBindings.findChildViewById(rootView, id);
      if (buttonSendSurvey == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, before any later
      // lookup runs.
      ConstraintLayout linearLayoutContainer = (ConstraintLayout) rootView;

      id = R.id.radioGroupIsProblemSolved;
      HeraRadioGroup radioGroupIsProblemSolved = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupIsProblemSolved == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      HeraRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.textAreaSuggestions;
      HeraTextInput textAreaSuggestions = ViewBindings.findChildViewById(rootView, id);
      if (textAreaSuggestions == null) {
        break missingId;
      }

      id = R.id.textViewDescription;
      TextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.textViewProblemSolvedTitle;
      TextView textViewProblemSolvedTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewProblemSolvedTitle == null) {
        break missingId;
      }

      id = R.id.textViewRatingTitle;
      TextView textViewRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewRatingTitle == null) {
        break missingId;
      }

      id = R.id.textViewSuggestionsTitle;
      TextView textViewSuggestionsTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSuggestionsTitle == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded; the root goes in both as rootView and,
      // through the earlier cast, as linearLayoutContainer.
      return new FragmentSupportChatSurveyBinding((ConstraintLayout) rootView, buttonSendSurvey,
          linearLayoutContainer, radioGroupIsProblemSolved, ratingBar, textAreaSuggestions,
          textViewDescription, textViewProblemSolvedTitle, textViewRatingTitle,
          textViewSuggestionsTitle, textViewTitle);
    }
    // Reached only after a break. getResourceName turns the failing id into its name for the
    // exception message, and it throws Resources.NotFoundException itself if the id is unknown to
    // the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // The name takes the form package:type/entry, for example it.eldato.app:id/ratingBar.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
