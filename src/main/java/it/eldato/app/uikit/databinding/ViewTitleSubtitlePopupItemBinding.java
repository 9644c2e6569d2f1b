/*
 * Gives typed access to the two TextViews of the title-and-subtitle popup item, title and
 * subtitle, under a LinearLayout root. Both inflate methods end in bind, which also serves callers
 * that already hold an inflated root. A missing child stops binding with a NullPointerException
 * naming that child's id.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;

public final class ViewTitleSubtitlePopupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textviewSubtitle;

  @NonNull
  public final TextView textviewTitle;

  private ViewTitleSubtitlePopupItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewSubtitle, @NonNull TextView textviewTitle) {
    this.rootView = rootView;
    this.textviewSubtitle = textviewSubtitle;
    this.textviewTitle = textviewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitleSubtitlePopupItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has no parent to resolve its layout parameters against and
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitleSubtitlePopupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_title_subtitle_popup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitleSubtitlePopupItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so after the labeled break it still holds the id that was not
    // found. Subtitle is checked first, so if both children are absent the error names
    // textviewSubtitle.
    missingId: {
      id = R.id.textviewSubtitle;
      TextView textviewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewSubtitle == null) {
        break missingId;
      }

      id = R.id.textviewTitle;
      TextView textviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textviewTitle == null) {
        break missingId;
      }

      return new ViewTitleSubtitlePopupItemBinding((LinearLayout) rootView, textviewSubtitle,
          textviewTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
