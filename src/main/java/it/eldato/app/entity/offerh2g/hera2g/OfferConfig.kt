package it.eldato.app.entity.offerh2g.hera2g

import com.ey.utils.datetime.toStartOfWeek
import it.eldato.app.entity.offerh2g.ContractState
import it.eldato.app.entity.offerh2g.OfferType
import it.eldato.app.entity.offerh2g.hera2g.config.DefaultConfigBD
import it.eldato.app.entity.offerh2g.hera2g.config.DefaultConfigGG
import it.eldato.app.entity.offerh2g.hera2g.config.DefaultConfigPNB
import it.eldato.app.entity.offerh2g.hera2g.config.DefaultConfigPNG
import it.eldato.app.entity.offerh2g.hera2g.config.ProgrammedConfigBD
import it.eldato.app.entity.offerh2g.hera2g.config.ProgrammedConfigGG
import it.eldato.app.entity.offerh2g.hera2g.config.ProgrammedConfigPNB
import it.eldato.app.entity.offerh2g.hera2g.config.ProgrammedConfigPNG
import java.time.LocalDate

/**
 * Configuration for an existing offer
 * Every offer can have two configurations:
 *
 * Default configuration is the base configuration of the offer.
 * It can be current (active now, starting in the past or today)
 * or future (starting from tomorrow onwards)
 *
 * Programmed configurations are active for the specified period of time.
 */
sealed interface OfferConfig {
    /**
     * Every subtype exposes these fields, so callers can read contract data without branching on
     * the subtype. The interface is sealed, so adding a subtype makes existing exhaustive when
     * expressions fail to compile until they handle it.
     */
    val contract: String
    val pod: String
    val offerName: String
    val offerFamily: String
    val offerFamilyId: String
    val startDateContract: LocalDate
    val contractState: ContractState
    val endDateContract: LocalDate?

    data class OfferConfigBD(
        override val contract: String,
        override val pod: String,
        override val offerName: String,
        override val offerFamily: String,
        val offerType: OfferType,
        override val offerFamilyId: String,
        override val startDateContract: LocalDate,
        override val contractState: ContractState,
        override val endDateContract: LocalDate?,
        val hourSizeBandDiscount: Int,
        val defaultConfigs: List<DefaultConfigBD>,
        val programmedConfigs: List<ProgrammedConfigBD>
    ) : OfferConfig {

        /**
         * @return the current (or in the past) [DefaultConfigBD], null if none
         */
        val currentBDConfig: DefaultConfigBD? get() {
            // With exactly one entry, the start date is never checked. A single config starting
            // tomorrow is still returned as current. An empty list falls through to the filter and
            // yields null. Today is LocalDate.now(), taken in the system default time zone.
            if (defaultConfigs.size == 1) {
                // has only the current active configuration (or in the past)
                return defaultConfigs[0]
            }

            // has more than 1 default config, for this reason by default we will
            // take the most recent configuration having a lower or equal startDate
            // (it will handle any configurations in the past)
            return defaultConfigs
                .filter { it.startDateConfig.isBefore(LocalDate.now()) || it.startDateConfig.isEqual(LocalDate.now()) }
                .maxByOrNull { it.startDateConfig }
        }

        /**
         * @return the next [DefaultConfigBD] (in the future), null if none
         */
        val nextBDConfig: DefaultConfigBD? get() {
            // This mirrors the current lookup. A lone config is always treated as current, even if
            // it starts in the future, so it is never reported as next.
            if (defaultConfigs.size == 1) {
                // has only the current active configuration
                return null
            }
            return defaultConfigs
                .filter { it.startDateConfig.isAfter(LocalDate.now()) }
                .minByOrNull { it.startDateConfig }
        }

        /**
         * @return list of active or future programmed configurations, empty if none
         */
        val activeProgrammedConfigs: List<ProgrammedConfigBD> get() {
            // Entries are single days. Today's entry stays active and yesterday's is dropped. The
            // source list order is kept.
            return programmedConfigs.filter {
                it.dateConfig.isEqual(LocalDate.now()) || it.dateConfig.isAfter(LocalDate.now())
            }
        }
    }

    data class OfferConfigPUN(
        override val contract: String,
        override val pod: String,
        override val offerName: String,
        override val offerFamily: String,
        override val offerFamilyId: String,
        override val startDateContract: LocalDate,
        override val contractState: ContractState,
        override val endDateContract: LocalDate?,
        val defaultConfigs: List<Unit>,
        val programmedConfigs: List<Unit>
    ) : OfferConfig

    data class OfferConfigPFV(
        override val contract: String,
        override val pod: String,
        override val offerName: String,
        override val offerFamily: String,
        override val offerFamilyId: String,
        override val startDateContract: LocalDate,
        override val contractState: ContractState,
        override val endDateContract: LocalDate?,
        val defaultConfigs: List<Unit>,
        val programmedConfigs: List<Unit>
    ) : OfferConfig

