/*
 * Models key-value pairs that describe the user, profiles, active supplies, platform, client,
 * account and environment, each exposing a fixed key and a string value. ProfileId, ProfileNumber,
 * ContractsNumber and Contracts compute their value once at construction, so a later change to the
 * passed list is not reflected. Enum variants and Platform return constant strings. Consents is
 * nested here but does not implement the interface: it only exposes a KEY and builds a combined
 * consent string.
 */
package it.eldato.app.entity.analytics

import it.eldato.app.entity.profile.Profile
import it.eldato.app.entity.supply.Supply
import it.eldato.app.entity.supply.filterActive

sealed interface AnalyticsPermanentData {

    val key: String
    val value: String

    data class UserId(val userId: String) : AnalyticsPermanentData {

        override val key: String
            get() = KEY
        override val value: String
            get() = userId

        companion object {
            const val KEY = "userId"
        }
    }

    data class ProfileId(val profile: Profile) : AnalyticsPermanentData {

        override val key: String
            get() = KEY
        /**
         * Stored at construction, unlike UserId, whose getter reads the constructor property on
         * each access.
         */
        override val value: String = profile.id

        companion object {
            const val KEY = "profileId"
        }
    }

    data class ProfileNumber(val profileList: List<Profile>) : AnalyticsPermanentData {
        override val key: String
            get() = KEY
        /**
         * An empty list gives "0" and three profiles give "3".
         */
        override val value: String = profileList.size.toString()

        companion object {
            const val KEY = "numProfili"
        }
    }

    data class ContractsNumber(
        val supplyList: List<Supply.Plain>
    ) : AnalyticsPermanentData {
        override val key: String
            get() = KEY
        /**
         * Initialized by calling calculateValue, which works because the supplyList constructor
         * property is already assigned.
         */
        override val value: String = calculateValue()

        /**
         * Counts only the supplies kept by filterActive, as a decimal string.
         */
        private fun calculateValue() =
            supplyList.filterActive().count().toString()

        companion object {
            const val KEY = "numContrattiAttivi"
        }
    }

    data class Contracts(
        val supplyList: List<Supply.Plain>
    ) : AnalyticsPermanentData {
        override val key: String
            get() = KEY
        override val value: String = calculateValue()

        // Sorted, distinct list of the active supply types, joined by SEPARATOR
        private fun calculateValue(): String {
            // A set, so each label appears at most once however many active supplies share a type.
            val result = mutableSetOf<String>()
            val activeSupply = supplyList.filterActive()
            // A supply adds a label when it is an instance of that Supply.Type marker, so one
            // supply matching several markers adds several labels.
            if (activeSupply.filterIsInstance<Supply.Type.Electricity>().isNotEmpty()) result.add(ELECTRICITY)
            if (activeSupply.filterIsInstance<Supply.Type.Gas>().isNotEmpty()) result.add(GAS)
            if (activeSupply.filterIsInstance<Supply.Type.Water>().isNotEmpty()) result.add(WATER)
            if (activeSupply.filterIsInstance<Supply.Type.Environment>().isNotEmpty()) result.add(ENVIRONMENT)
            if (activeSupply.filterIsInstance<Supply.Type.Heating>().isNotEmpty()) result.add(HEATING)
            // Sorting is alphabetical by label: active electricity and gas give "gas::luce", and
            // no active supplies give an empty string.
            return result.sorted().joinToString(SEPARATOR)
        }

        companion object {
            const val KEY = "contrattiAttivi"
            private const val ELECTRICITY = "luce"
            private const val GAS = "gas"
            private const val WATER = "acqua"
            private const val ENVIRONMENT = "ambiente"
            private const val HEATING = "tlr"
            private const val SEPARATOR = "::"
        }
    }

    data object Platform : AnalyticsPermanentData {
        override val key: String
            get() = KEY
        override val value: String
            get() = "app"

        /**
         * Private constant, read only through the key getter.
         */
        private const val KEY = "platform"
    }

    public data object Consents {

        fun buildValue(
            analyticsStorageConsent: Boolean?,
            adStorageConsent: Boolean?
        ): String {
            val adStorageInt = adStorageConsent.toInt()
            val analyticsStorageInt = analyticsStorageConsent.toInt()

            // Ad storage always comes first: analytics true and ad null give
            // "AD_STORAGE:0|ANALYTICS_STORAGE:1".
            return """$AD_STORAGE:$adStorageInt|$ANALYTICS_STORAGE:$analyticsStorageInt"""
        }

        /**
         * Both null and false map to 0, so an unknown consent is reported the same as a refusal.
         */
        private fun Boolean?.toInt() = if (this == true) 1 else 0

        const val KEY = "consent_type"
        private const val ANALYTICS_STORAGE = "ANALYTICS_STORAGE"
        private const val AD_STORAGE = "AD_STORAGE"
    }

    public enum class ClientType(public val type: String) : AnalyticsPermanentData {
        PRIVATE("PRIVATE"), COMPANY("COMPANY");

        override val value: String
            get() = type
        override val key: String
            get() = KEY

        public companion object {
            public const val KEY: String = "tipoCliente"
        }
    }

    public enum class AccountType(public val type: String) : AnalyticsPermanentData {
        GUEST("guest"), REGISTERED("registered");

        override val value: String
            get() = type
        override val key: String
            get() = KEY

        public companion object {
            public const val KEY: String = "userType"
        }
    }

    public enum class Environment(val environment: String) : AnalyticsPermanentData {
        DEV("dev"), PROD("prod");

        override val value: String
            get() = environment

        /**
         * An instance property rather than a companion constant, so unlike the other enums there
         * is no Environment.KEY to reference.
         */
        private val KEY: String = "environment"

        override val key: String
            get() = KEY
    }
}
