/*
 * Builds a typed handle for a list row whose whole layout is a single HeraDetailCard. inflate
 * creates the row from recyclerview_item_contract_list and passes it to bind, which casts it and
 * stores the same view twice, as rootView and as contractCard.
 */
package it.eldato.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.eldato.app.R;
import it.eldato.app.uikit.components.card.detail.HeraDetailCard;

public final class RecyclerviewItemContractListBinding implements ViewBinding {
  @NonNull
  private final HeraDetailCard rootView;

  @NonNull
  public final HeraDetailCard contractCard;

  private RecyclerviewItemContractListBinding(@NonNull HeraDetailCard rootView,
      @NonNull HeraDetailCard contractCard) {
    this.rootView = rootView;
    this.contractCard = contractCard;
  }

  @Override
  @NonNull
  public HeraDetailCard getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerviewItemContractListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerviewItemContractListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the real parent with false lets the inflater apply the parent's layout params
    // without attaching. Attaching is done by hand just below, so attachToParent true with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.recyclerview_item_contract_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerviewItemContractListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HeraDetailCard contractCard = (HeraDetailCard) rootView;

    return new RecyclerviewItemContractListBinding((HeraDetailCard) rootView, contractCard);
  }
}
