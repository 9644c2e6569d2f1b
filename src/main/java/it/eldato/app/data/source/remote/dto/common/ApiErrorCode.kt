/*
 * Named integer error codes that the remote API can return, kept as compile-time constants in a
 * companion object. Code can compare an error code from a response, such as
 * GenericErrorResponse.errorCode, against these names instead of bare numbers.
 */
package it.eldato.app.data.source.remote.dto.common

class ApiErrorCode {
    companion object {

        const val USERNAME_ALREADY_EXISTS = 606
        const val VALIDATION_GENERIC_ERROR = 621
        const val LOYALTY_STATUS_LEVEL_MAINTENANCE = 503

        /**
         * Profile-association codes are not in numeric order: most fall between 633 and 649, plus
         * 702 and 976. Every value in this object is distinct, so a `when` over them has no
         * overlapping branches.
         */
        const val PROFILE_ASSOCIATION_REQUEST_GENERIC_ERROR = 640
        const val PROFILE_ASSOCIATION_REQUEST_NO_CONTRACT_IN_ACTIVATION_FOUND = 638
        const val PROFILE_ASSOCIATION_REQUEST_WRONG_MARKET = 639
        const val PROFILE_ASSOCIATION_REQUEST_ALREADY_USED = 641
        const val PROFILE_ASSOCIATION_REQUEST_ALREADY_USED_COMPANY = 646
        const val PROFILE_ASSOCIATION_REQUEST_ALREADY_USED_SELF = 647
        const val PROFILE_ASSOCIATION_REQUEST_NOT_EXIST = 642
        const val PROFILE_ASSOCIATION_REQUEST_BIG_COMPANY = 643
        const val PROFILE_ASSOCIATION_REQUEST_WRONG_PORTAL = 644
        const val PROFILE_ASSOCIATION_REQUEST_CSN_NOT_EXISTS = 645
        const val PROFILE_ASSOCIATION_REQUEST_PMI = 633
        const val PROFILE_ASSOCIATION_REQUEST_AMMINISTRATORI_PA = 634
        const val PROFILE_ASSOCIATION_PDF_MODULE_ENABLED = 635
        const val PROFILE_ASSOCIATION_REQUEST_INCOMPATIBLE_CF = 648
        const val PROFILE_ASSOCIATION_REQUEST_ALREADY_SENT = 976
        const val PROFILE_ASSOCIATION_RESELLER = 649
        const val PROFILE_ASSOCIATION_WRONG_PLATFORM = 702

        const val REQUEST_ALREADY_PROCESSED = 910
        const val ITEM_ALREADY_PAID = 672
    }
}
