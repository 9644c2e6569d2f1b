/*
 * Binds fragment_wall_screen, rooted in a ConstraintLayout, to a FragmentContainerView, a
 * Guideline, a logo ImageView, a media3 PlayerView and a progress indicator. inflate builds the
 * tree and calls bind, which looks up the five children in a fixed order. bind returns the holder
 * only when all are found, and otherwise throws with the name of the first absent id.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.R;
import it.eldato.app.uikit.components.dialog.HeraProgressIndicator;

public final class FragmentWallScreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView fragmentContainerView;

  /**
   * A Guideline is a ConstraintLayout positioning helper that is not drawn, yet bind still
   * requires it to be present in the tree.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView imageViewLogo;

  /**
   * Only the view is bound; no player is created or attached to it here.
   */
  @NonNull
  public final PlayerView playerviewVideo;

  @NonNull
  public final HeraProgressIndicator progressIndicator;

  private FragmentWallScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView fragmentContainerView, @NonNull Guideline guideline,
      @NonNull ImageView imageViewLogo, @NonNull PlayerView playerviewVideo,
      @NonNull HeraProgressIndicator progressIndicator) {
    this.rootView = rootView;
    this.fragmentContainerView = fragmentContainerView;
    this.guideline = guideline;
    this.imageViewLogo = imageViewLogo;
    this.playerviewVideo = playerviewVideo;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWallScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWallScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the returned view the layout root; the parent is joined below only
    // when attachToParent is true, which then needs it non-null.
    View root = inflater.inflate(R.layout.fragment_wall_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWallScreenBinding bind(@NonNull View rootView) {
    int id;
    // Order is fragmentContainerView, guideline, imageViewLogo, playerview_video,
    // progressIndicator; for example, a layout lacking both the guideline and the logo reports
    // only the guideline.
    missingId: {
      id = R.id.fragmentContainerView;
      FragmentContainerView fragmentContainerView = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainerView == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.imageViewLogo;
      ImageView imageViewLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewLogo == null) {
        break missingId;
      }

      id = R.id.playerview_video;
      // The resource id is playerview_video while the field is playerviewVideo, so search by the
      // snake_case name in the layout.
      PlayerView playerviewVideo = ViewBindings.findChildViewById(rootView, id);
      if (playerviewVideo == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      HeraProgressIndicator progressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (progressIndicator == null) {
        break missingId;
      }

      return new FragmentWallScreenBinding((ConstraintLayout) rootView, fragmentContainerView,
          guideline, imageViewLogo, playerviewVideo, progressIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
