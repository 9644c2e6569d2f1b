/*
 * Wraps the recyclerview_header_profile_address layout, whose only view is a TextView root, so
 * binding needs no child lookups. inflate builds the view and hands it to bind, which stores the
 * same object in both rootView and textViewHeader.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.R;

public final class RecyclerviewHeaderProfileAddressBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView textViewHeader;

  private RecyclerviewHeaderProfileAddressBinding(@NonNull TextView rootView,
      @NonNull TextView textViewHeader) {
    this.rootView = rootView;
    this.textViewHeader = textViewHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewHeaderProfileAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewHeaderProfileAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recyclerview_header_profile_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewHeaderProfileAddressBinding bind(@NonNull View rootView) {
    // Fails with a NullPointerException naming the parameter instead of failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The same object as the root; the cast throws ClassCastException if the layout's root is not
    // a TextView.
    TextView textViewHeader = (TextView) rootView;

    return new RecyclerviewHeaderProfileAddressBinding((TextView) rootView, textViewHeader);
  }
}
