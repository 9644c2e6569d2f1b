/*
 * Turns one argument object into a NavDirections value that the AndroidX Navigation library can
 * follow, for fifteen different actions. Each companion factory wraps its NavArgs in a private
 * data class. That class pairs a fixed action id from R.id with a Bundle holding the argument
 * under the single key "data". The Bundle is built only when `arguments` is read, which usually
 * happens inside NavController.navigate. So the Parcelable/Serializable check, and any exception
 * it throws, happens there and not when the factory is called. The receiving screen must read the
 * same "data" key with the matching Parcelable or Serializable getter.
 */
package it.eldato.app.ui.consumptiondiarypostmvp

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import it.eldato.app.R
import it.eldato.app.presentation.consumptiondiarypostmvp.others.DiaryVersusOthersViewModel
import it.eldato.app.presentation.consumptiondiarypostmvp.you.DiaryVersusYouViewModel
import it.eldato.app.presentation.fixVar.FixVarConsumptionsViewModel
import it.eldato.app.presentation.fixVar.FixVarMonthlyConsumptionsViewModel
import it.eldato.app.presentation.offerh2g.bd.discountDetail.BDDiscountDetailViewModel
import it.eldato.app.presentation.offerh2g.bd.fixedOfferDetail.BDFixedOfferDetailViewModel
import it.eldato.app.presentation.offerh2g.gg.discountDetail.GGDiscountDetailViewModel
import it.eldato.app.presentation.offerh2g.gg.fixedOfferDetail.GGFixedOfferDetailViewModel
import it.eldato.app.presentation.offerh2g.pn.explorePun.PNExplorePunViewModel
import it.eldato.app.presentation.supplies.consumption.main.SupplyConsumptionViewModel
import it.eldato.app.presentation.supplies.consumptionDiary.ConsumptionDiaryViewModel
import it.eldato.app.presentation.supplies.detail.h2g.H2GWrapperViewModel
import it.eldato.app.presentation.supplies.fastCheckup.FastCheckupViewModel
import it.eldato.app.presentation.supplies.manage.SupplyManageViewModel
import it.eldato.app.presentation.supplies.meterReading.list.MeterReadingListViewModel
import java.io.Serializable

/**
 * The private constructor means nothing outside this class can create an instance. Callers only
 * use the companion functions, which hold no state, so they can be called from any thread and in
 * any order.
 */
public class ConsumptionDiaryPostMvpFragmentDirections private constructor() {
  public companion object {
    /**
     * The parameter is nullable. A null argument is not rejected here; it flows into the Bundle as
     * a null value stored under "data", so the destination must cope with a missing argument.
     */
    public fun toFastCheckup(data: FastCheckupViewModel.NavArgs?): NavDirections =
        ToFastCheckup(data)

    /**
     * Also accepts null, like toFastCheckup; the Bundle then carries "data" with a null value.
     */
    public fun toSupplyManageFragment(data: SupplyManageViewModel.NavArgs?): NavDirections =
        ToSupplyManageFragment(data)

    public
        /**
         * Nullable like the two factories above it. This is the third of the five factories in
         * this companion whose parameter accepts null.
         */
        fun toSupplyConsumptionStandard(data: SupplyConsumptionViewModel.NavArgs?): NavDirections =
        ToSupplyConsumptionStandard(data)

    public
        /**
         * Unlike the three factories above, this parameter is non-null. The Kotlin compiler stops
         * callers from passing null, so the destination always receives a real value.
         */
        fun toSupplyConsumptionDiaryFragment(data: ConsumptionDiaryViewModel.NavArgs): NavDirections
        = ToSupplyConsumptionDiaryFragment(data)

    /**
     * Nullable argument; with null the destination gets a Bundle whose "data" entry is null.
     */
    public fun toFragmentVersusOthers(data: DiaryVersusOthersViewModel.NavArgs?): NavDirections =
        ToFragmentVersusOthers(data)

    /**
     * Nullable argument, handled the same way as toFragmentVersusOthers.
     */
    public fun toFragmentVersusYou(data: DiaryVersusYouViewModel.NavArgs?): NavDirections =
        ToFragmentVersusYou(data)

    /**
     * From here to the end of the companion, every parameter is non-null, so each Bundle carries a
     * real object under "data".
     */
    public fun toFragmentWrapper(data: H2GWrapperViewModel.NavArgs): NavDirections =
        ToFragmentWrapper(data)

    /**
     * Example: toBDDetail(args) returns ToBDDetail(args). Its actionId is R.id.toBDDetail, and
     * reading arguments yields a Bundle with "data" mapped to args, stored as Parcelable if its
     * class implements Parcelable.
     */
    public fun toBDDetail(data: BDDiscountDetailViewModel.NavArgs): NavDirections = ToBDDetail(data)

    public fun toGGDetail(data: GGDiscountDetailViewModel.NavArgs): NavDirections =
        ToGGDetail(data)

    public fun toBDFixedDetail(data: BDFixedOfferDetailViewModel.NavArgs): NavDirections =
        ToBDFixedDetail(data)

    public fun toGGFixedDetail(data: GGFixedOfferDetailViewModel.NavArgs): NavDirections =
        ToGGFixedDetail(data)

    /**
     * The returned object keeps only the reference to data; nothing is copied until arguments is
     * read.
     */
    public fun toSupplyMeterReadingList(data: MeterReadingListViewModel.NavArgs): NavDirections =
        ToSupplyMeterReadingList(data)

    public fun toFixBar(data: FixVarConsumptionsViewModel.NavArgs): NavDirections =
        ToFixBar(data)

    /**
     * Goes to R.id.toFixBar_Grafico_2, a different action id from toFixBar, even though both take
     * fix/var consumption arguments.
     */
    public fun toFixBarGrafico2(data: FixVarMonthlyConsumptionsViewModel.NavArgs): NavDirections =
        ToFixBarGrafico2(data)

    public fun toPNExplore(data: PNExplorePunViewModel.NavArgs): NavDirections = ToPNExplore(data)
  }

