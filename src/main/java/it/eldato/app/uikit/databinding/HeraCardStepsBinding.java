/*
 * Binds the hera_card_steps layout, inflated directly into a caller's parent, to five typed views
 * including a HeraStepsView. inflate attaches the views to parent and binds parent. bind looks up
 * description, heraStepsView, imageInfo, info and title in that order and throws a
 * NullPointerException naming the first one it cannot find.
 */
package it.eldato.app.uikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.eldato.app.uikit.R;
import it.eldato.app.uikit.components.card.supply.HeraStepsView;

import java.util.Objects;

@SuppressWarnings("unused")
public final class HeraCardStepsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final HeraStepsView heraStepsView;

  @NonNull
  public final ImageView imageInfo;

  @NonNull
  public final TextView info;

  @NonNull
  public final TextView title;

  private HeraCardStepsBinding(@NonNull View rootView, @NonNull TextView description,
      @NonNull HeraStepsView heraStepsView, @NonNull ImageView imageInfo, @NonNull TextView info,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.description = description;
    this.heraStepsView = heraStepsView;
    this.imageInfo = imageInfo;
    this.info = info;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeraCardStepsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent stops here with the message parent, before any inflation.
    Objects.requireNonNull(parent, "parent");
    // The views are attached to parent because bind searches parent for them and keeps parent as
    // the root.
    inflater.inflate(R.layout.hera_card_steps, parent);
    return HeraCardStepsBinding.bind(parent);
  }

  @NonNull
  public static HeraCardStepsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // id is reassigned before each lookup. If description and heraStepsView are found but
    // imageInfo is not, the message names imageInfo.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.heraStepsView;
      HeraStepsView heraStepsView = ViewBindings.findChildViewById(rootView, id);
      if (heraStepsView == null) {
        break missingId;
      }

      id = R.id.imageInfo;
      ImageView imageInfo = ViewBindings.findChildViewById(rootView, id);
      if (imageInfo == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HeraCardStepsBinding(rootView, description, heraStepsView, imageInfo, info, title);
    }
    // Full resource name of the missing id, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
