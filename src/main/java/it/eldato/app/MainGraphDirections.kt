/*
 * Builds the navigation directions for the app's main graph. Each companion function pairs an
 * action id from R.id with at most one argument object. Actions without an argument return
 * ActionOnlyNavDirections. The other actions wrap their NavArgs in a private data class that
 * implements NavDirections, and its arguments getter places that object in a Bundle under the key
 * "data". The navigation component reads actionId and arguments from the returned object, so the
 * receiving destination must read its argument back under that same "data" key.
 */
package it.eldato.app

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ey.androidutils.ui.fragment.webview.WebViewViewModel
import it.eldato.app.presentation.bills.detail.BillDetailViewModel
import it.eldato.app.presentation.map.viewModel.AddressSearchViewModel
import it.eldato.app.presentation.map.viewModel.ServiceViewModel
import it.eldato.app.presentation.offerh2g.bd.discountDetail.BDDiscountDetailViewModel
import it.eldato.app.presentation.offerh2g.bd.fixedOfferDetail.BDFixedOfferDetailViewModel
import it.eldato.app.presentation.offerh2g.gg.discountDetail.GGDiscountDetailViewModel
import it.eldato.app.presentation.offerh2g.gg.fixedOfferDetail.GGFixedOfferDetailViewModel
import it.eldato.app.presentation.offerh2g.pn.explorePun.PNExplorePunViewModel
import it.eldato.app.presentation.referral.ReferralViewModel
import it.eldato.app.presentation.supplies.detail.SupplyDetailViewModel
import it.eldato.app.presentation.support.requestList.detail.SupportBookingDetailViewModel
import java.io.Serializable

/**
 * The private constructor stops instances of this class; every entry point is on the companion.
 * The concrete direction types are private, so callers only ever see the NavDirections interface.
 */
class MainGraphDirections private constructor() {

  companion object {
    /**
     * ActionOnlyNavDirections carries an empty arguments bundle, so the destination reached
     * through this id gets no arguments from this call.
     */
    fun toAccessPopupToMain(): NavDirections = ActionOnlyNavDirections(R.id.toAccessPopupToMain)

    fun toSplashPopupToMain(): NavDirections = ActionOnlyNavDirections(R.id.toSplashPopupToMain)

    /**
     * The three PopupToMain functions differ only in their R.id value; nothing in this code
     * touches the back stack itself.
     */
    fun toHomePopupToMain(): NavDirections = ActionOnlyNavDirections(R.id.toHomePopupToMain)

    /**
     * The NavArgs object is only stored here; it is not put into a Bundle until something reads
     * arguments on the returned directions.
     */
    fun toWebView(data: WebViewViewModel.NavArgs): NavDirections = ToWebView(data)

    fun toBillDetail(data: BillDetailViewModel.NavArgs): NavDirections = ToBillDetail(data)

    fun toBookingDetail(data: SupportBookingDetailViewModel.NavArgs): NavDirections = ToBookingDetail(data)

    /**
     * The names mix a "to..." style and an "actionGlobal..." style, but every argument-taking
     * function builds the same shape of object: a private wrapper holding one NavArgs and a fixed
     * action id.
     */
    fun actionGlobalSupplyDetail(data: SupplyDetailViewModel.NavArgs): NavDirections =
      ActionGlobalSupplyDetail(data)

    /**
     * This function and actionGlobalToServiceGraphPostmvp take the same ServiceViewModel.NavArgs
     * type and differ only in action id. Because each uses its own wrapper class, equal data in
     * the two never makes the results equal.
     */
    fun actionGlobalToServiceGraph(data: ServiceViewModel.NavArgs): NavDirections =
      ActionGlobalToServiceGraph(data)

    fun actionGlobalToSearchAddress(data: AddressSearchViewModel.NavArgs): NavDirections =
      ActionGlobalToSearchAddress(data)

    fun actionGlobalToServiceGraphPostmvp(data: ServiceViewModel.NavArgs): NavDirections =
      ActionGlobalToServiceGraphPostmvp(data)

    fun actionGlobalToReferralGraph(data: ReferralViewModel.NavArgs): NavDirections =
      ActionGlobalToReferralGraph(data)

    /**
     * This is the only argument-free action among the actionGlobal functions, so it is backed by
     * ActionOnlyNavDirections rather than a private wrapper.
     */
    fun actionGlobalToCalcolaRisparmioFragment(): NavDirections =
      ActionOnlyNavDirections(R.id.action_global_to_calcola_risparmio_fragment)

    fun actionGlobalBDGraph(data: BDDiscountDetailViewModel.NavArgs): NavDirections = ActionGlobalBDGraph(data)

    fun actionGlobalBDFGraph(data: BDFixedOfferDetailViewModel.NavArgs): NavDirections = ActionGlobalBDFGraph(data)

    fun actionGlobalGGGraph(data: GGDiscountDetailViewModel.NavArgs): NavDirections = ActionGlobalGGGraph(data)

    fun actionGlobalGGFGraph(data: GGFixedOfferDetailViewModel.NavArgs): NavDirections = ActionGlobalGGFGraph(data)

    /**
     * Every function above returns a new object on each call. Two calls with equal NavArgs give
     * wrappers that compare equal through data-class equality, not the same instance.
     */
    fun actionGlobalPNIGraph(data: PNExplorePunViewModel.NavArgs): NavDirections = ActionGlobalPNIGraph(data)


  }

