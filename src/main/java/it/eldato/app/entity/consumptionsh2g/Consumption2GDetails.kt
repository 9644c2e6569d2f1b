/*
 * Models the 2G consumption results as a sealed hierarchy with two branches: daily readings for a
 * single date, and aggregated readings over a start and end date range. Each branch has one data
 * class per offer family, and each variant narrows `details` to its own detail subtype while
 * adding only the totals that family carries. Because both interfaces are sealed, a `when` over
 * either branch can be exhaustive without an else, and adding a variant forces every such `when`
 * to be updated. The classes hold data only: no totals are computed or validated here.
 */
package it.eldato.app.entity.consumptionsh2g

import it.eldato.app.entity.consumptionsh2g.daily.DailyConsumptionDetail
import it.eldato.app.entity.consumptionsh2g.daily.DailyMaxKwh
import it.eldato.app.entity.consumptionsh2g.interval.IntervalConsumptionData2G
import it.eldato.app.entity.consumptionsh2g.interval.IntervalMaxKwh

import java.time.LocalDate

/*
Dettagli dei consumi 2G: giornalieri (ConsumptionDailyDetails2G) e per intervallo
(ConsumptionIntervalDetails2G), con una data class per ciascun tipo di offerta.
*/

sealed interface Consumption2GDetails {

    /* Sealed Interface per Consumi Cumulati */
    sealed interface ConsumptionDailyDetails2G : Consumption2GDetails {
        /**
         * Common to every daily variant, so code can read contract, pod, date, offerFamilyId,
         * details and isReal without knowing which offer family it holds.
         */
        val contract: String
        val pod: String
        val date: LocalDate
        val offerFamilyId: String
        /**
         * Each variant overrides this with a narrower list type such as
         * List<DailyConsumptionFlat>. This compiles because Kotlin's read-only List is covariant,
         * so a caller holding the interface type still sees the items as DailyConsumptionDetail.
         */
        val details: List<DailyConsumptionDetail>
        /**
         * The only flag shared by all daily variants; the interval branch has no counterpart.
         */
        val isReal: Boolean

        /**
         * Daily kWh figures here are nullable, unlike their interval counterparts, so consumers
         * must handle null for every total, the maximum and percDiscount.
         */
        data class Flat(
            override val contract: String,
            override val pod: String,
            override val date: LocalDate,
            override val offerFamilyId: String,
            override val details: List<DailyConsumptionDetail.DailyConsumptionFlat>,
            val dailyKwhTotal: Double?,
            val dailyKwhDiscount: Double?,
            val dailyKwhNet: Double?,
            val dailyMaxKwh: DailyMaxKwh?,
            override val isReal: Boolean,
            val percDiscount: Double?
        ) : ConsumptionDailyDetails2G

        /**
         * Has the same fields in the same order as Flat, differing only in the detail item type.
         * Equality between a Flat and a BandDiscount with equal values is still false, because
         * generated data-class equals also compares the class.
         */
        data class BandDiscount(
            override val contract: String,
            override val pod: String,
            override val date: LocalDate,
            override val offerFamilyId: String,
            override val details: List<DailyConsumptionDetail.DailyConsumptionBD>,
            val dailyKwhTotal: Double?,
            val dailyKwhDiscount: Double?,
            val dailyKwhNet: Double?,
            val dailyMaxKwh: DailyMaxKwh?,
            override val isReal: Boolean,
            val percDiscount: Double?
        ) : ConsumptionDailyDetails2G

        /**
         * Unlike Flat, isReal sits sixth here, before the totals. Positional construction and
         * destructuring therefore do not line up across variants: component6 is isReal here but
         * dailyKwhTotal in Flat, so named arguments are the way to keep call sites correct.
         */
        data class PunBand(
            override val contract: String,
            override val pod: String,
            override val date: LocalDate,
            override val offerFamilyId: String,
            override val details: List<DailyConsumptionDetail.DailyConsumptionPNB>,
            override val isReal: Boolean,
            val dailyKwhTotal: Double?,
            val dailyKwhDiscount: Double?,
            val dailyKwhNet: Double?,
            val dailyMaxKwh: DailyMaxKwh?,
            val dailyCost: Double?,
            val isBonus: Boolean?
        ) : ConsumptionDailyDetails2G