  /**
   * As a data class, equals and hashCode depend only on data. Two directions built from equal
   * NavArgs compare equal, and actionId plays no part because it is not a constructor property.
   */
  private data class ToFastCheckup(
    public val `data`: FastCheckupViewModel.NavArgs?,
  ) : NavDirections {
    /**
     * This id must name an action that the navigation graph can reach from the current
     * destination. If it cannot, NavController.navigate fails with an exception instead of
     * navigating.
     */
    public override val actionId: Int = R.id.toFastCheckup

    /**
     * The getter builds a new Bundle on every read. A caller that changes one returned Bundle does
     * not affect the next read.
     */
    public override val arguments: Bundle get() {
      val result = Bundle()
      // The test looks at the declared NavArgs class, not at the runtime value. That is why a null
      // data still selects a branch. Parcelable is tested first, so a class that implements both
      // interfaces is stored with putParcelable.
      if (Parcelable::class.java.isAssignableFrom(FastCheckupViewModel.NavArgs::class.java)) {
        // Casting null to the nullable type Parcelable? succeeds, so a null argument is stored as
        // a null entry rather than throwing.
        result.putParcelable("data", data as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(FastCheckupViewModel.NavArgs::class.java)) {
        result.putSerializable("data", data as Serializable?)
      } else {
        // Reached only when NavArgs implements neither interface. The exception surfaces when
        // arguments is read, for example during navigate, and not when toFastCheckup builds the
        // object.
        throw UnsupportedOperationException(FastCheckupViewModel.NavArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Same structure as ToFastCheckup; only the argument type and the action id differ.
   */
  private data class ToSupplyManageFragment(
    public val `data`: SupplyManageViewModel.NavArgs?,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_supplyManageFragment

    public override val arguments: Bundle get() {
      val result = Bundle()
      // The branch is decided by SupplyManageViewModel.NavArgs' class alone, so the same branch
      // runs for every call, whether data is null or not.
      if (Parcelable::class.java.isAssignableFrom(SupplyManageViewModel.NavArgs::class.java)) {
        result.putParcelable("data", data as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SupplyManageViewModel.NavArgs::class.java)) {
        result.putSerializable("data", data as Serializable?)
      } else {
        throw UnsupportedOperationException(SupplyManageViewModel.NavArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Nullable wrapper for the standard consumption action; a null data produces a Bundle entry
   * whose value is null.
   */
  private data class ToSupplyConsumptionStandard(
    public val `data`: SupplyConsumptionViewModel.NavArgs?,
  ) : NavDirections {
    public override val actionId: Int = R.id.toSupplyConsumptionStandard

    public override val arguments: Bundle get() {
      val result = Bundle()
      // If SupplyConsumptionViewModel.NavArgs implements neither interface, every read of
      // arguments throws, including when data is null.
      if (Parcelable::class.java.isAssignableFrom(SupplyConsumptionViewModel.NavArgs::class.java)) {
        result.putParcelable("data", data as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SupplyConsumptionViewModel.NavArgs::class.java)) {
        result.putSerializable("data", data as Serializable?)
      } else {
        throw UnsupportedOperationException(SupplyConsumptionViewModel.NavArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * The first wrapper with a non-null data. Its casts below drop the `?`.
   */
  private data class ToSupplyConsumptionDiaryFragment(
    public val `data`: ConsumptionDiaryViewModel.NavArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.toSupplyConsumptionDiaryFragment

    public override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(ConsumptionDiaryViewModel.NavArgs::class.java)) {
        // data cannot be null here, and the branch test has already confirmed the class is
        // Parcelable. So this cast cannot fail for any value the constructor accepts.
        result.putParcelable("data", data as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(ConsumptionDiaryViewModel.NavArgs::class.java)) {
        // The fallback for a class that is Serializable but not Parcelable. The destination then
        // has to read the entry with the Serializable getter.
        result.putSerializable("data", data as Serializable)
      } else {
        throw UnsupportedOperationException(ConsumptionDiaryViewModel.NavArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Nullable wrapper; it behaves like ToFastCheckup apart from the action id
   * R.id.to_fragmentVersusOthers.
   */
  private data class ToFragmentVersusOthers(
    public val `data`: DiaryVersusOthersViewModel.NavArgs?,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_fragmentVersusOthers

    public override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(DiaryVersusOthersViewModel.NavArgs::class.java)) {
        result.putParcelable("data", data as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DiaryVersusOthersViewModel.NavArgs::class.java)) {
        result.putSerializable("data", data as Serializable?)
      } else {
        throw UnsupportedOperationException(DiaryVersusOthersViewModel.NavArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Nullable wrapper paired with R.id.to_fragmentVersusYou; the Bundle layout matches
   * ToFragmentVersusOthers.
   */
  private data class ToFragmentVersusYou(
    public val `data`: DiaryVersusYouViewModel.NavArgs?,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_fragmentVersusYou

    public override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(DiaryVersusYouViewModel.NavArgs::class.java)) {
        result.putParcelable("data", data as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(DiaryVersusYouViewModel.NavArgs::class.java)) {
        result.putSerializable("data", data as Serializable?)
      } else {
        throw UnsupportedOperationException(DiaryVersusYouViewModel.NavArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Non-null wrapper; the Bundle always holds a real H2GWrapperViewModel.NavArgs under "data".
   */
  private data class ToFragmentWrapper(
    public val `data`: H2GWrapperViewModel.NavArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.toFragmentWrapper

    public override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(H2GWrapperViewModel.NavArgs::class.java)) {
        result.putParcelable("data", data as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(H2GWrapperViewModel.NavArgs::class.java)) {
        result.putSerializable("data", data as Serializable)
      } else {
        throw UnsupportedOperationException(H2GWrapperViewModel.NavArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Non-null wrapper for R.id.toBDDetail. toBDFixedDetail uses a separate class and action id.
   */
  private data class ToBDDetail(
    public val `data`: BDDiscountDetailViewModel.NavArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.toBDDetail

    public override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(BDDiscountDetailViewModel.NavArgs::class.java)) {
        result.putParcelable("data", data as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BDDiscountDetailViewModel.NavArgs::class.java)) {
        result.putSerializable("data", data as Serializable)
      } else {
        throw UnsupportedOperationException(BDDiscountDetailViewModel.NavArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Mirrors ToBDDetail with GGDiscountDetailViewModel.NavArgs and R.id.toGGDetail.
   */
  private data class ToGGDetail(
    public val `data`: GGDiscountDetailViewModel.NavArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.toGGDetail

    public override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(GGDiscountDetailViewModel.NavArgs::class.java)) {
        result.putParcelable("data", data as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GGDiscountDetailViewModel.NavArgs::class.java)) {
        result.putSerializable("data", data as Serializable)
      } else {
        throw UnsupportedOperationException(GGDiscountDetailViewModel.NavArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Non-null wrapper whose action id, R.id.toBDFixedDetail, is separate from R.id.toBDDetail. The
   * two lead to different graph actions.
   */
  private data class ToBDFixedDetail(
    public val `data`: BDFixedOfferDetailViewModel.NavArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.toBDFixedDetail

    public override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(BDFixedOfferDetailViewModel.NavArgs::class.java)) {
        result.putParcelable("data", data as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(BDFixedOfferDetailViewModel.NavArgs::class.java)
          ) {
        result.putSerializable("data", data as Serializable)
      } else {
        throw UnsupportedOperationException(BDFixedOfferDetailViewModel.NavArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Mirrors ToBDFixedDetail for GGFixedOfferDetailViewModel.NavArgs and R.id.toGGFixedDetail.
   */
  private data class ToGGFixedDetail(
    public val `data`: GGFixedOfferDetailViewModel.NavArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.toGGFixedDetail

    public override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(GGFixedOfferDetailViewModel.NavArgs::class.java)) {
        result.putParcelable("data", data as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GGFixedOfferDetailViewModel.NavArgs::class.java)
          ) {
        result.putSerializable("data", data as Serializable)
      } else {
        throw UnsupportedOperationException(GGFixedOfferDetailViewModel.NavArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Non-null wrapper for the meter reading list action, R.id.to_supplyMeterReadingList.
   */
  private data class ToSupplyMeterReadingList(
    public val `data`: MeterReadingListViewModel.NavArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_supplyMeterReadingList

    public override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(MeterReadingListViewModel.NavArgs::class.java)) {
        result.putParcelable("data", data as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MeterReadingListViewModel.NavArgs::class.java)
          ) {
        result.putSerializable("data", data as Serializable)
      } else {
        throw UnsupportedOperationException(MeterReadingListViewModel.NavArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Non-null wrapper for R.id.toFixBar, carrying FixVarConsumptionsViewModel.NavArgs.
   */
  private data class ToFixBar(
    public val `data`: FixVarConsumptionsViewModel.NavArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.toFixBar

    public override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(FixVarConsumptionsViewModel.NavArgs::class.java)
          ) {
        result.putParcelable("data", data as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FixVarConsumptionsViewModel.NavArgs::class.java)
          ) {
        result.putSerializable("data", data as Serializable)
      } else {
        throw UnsupportedOperationException(FixVarConsumptionsViewModel.NavArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * Non-null wrapper carrying FixVarMonthlyConsumptionsViewModel.NavArgs. The class name
   * ToFixBarGrafico2 differs from its id name, R.id.toFixBar_Grafico_2, so search by the id when
   * tracing it in the graph.
   */
  private data class ToFixBarGrafico2(
    public val `data`: FixVarMonthlyConsumptionsViewModel.NavArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.toFixBar_Grafico_2

    public override val arguments: Bundle get() {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(FixVarMonthlyConsumptionsViewModel.NavArgs::class.java)
          ) {
        result.putParcelable("data", data as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(FixVarMonthlyConsumptionsViewModel.NavArgs::class.java)
          ) {
        result.putSerializable("data", data as Serializable)
      } else {
        throw UnsupportedOperationException(FixVarMonthlyConsumptionsViewModel.NavArgs::class.java.name
            + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }
  }

  /**
   * The last wrapper: non-null PNExplorePunViewModel.NavArgs for R.id.toPNExplore.
   */
  private data class ToPNExplore(
    public val `data`: PNExplorePunViewModel.NavArgs,
  ) : NavDirections {
    public override val actionId: Int = R.id.toPNExplore

    public override val arguments: Bundle get() {
      val result = Bundle()
      // As in every wrapper, the key is "data". The destination must read that exact key, or it
      // will find nothing.
      if (Parcelable::class.java.isAssignableFrom(PNExplorePunViewModel.NavArgs::class.java)) {
        result.putParcelable("data", data as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(PNExplorePunViewModel.NavArgs::class.java)
          ) {
        result.putSerializable("data", data as Serializable)
      } else {
        throw UnsupportedOperationException(PNExplorePunViewModel.NavArgs::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // On success the Bundle holds exactly one entry, "data", whatever branch was taken.
      return result
    }
  }
}