  /**
   * As a data class, its equals, hashCode and copy depend only on data. actionId is declared in
   * the body, so it is left out of equality, but it is the same for every instance of this class
   * anyway.
   */
  private data class ToWebView(
    val data: WebViewViewModel.NavArgs
  ) : NavDirections {
    /**
     * This id must name an action that can be reached from the current destination in the
     * navigation graph; otherwise the navigation component rejects the navigate call at runtime.
     */
    override val actionId: Int = R.id.toWebView

    /**
     * The getter builds a new Bundle on every read, so changes a caller makes to one returned
     * bundle do not show up on the next read.
     */
    override val arguments: Bundle
      get() = Bundle().apply {
        // The when tests the declared NavArgs class, not the runtime object, so every call takes
        // the same branch. If the type fails both tests, the exception is thrown when arguments is
        // read, not when the directions object is created.
        when {
          // Parcelable is checked first, so a type that implements both interfaces is stored with
          // putParcelable. Once this test passes, the cast to Parcelable cannot fail for any
          // instance.
          Parcelable::class.java.isAssignableFrom(WebViewViewModel.NavArgs::class.java) ->
            putParcelable("data", data as Parcelable)
          // This branch is reached only for a non-Parcelable type. The value still goes under
          // "data", so the receiving side reads the same key whichever branch stored it.
          Serializable::class.java.isAssignableFrom(WebViewViewModel.NavArgs::class.java) ->
            putSerializable("data", data as Serializable)
          else ->
            throw UnsupportedOperationException(WebViewViewModel.NavArgs::class.java
              .name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
  }

  /**
   * Follows the same pattern as ToWebView with a different argument type and action id. Changing
   * the "data" key means editing every wrapper here and the matching read on each destination.
   */
  private data class ToBillDetail(
    val data: BillDetailViewModel.NavArgs
  ) : NavDirections {
    override val actionId: Int = R.id.toBillDetail

    override val arguments: Bundle
      get() = Bundle().apply {
        when {
          Parcelable::class.java.isAssignableFrom(BillDetailViewModel.NavArgs::class.java) ->
            putParcelable("data", data as Parcelable)
          Serializable::class.java.isAssignableFrom(BillDetailViewModel.NavArgs::class.java) ->
            putSerializable("data", data as Serializable)
          else ->
            throw UnsupportedOperationException(BillDetailViewModel.NavArgs::class.java
              .name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
  }

  private data class ToBookingDetail(
    val data: SupportBookingDetailViewModel.NavArgs
  ) : NavDirections {
    /**
     * The booking-detail id is reached only through toBookingDetail. Renaming the id in the
     * navigation resource breaks this reference at build time, because R.id would no longer
     * contain it.
     */
    override val actionId: Int = R.id.toBookingDetail

    override val arguments: Bundle
      get() = Bundle().apply {
        when {
          // The condition spans two lines here, but the Parcelable-then-Serializable order and the
          // shared "data" key match every other wrapper.
          Parcelable::class.java.isAssignableFrom(SupportBookingDetailViewModel.NavArgs::class.java)
          -> putParcelable("data", data as Parcelable)
          Serializable::class.java.isAssignableFrom(SupportBookingDetailViewModel.NavArgs::class.java)
          -> putSerializable("data", data as Serializable)
          else ->
            throw UnsupportedOperationException(SupportBookingDetailViewModel.NavArgs::class.java
              .name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
  }

  /**
   * Wraps SupplyDetailViewModel.NavArgs for the global supply-detail action; its equality, bundle
   * key and branch order work as in ToWebView.
   */
  private data class ActionGlobalSupplyDetail(
    val data: SupplyDetailViewModel.NavArgs
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_supply_detail

    override val arguments: Bundle
      get() = Bundle().apply {
        when {
          Parcelable::class.java.isAssignableFrom(SupplyDetailViewModel.NavArgs::class.java) ->
            putParcelable("data", data as Parcelable)
          Serializable::class.java.isAssignableFrom(SupplyDetailViewModel.NavArgs::class.java) ->
            putSerializable("data", data as Serializable)
          else ->
            throw UnsupportedOperationException(SupplyDetailViewModel.NavArgs::class.java
              .name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
  }

  private data class ActionGlobalToServiceGraph(
    val data: ServiceViewModel.NavArgs
  ) : NavDirections {
    /**
     * The service-graph id is fixed per class, so the same ServiceViewModel.NavArgs leads to
     * different destinations depending on which wrapper holds it.
     */
    override val actionId: Int = R.id.action_global_to_service_graph

    override val arguments: Bundle
      get() = Bundle().apply {
        when {
          Parcelable::class.java.isAssignableFrom(ServiceViewModel.NavArgs::class.java) ->
            putParcelable("data", data as Parcelable)
          Serializable::class.java.isAssignableFrom(ServiceViewModel.NavArgs::class.java) ->
            putSerializable("data", data as Serializable)
          else ->
            throw UnsupportedOperationException(ServiceViewModel.NavArgs::class.java
              .name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
  }

  /**
   * Wraps AddressSearchViewModel.NavArgs, and the address-search destination reads it under
   * "data".
   */
  private data class ActionGlobalToSearchAddress(
    val data: AddressSearchViewModel.NavArgs
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_to_search_address

    override val arguments: Bundle
      get() = Bundle().apply {
        when {
          Parcelable::class.java.isAssignableFrom(AddressSearchViewModel.NavArgs::class.java) ->
            putParcelable("data", data as Parcelable)
          Serializable::class.java.isAssignableFrom(AddressSearchViewModel.NavArgs::class.java) ->
            putSerializable("data", data as Serializable)
          else ->
            throw UnsupportedOperationException(AddressSearchViewModel.NavArgs::class.java
              .name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
  }

  private data class ActionGlobalToServiceGraphPostmvp(
    val data: ServiceViewModel.NavArgs
  ) : NavDirections {
    /**
     * This is the second wrapper around ServiceViewModel.NavArgs. Its bundle contents are built
     * exactly as in ActionGlobalToServiceGraph; only this id differs.
     */
    override val actionId: Int = R.id.action_global_to_service_graph_postmvp

    override val arguments: Bundle
      get() = Bundle().apply {
        when {
          Parcelable::class.java.isAssignableFrom(ServiceViewModel.NavArgs::class.java) ->
            putParcelable("data", data as Parcelable)
          Serializable::class.java.isAssignableFrom(ServiceViewModel.NavArgs::class.java) ->
            putSerializable("data", data as Serializable)
          else ->
            throw UnsupportedOperationException(ServiceViewModel.NavArgs::class.java
              .name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
  }

  /**
   * Wraps ReferralViewModel.NavArgs. If that type were neither Parcelable nor Serializable, the
   * failure would appear only when navigation reads arguments.
   */
  private data class ActionGlobalToReferralGraph(
    val data: ReferralViewModel.NavArgs
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_to_referral_graph

    override val arguments: Bundle
      get() = Bundle().apply {
        when {
          Parcelable::class.java.isAssignableFrom(ReferralViewModel.NavArgs::class.java) ->
            putParcelable("data", data as Parcelable)
          Serializable::class.java.isAssignableFrom(ReferralViewModel.NavArgs::class.java) ->
            putSerializable("data", data as Serializable)
          else ->
            throw UnsupportedOperationException(ReferralViewModel.NavArgs::class.java
              .name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
  }

  /**
   * The five wrappers from here to the end each hold one detail or explore NavArgs type from the
   * offer screens, and each uses its own global action id.
   */
  private data class ActionGlobalBDGraph(
    val data: BDDiscountDetailViewModel.NavArgs
  ) : NavDirections {
    override val actionId: Int = R.id.action_global_BD_graph

    override val arguments: Bundle
      get() = Bundle().apply {
        when {
          Parcelable::class.java.isAssignableFrom(BDDiscountDetailViewModel.NavArgs::class.java) ->
            putParcelable("data", data as Parcelable)
          Serializable::class.java.isAssignableFrom(BDDiscountDetailViewModel.NavArgs::class.java) ->
            putSerializable("data", data as Serializable)
          else ->
            throw UnsupportedOperationException(BDDiscountDetailViewModel.NavArgs::class.java
              .name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
  }

  private data class ActionGlobalBDFGraph(
    val data: BDFixedOfferDetailViewModel.NavArgs
  ) : NavDirections {
    /**
     * This id is separate from the BD graph id above, although both wrappers build their bundle
     * the same way.
     */
    override val actionId: Int = R.id.action_global_BDF_graph

    override val arguments: Bundle
      get() = Bundle().apply {
        when {
          Parcelable::class.java.isAssignableFrom(BDFixedOfferDetailViewModel.NavArgs::class.java) ->
            putParcelable("data", data as Parcelable)
          Serializable::class.java.isAssignableFrom(BDFixedOfferDetailViewModel.NavArgs::class.java) ->
            putSerializable("data", data as Serializable)
          else ->
            throw UnsupportedOperationException(BDFixedOfferDetailViewModel.NavArgs::class.java
              .name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
  }

  private data class ActionGlobalGGGraph(
    val data: GGDiscountDetailViewModel.NavArgs
  ) : NavDirections {
    /**
     * Wraps GGDiscountDetailViewModel.NavArgs under the "data" key.
     */
    override val actionId: Int = R.id.action_global_GG_graph

    override val arguments: Bundle
      get() = Bundle().apply {
        when {
          Parcelable::class.java.isAssignableFrom(GGDiscountDetailViewModel.NavArgs::class.java) ->
            putParcelable("data", data as Parcelable)
          Serializable::class.java.isAssignableFrom(GGDiscountDetailViewModel.NavArgs::class.java) ->
            putSerializable("data", data as Serializable)
          else ->
            throw UnsupportedOperationException(GGDiscountDetailViewModel.NavArgs::class.java
              .name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
  }

  private data class ActionGlobalGGFGraph(
    val data: GGFixedOfferDetailViewModel.NavArgs
  ) : NavDirections {
    /**
     * Pairs GGFixedOfferDetailViewModel.NavArgs with its own global action id.
     */
    override val actionId: Int = R.id.action_global_GGF_graph

    override val arguments: Bundle
      get() = Bundle().apply {
        when {
          Parcelable::class.java.isAssignableFrom(GGFixedOfferDetailViewModel.NavArgs::class.java) ->
            putParcelable("data", data as Parcelable)
          Serializable::class.java.isAssignableFrom(GGFixedOfferDetailViewModel.NavArgs::class.java) ->
            putSerializable("data", data as Serializable)
          else ->
            throw UnsupportedOperationException(GGFixedOfferDetailViewModel.NavArgs::class.java
              .name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
  }

  private data class ActionGlobalPNIGraph(
    val data: PNExplorePunViewModel.NavArgs
  ) : NavDirections {
    /**
     * This is the last wrapper. It stores PNExplorePunViewModel.NavArgs using the same
     * Parcelable-first order as every other wrapper.
     */
    override val actionId: Int = R.id.action_global_PNI_graph

    override val arguments: Bundle
      get() = Bundle().apply {
        when {
          Parcelable::class.java.isAssignableFrom(PNExplorePunViewModel.NavArgs::class.java) ->
            putParcelable("data", data as Parcelable)
          Serializable::class.java.isAssignableFrom(PNExplorePunViewModel.NavArgs::class.java) ->
            putSerializable("data", data as Serializable)
          else ->
            throw UnsupportedOperationException(PNExplorePunViewModel.NavArgs::class.java
              .name + " must implement Parcelable or Serializable or must be an Enum.")
        }
      }
  }
}