        /**
         * Mirrors PunBand field for field, including the nullable dailyCost and isBonus, and
         * differs only in its DailyConsumptionPNG details.
         */
        data class PunDay(
            override val contract: String,
            override val pod: String,
            override val date: LocalDate,
            override val offerFamilyId: String,
            override val details: List<DailyConsumptionDetail.DailyConsumptionPNG>,
            override val isReal: Boolean,
            val dailyKwhTotal: Double?,
            val dailyKwhDiscount: Double?,
            val dailyKwhNet: Double?,
            val dailyMaxKwh: DailyMaxKwh?,
            val dailyCost: Double?,
            val isBonus: Boolean?
        ) : ConsumptionDailyDetails2G

        /**
         * The only daily variant with no kWh totals, cost or maximum. Besides the details, it
         * carries four non-null Int hour bounds, one start and end pair per band, and no relation
         * between those bounds is checked here.
         */
        data class PunIndex(
            override val contract: String,
            override val pod: String,
            override val date: LocalDate,
            override val offerFamilyId: String,
            override val details: List<DailyConsumptionDetail.DailyPUNIndex>,
            override val isReal: Boolean,
            val startHourIntervalPunIndex: Int,
            val endHourIntervalPunIndex: Int,
            val startHourLowerPunIndex: Int,
            val endHourLowerPunIndex: Int
        ) : ConsumptionDailyDetails2G

        /**
         * Carries the same totals as Flat, including percDiscount, but with isReal placed before
         * them and no cost field.
         */
        data class SpecialDay(
            override val contract: String,
            override val pod: String,
            override val date: LocalDate,
            override val offerFamilyId: String,
            override val details: List<DailyConsumptionDetail.DailyConsumptionGG>,
            override val isReal: Boolean,
            val dailyKwhTotal: Double?,
            val dailyKwhDiscount: Double?,
            val dailyKwhNet: Double?,
            val dailyMaxKwh: DailyMaxKwh?,
            val percDiscount: Double?
        ) : ConsumptionDailyDetails2G

        /**
         * Has a total kWh, a cost and a percDiscount but no discount, net or maximum fields.
         */
        data class PunHour(
            override val contract: String,
            override val pod: String,
            override val date: LocalDate,
            override val offerFamilyId: String,
            override val details: List<DailyConsumptionDetail.DailyConsumptionPUN>,
            override val isReal: Boolean,
            val dailyKwhTotal: Double?,
            val dailyCost: Double?,
            val percDiscount: Double?
        ) : ConsumptionDailyDetails2G

        /**
         * arrayValoreSoglie holds Long values and arrayFasceSoglie holds String labels. The class
         * does not check that the two lists have equal length, so any code that pairs them by
         * index depends on whoever builds the object keeping them aligned.
         */
        data class FixVar(
            override val contract: String,
            override val pod: String,
            override val date: LocalDate,
            override val offerFamilyId: String,
            override val details: List<DailyConsumptionDetail.DailyConsumptionFixVar>,
            override val isReal: Boolean,
            val dailyKwhTotal: Double?,
            val dailyMaxKwh: DailyMaxKwh?,
            val arrayValoreSoglie: List<Long>, // soglie contrattuali
            val arrayFasceSoglie: List<String> // tipo soglie
        ) : ConsumptionDailyDetails2G
    }

    /**
     * The range branch. Its shared totals are non-null Double, so every producer must supply a
     * number, such as 0.0, where the daily branch could pass null.
     */
    sealed interface ConsumptionIntervalDetails2G : Consumption2GDetails {
        val contract: String
        val pod: String
        /**
         * No ordering between startDate and endDate is enforced in this type.
         */
        val startDate: LocalDate
        val endDate: LocalDate
        val intervalKwhTotal: Double
        val offerFamilyId: String
        /**
         * As in the daily branch, each variant narrows this list to its own
         * IntervalConsumptionData2G subtype.
         */
        val details: List<IntervalConsumptionData2G>

        /**
         * Adds an average kWh next to the total, along with the discount and net figures and a
         * non-null IntervalMaxKwh.
         */
        data class Flat(
            override val contract: String,
            override val pod: String,
            override val startDate: LocalDate,
            override val endDate: LocalDate,
            override val intervalKwhTotal: Double,
            override val offerFamilyId: String,
            override val details: List<IntervalConsumptionData2G.IntervalConsumptionFlat>,
            val intervalMaxKwh: IntervalMaxKwh,
            val intervalKwhDiscount: Double,
            val intervalKwhNet: Double,
            val intervalAvgKwhTotal: Double
        ) : ConsumptionIntervalDetails2G