    data class OfferConfigPNB(
        override val contract: String,
        override val pod: String,
        override val offerName: String,
        override val offerFamily: String,
        override val offerFamilyId: String,
        override val startDateContract: LocalDate,
        override val contractState: ContractState,
        override val endDateContract: LocalDate?,
        val offerType: OfferType,
        val hourSizeBandDiscount: Int,
        val defaultConfigs: List<DefaultConfigPNB>,
        val programmedConfigs: List<ProgrammedConfigPNB>,
        val isBonus: Boolean
    ) : OfferConfig {

        /**
         * @return the current (or in the past) [DefaultConfigPNB], null if none
         */
        val currentBDConfig: DefaultConfigPNB? get() {
            // This follows the same rule as OfferConfigBD. A single entry is returned without a
            // date check, and an empty list yields null.
            if (defaultConfigs.size == 1) {
                // has only the current active configuration (or in the past)
                return defaultConfigs[0]
            }

            // has more than 1 default config, for this reason by default we will
            // take the most recent configuration having a lower or equal startDate
            // (it will handle any configurations in the past)
            return defaultConfigs
                .filter { it.startDateConfig.isBefore(LocalDate.now()) || it.startDateConfig.isEqual(LocalDate.now()) }
                .maxByOrNull { it.startDateConfig }
        }

        /**
         * @return the next [DefaultConfigPNB] (in the future), null if none
         */
        val nextBDConfig: DefaultConfigPNB? get() {
            // A lone config is always treated as current, so it is never reported as next.
            if (defaultConfigs.size == 1) {
                // has only the current active configuration
                return null
            }
            return defaultConfigs
                .filter { it.startDateConfig.isAfter(LocalDate.now()) }
                .maxByOrNull { it.startDateConfig }
        }

        /**
         * @return list of active or future programmed configurations, empty if none
         */
        val activeProgrammedConfigs: List<ProgrammedConfigPNB> get() {
            // Entries are single days. Today's entry stays active and earlier ones are dropped,
            // with source order kept.
            return programmedConfigs.filter {
                it.dateConfig.isEqual(LocalDate.now()) || it.dateConfig.isAfter(LocalDate.now())
            }
        }
    }

    data class OfferConfigPNG(
        override val contract: String,
        override val pod: String,
        override val offerName: String,
        override val offerFamily: String,
        override val offerFamilyId: String,
        override val startDateContract: LocalDate,
        override val contractState: ContractState,
        override val endDateContract: LocalDate?,
        val offerType: OfferType,
        val defaultConfigs: List<DefaultConfigPNG>,
        val programmedConfigs: List<ProgrammedConfigPNG>,
        val isBonus: Boolean
    ) : OfferConfig {

        /**
         * @return the current (or in the past) [DefaultConfigPNG], null if none
         */
        val currentPNGConfig: DefaultConfigPNG? get() {
            // A single entry is returned without a date check, so it may start in the future. An
            // empty list yields null.
            if (defaultConfigs.size == 1) {
                // has only the current active configuration (or in the past)
                return defaultConfigs[0]
            }

            // has more than 1 default config, for this reason by default we will
            // take the most recent configuration having a lower or equal startDate
            // (it will handle any configurations in the past)
            return defaultConfigs
                .filter { it.startDateConfig.isBefore(LocalDate.now()) || it.startDateConfig.isEqual(LocalDate.now()) }
                .maxByOrNull { it.startDateConfig }
        }

        /**
         * @return the next [DefaultConfigPNG] (in the future), null if none
         */
        val nextPNGConfig: DefaultConfigPNG? get() {
            // A lone config counts as current, so it is never next, even if it starts in the
            // future.
            if (defaultConfigs.size == 1) {
                // has only the current active configuration
                return null
            }
            return defaultConfigs
                .filter { it.startDateConfig.isAfter(LocalDate.now()) }
                .maxByOrNull { it.startDateConfig }
        }

        /**
         * @return list of active or future programmed configurations, empty if none
         */
        val activeProgrammedConfigs: List<ProgrammedConfigPNG> get() {
            // The comparison is between week starts produced by toStartOfWeek, not between days. A
            // programmed week whose start equals the start of the current week stays listed for
            // the whole week, even after its first day has passed.
            return programmedConfigs.filter {
                it.startDateWeekConfig.isEqual(LocalDate.now().toStartOfWeek()) ||
                    it.startDateWeekConfig.isAfter(LocalDate.now().toStartOfWeek())
            }
        }
    }

    data class OfferConfigGG(
        override val contract: String,
        override val pod: String,
        override val offerName: String,
        override val offerFamily: String,
        val offerType: OfferType,
        override val offerFamilyId: String,
        override val startDateContract: LocalDate,
        override val contractState: ContractState,
        override val endDateContract: LocalDate?,
        val defaultConfigs: List<DefaultConfigGG>,
        val programmedConfigs: List<ProgrammedConfigGG>
    ) : OfferConfig {

        /**
         * @return the current (or in the past) [DefaultConfigGG], null if none
         */
        val currentGGConfig: DefaultConfigGG? get() {
            // A single entry is returned without a date check, so it may start in the future. An
            // empty list yields null.
            if (defaultConfigs.size == 1) {
                // has only the current active configuration (or in the past)
                return defaultConfigs[0]
            }

            // has more than 1 default config, for this reason by default we will
            // take the most recent configuration having a lower or equal startDate
            // (it will handle any configurations in the past)
            return defaultConfigs
                .filter { it.startDateConfig.isBefore(LocalDate.now()) || it.startDateConfig.isEqual(LocalDate.now()) }
                .maxByOrNull { it.startDateConfig }
        }

        /**
         * @return the next [DefaultConfigGG] (in the future), null if none
         */
        val nextGGConfig: DefaultConfigGG? get() {
            // A lone config counts as current, so it is never next, even if it starts in the
            // future.
            if (defaultConfigs.size == 1) {
                // has only the current active configuration
                return null
            }
            return defaultConfigs
                .filter { it.startDateConfig.isAfter(LocalDate.now()) }
                .maxByOrNull { it.startDateConfig }
        }

        /**
         * @return list of active or future programmed configurations, empty if none
         */
        val activeProgrammedConfigs: List<ProgrammedConfigGG> get() {
            // Week starts are compared, not days. The programmed week containing today stays
            // listed until the next week begins.
            return programmedConfigs.filter {
                it.startDateWeekConfig.isEqual(LocalDate.now().toStartOfWeek()) ||
                    it.startDateWeekConfig.isAfter(LocalDate.now().toStartOfWeek())
            }
        }
    }
}