        /**
         * Has the same shape as the interval Flat, with BandDiscount interval details.
         */
        data class BandDiscount(
            override val contract: String,
            override val pod: String,
            override val startDate: LocalDate,
            override val endDate: LocalDate,
            override val intervalKwhTotal: Double,
            override val offerFamilyId: String,
            override val details: List<IntervalConsumptionData2G.IntervalConsumptionBD>,
            val intervalMaxKwh: IntervalMaxKwh,
            val intervalKwhDiscount: Double,
            val intervalKwhNet: Double,
            val intervalAvgKwhTotal: Double
        ) : ConsumptionIntervalDetails2G

        /**
         * Unlike its daily counterpart, this variant has non-null intervalCost and isBonus. Data
         * taken from a daily PunBand with a null cost or bonus flag must be resolved to a value
         * before this object can be built.
         */
        data class PunBand(
            override val contract: String,
            override val pod: String,
            override val startDate: LocalDate,
            override val endDate: LocalDate,
            override val intervalKwhTotal: Double,
            override val offerFamilyId: String,
            override val details: List<IntervalConsumptionData2G.IntervalConsumptionPNB>,
            val intervalKwhDiscount: Double,
            val intervalKwhNet: Double,
            val intervalMaxKwh: IntervalMaxKwh,
            val intervalAvgKwhTotal: Double,
            val intervalCost: Double,
            val isBonus: Boolean
        ) : ConsumptionIntervalDetails2G

        /**
         * Same fields as the interval PunBand, with DailyConsumptionPNG's interval counterpart
         * IntervalConsumptionPNG as detail type.
         */
        data class PunDay(
            override val contract: String,
            override val pod: String,
            override val startDate: LocalDate,
            override val endDate: LocalDate,
            override val intervalKwhTotal: Double,
            override val offerFamilyId: String,
            override val details: List<IntervalConsumptionData2G.IntervalConsumptionPNG>,
            val intervalKwhDiscount: Double,
            val intervalKwhNet: Double,
            val intervalMaxKwh: IntervalMaxKwh,
            val intervalAvgKwhTotal: Double,
            val intervalCost: Double,
            val isBonus: Boolean
        ) : ConsumptionIntervalDetails2G

        /**
         * Has no cost field, and lists intervalMaxKwh last, which shifts positional components
         * compared with Flat.
         */
        data class SpecialDay(
            override val contract: String,
            override val pod: String,
            override val startDate: LocalDate,
            override val endDate: LocalDate,
            override val intervalKwhTotal: Double,
            override val offerFamilyId: String,
            override val details: List<IntervalConsumptionData2G.IntervalConsumptionGG>,
            val intervalKwhDiscount: Double,
            val intervalKwhNet: Double,
            val intervalAvgKwhTotal: Double,
            val intervalMaxKwh: IntervalMaxKwh
        ) : ConsumptionIntervalDetails2G

        /**
         * The smallest interval variant: beyond the shared fields it holds only intervalCost, with
         * no maximum, average or discount.
         */
        data class PunHour(
            override val contract: String,
            override val pod: String,
            override val startDate: LocalDate,
            override val endDate: LocalDate,
            override val intervalKwhTotal: Double,
            override val offerFamilyId: String,
            override val details: List<IntervalConsumptionData2G.IntervalConsumptionPUN>,
            val intervalCost: Double
        ) : ConsumptionIntervalDetails2G

        /**
         * Holds the average and maximum but, unlike the daily FixVar, no threshold lists.
         */
        data class FixVar(
            override val contract: String,
            override val pod: String,
            override val startDate: LocalDate,
            override val endDate: LocalDate,
            override val intervalKwhTotal: Double,
            override val offerFamilyId: String,
            override val details: List<IntervalConsumptionData2G.IntervalConsumptionFixVar>,
            val intervalAvgKwhTotal: Double,
            val intervalMaxKwh: IntervalMaxKwh
        ) : ConsumptionIntervalDetails2G
    }
}
