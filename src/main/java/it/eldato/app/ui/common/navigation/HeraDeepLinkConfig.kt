/*
 * Builds, from string resources, the tables that group and map the app's deep links. On
 * construction, each property reads its strings once through the given Resources. Three lists of
 * Deeplink objects are split by session state. A list of parsed Uris is wrapped in profile-switch
 * entries. A single app link host string is kept. A list pairs app link paths with deep link Uris
 * through a private Resources extension. Nothing but these finished values is kept, so a new
 * instance is needed to see different resource values.
 */
package it.eldato.app.ui.common.navigation

import android.content.res.Resources
import android.net.Uri
import androidx.annotation.StringRes
import com.ey.androidutils.ui.navigation.Deeplink
import it.eldato.app.R

/**
 * res is a plain constructor parameter, not a property, so it can be reached only while the
 * property initializers below run. pairAppLinkPathToDeepLink is written as a Resources extension
 * so that those initializers can call it on res. Any getString call whose id has no value throws
 * Resources.NotFoundException, which aborts construction of the whole object.
 */
class HeraDeepLinkConfig(res: Resources) {

    /**
     * The lists do not share Deeplink instances in this code: each list calls Deeplink.build
     * itself for every entry. Every resource read in the guest list and every Uri in the
     * profile-switch list below also appears here. None of the unauthenticated resources do, so a
     * resource renamed here must be checked in those lists too.
     */
    val authenticatedDeepLinks: List<Deeplink> = listOf(
        Deeplink.build(res.getString(R.string.deeplink_homepage)),
        Deeplink.build(res.getString(R.string.deeplink_account)),
        Deeplink.build(res.getString(R.string.deeplink_personal_area)),
        Deeplink.build(res.getString(R.string.deeplink_profile_list)),
        Deeplink.build(res.getString(R.string.deeplink_profile_detail)),
        Deeplink.build(res.getString(R.string.deeplink_profile_add)),
        Deeplink.build(res.getString(R.string.deeplink_address_list)),
        Deeplink.build(res.getString(R.string.deeplink_support)),
        Deeplink.build(res.getString(R.string.deeplink_services)),
        Deeplink.build(res.getString(R.string.deeplink_notification_list)),
        Deeplink.build(res.getString(R.string.deeplink_notification_detail)),
    	Deeplink.build(res.getString(R.string.deeplink_notifications_settings)),
        Deeplink.build(res.getString(R.string.deeplink_supplies)),
        Deeplink.build(res.getString(R.string.deeplink_supply_details_contract)),
        Deeplink.build(res.getString(R.string.deeplink_supply_details_activating)),
        Deeplink.build(res.getString(R.string.deeplink_supply_fastcheckup)),
        Deeplink.build(res.getString(R.string.deeplink_supply_list)),
        Deeplink.build(res.getString(R.string.deeplink_supply_manage)),
        Deeplink.build(res.getString(R.string.deeplink_supply_environment_equipments)),
        Deeplink.build(res.getString(R.string.deeplink_meter_reading_list)),
        Deeplink.build(res.getString(R.string.deeplink_meter_self_reading_electricity)),
        Deeplink.build(res.getString(R.string.deeplink_meter_self_reading_gas)),
        Deeplink.build(res.getString(R.string.deeplink_meter_self_reading_water)),
    	Deeplink.build(res.getString(R.string.deeplink_meter_self_reading_tlr)),
        Deeplink.build(res.getString(R.string.deeplink_bill_list)),
        Deeplink.build(res.getString(R.string.deeplink_bill_payment)),
        Deeplink.build(res.getString(R.string.deeplink_bill_detail)),
        Deeplink.build(res.getString(R.string.deeplink_bolletta_smart)),
        Deeplink.build(res.getString(R.string.deeplink_bills_management)),
        Deeplink.build(res.getString(R.string.deeplink_request_list)),
        Deeplink.build(res.getString(R.string.deeplink_request_details)),
        Deeplink.build(res.getString(R.string.deeplink_report_send)),
        Deeplink.build(res.getString(R.string.deeplink_request_assistance)),
        Deeplink.build(res.getString(R.string.deeplink_documents_contracts)),
        Deeplink.build(res.getString(R.string.deeplink_documents_communications)),
        Deeplink.build(res.getString(R.string.deeplink_documents_estimations)),
        Deeplink.build(res.getString(R.string.deeplink_documents_ceased_contracts)),
        Deeplink.build(res.getString(R.string.deeplink_consumption_diary_vs_you_comparison)),
        Deeplink.build(res.getString(R.string.deeplink_consumption_diary_vs_others_comparison)),
		Deeplink.build(res.getString(R.string.deeplink_consumptions_h2g)),
	    Deeplink.build(res.getString(R.string.deeplink_consumptions)),
    	Deeplink.build(res.getString(R.string.deeplink_loyalty)),
        Deeplink.build(res.getString(R.string.deeplink_member_get_member)),
    )

    /**
     * A subset of the authenticated list: all six resources read here also appear there. A change
     * to one of these resources therefore changes the matching entry in both lists.
     */
    val guestDeepLinks: List<Deeplink> = listOf(
        Deeplink.build(res.getString(R.string.deeplink_homepage)),
        Deeplink.build(res.getString(R.string.deeplink_supplies)),
        Deeplink.build(res.getString(R.string.deeplink_personal_area)),
        Deeplink.build(res.getString(R.string.deeplink_support)),
        Deeplink.build(res.getString(R.string.deeplink_services)),
        Deeplink.build(res.getString(R.string.deeplink_notification_list)),
    )

    /**
     * These four resources (access, register, register_guest, recover_credentials) appear in
     * neither list above. The register resource is also the target of the registration app link
     * pair further down.
     */
    val unauthenticatedDeepLinks: List<Deeplink> = listOf(
        Deeplink.build(res.getString(R.string.deeplink_access)),
        Deeplink.build(res.getString(R.string.deeplink_register)),
    	Deeplink.build(res.getString(R.string.deeplink_register_guest)),
        Deeplink.build(res.getString(R.string.deeplink_recover_credentials)),
    )

    /**
     * Unlike the lists above, each entry holds a Uri from Uri.parse rather than a Deeplink built
     * by Deeplink.build. Every entry passes the same two arguments, "profile" and true, so only
     * the Uri tells entries apart, and a new entry must repeat that pattern. Uri.parse does not
     * validate its input, so a malformed resource string still produces an entry here instead of
     * an error.
     */
    val deepLinksRequiringProfileSwitch: List<DeepLinksRequiringProfileSwitch> = listOf(
        DeepLinksRequiringProfileSwitch(Uri.parse(res.getString(R.string.deeplink_profile_detail)), "profile", true),
        DeepLinksRequiringProfileSwitch(Uri.parse(res.getString(R.string.deeplink_supply_details_contract)), "profile", true),
        DeepLinksRequiringProfileSwitch(Uri.parse(res.getString(R.string.deeplink_supply_details_activating)), "profile", true),
        DeepLinksRequiringProfileSwitch(Uri.parse(res.getString(R.string.deeplink_bill_list)), "profile", true),
    	DeepLinksRequiringProfileSwitch(Uri.parse(res.getString(R.string.deeplink_bills_management)), "profile", true),
    	DeepLinksRequiringProfileSwitch(Uri.parse(res.getString(R.string.deeplink_supply_environment_equipments)), "profile", true),
		DeepLinksRequiringProfileSwitch(Uri.parse(res.getString(R.string.deeplink_supply_manage)), "profile", true),
    	DeepLinksRequiringProfileSwitch(Uri.parse(res.getString(R.string.deeplink_supply_fastcheckup)), "profile", true),
		DeepLinksRequiringProfileSwitch(Uri.parse(res.getString(R.string.deeplink_meter_self_reading_electricity)), "profile", true),
    	DeepLinksRequiringProfileSwitch(Uri.parse(res.getString(R.string.deeplink_meter_self_reading_gas)), "profile", true),
		DeepLinksRequiringProfileSwitch(Uri.parse(res.getString(R.string.deeplink_meter_self_reading_water)), "profile", true),
		DeepLinksRequiringProfileSwitch(Uri.parse(res.getString(R.string.deeplink_meter_self_reading_tlr)), "profile", true),
		DeepLinksRequiringProfileSwitch(Uri.parse(res.getString(R.string.deeplink_documents_contracts)), "profile", true),
		DeepLinksRequiringProfileSwitch(Uri.parse(res.getString(R.string.deeplink_documents_communications)), "profile", true),
		DeepLinksRequiringProfileSwitch(Uri.parse(res.getString(R.string.deeplink_documents_estimations)), "profile", true),
		DeepLinksRequiringProfileSwitch(Uri.parse(res.getString(R.string.deeplink_documents_ceased_contracts)), "profile", true),
		DeepLinksRequiringProfileSwitch(Uri.parse(res.getString(R.string.deeplink_consumption_diary_vs_you_comparison)), "profile", true),
		DeepLinksRequiringProfileSwitch(Uri.parse(res.getString(R.string.deeplink_consumption_diary_vs_others_comparison)), "profile", true),
	    DeepLinksRequiringProfileSwitch(Uri.parse(res.getString(R.string.deeplink_consumptions_h2g)), "profile", true),
    	DeepLinksRequiringProfileSwitch(Uri.parse(res.getString(R.string.deeplink_consumptions)), "profile", true),
	    DeepLinksRequiringProfileSwitch(Uri.parse(res.getString(R.string.deeplink_bill_payment)), "profile", true),
		DeepLinksRequiringProfileSwitch(Uri.parse(res.getString(R.string.deeplink_bill_detail)), "profile", true),
    	DeepLinksRequiringProfileSwitch(Uri.parse(res.getString(R.string.deeplink_bolletta_smart)), "profile", true),
    )

    /**
     * Read once as a plain string. Nothing in this file checks the Uris in appLinkToDeepLinkList
     * against it, and their path strings are parsed without it.
     */
    val appLinkRequiredHost: String = res.getString(R.string.applink_host)

    /**
     * Each entry pairs an app link path resource with a deep link resource. Some deep link targets
     * appear in two pairs: deeplink_supplies is reached from both the vas_product and self_reading
     * paths, while deeplink_register is reached from the registration path. A few targets used
     * here, such as deeplink_register_private and deeplink_register_company, appear in none of the
     * lists above.
     */
    val appLinkToDeepLinkList = listOf(
        res.pairAppLinkPathToDeepLink(R.string.applink_path_registration, R.string.deeplink_register),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_registration_private, R.string.deeplink_register_private),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_registration_company, R.string.deeplink_register_company),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_account, R.string.deeplink_account),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_address_list, R.string.deeplink_address_list),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_profile_list, R.string.deeplink_profile_list),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_profile_add, R.string.deeplink_profile_add),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_profile_detail, R.string.deeplink_profile_detail),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_bills_management, R.string.deeplink_bills_management),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_meter_reading_list, R.string.deeplink_meter_reading_list),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_meter_self_reading_electricity, R.string.deeplink_meter_self_reading_electricity),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_meter_self_reading_gas, R.string.deeplink_meter_self_reading_gas),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_meter_self_reading_water, R.string.deeplink_meter_self_reading_water),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_meter_self_reading_tlr, R.string.deeplink_meter_self_reading_tlr),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_vas_product, R.string.deeplink_supplies),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_self_reading, R.string.deeplink_supplies),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_manage_bills, R.string.deeplink_bills_management),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_bill_list, R.string.deeplink_bill_list),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_support, R.string.deeplink_support),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_request_list, R.string.deeplink_request_list),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_report_send, R.string.deeplink_report_send),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_request_assistance, R.string.deeplink_request_assistance),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_supply_details_contract, R.string.deeplink_supply_details_contract),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_supply_details_activating, R.string.deeplink_supply_details_activating),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_supply_manage, R.string.deeplink_supply_manage),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_supply_environment_equipments, R.string.deeplink_supply_environment_equipments),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_supply_fast_checkup, R.string.deeplink_supply_fastcheckup),
    	res.pairAppLinkPathToDeepLink(R.string.applink_path_notification_list, R.string.deeplink_notification_list),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_notification_detail, R.string.deeplink_notification_detail),
    	res.pairAppLinkPathToDeepLink(R.string.applink_path_notifications_settings, R.string.deeplink_notifications_settings),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_documents_contracts, R.string.deeplink_documents_contracts),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_documents_communications, R.string.deeplink_documents_communications),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_documents_estimations, R.string.deeplink_documents_estimations),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_documents_ceased_contracts, R.string.deeplink_documents_ceased_contracts),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_consumption_diary_vs_you_comparison, R.string.deeplink_consumption_diary_vs_you_comparison),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_consumption_diary_vs_others_comparison, R.string.deeplink_consumption_diary_vs_others_comparison),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_supply_consumptions_h2g, R.string.deeplink_consumptions_h2g),
    	res.pairAppLinkPathToDeepLink(R.string.applink_path_supply_consumptions, R.string.deeplink_consumptions),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_services, R.string.deeplink_services),
    	res.pairAppLinkPathToDeepLink(R.string.applink_path_bill_payment, R.string.deeplink_bill_payment),
        res.pairAppLinkPathToDeepLink(R.string.applink_path_bill_detail, R.string.deeplink_bill_detail),
    	res.pairAppLinkPathToDeepLink(R.string.applink_path_loyalty, R.string.deeplink_loyalty),
    	res.pairAppLinkPathToDeepLink(R.string.applink_path_member_get_member, R.string.deeplink_member_get_member),
    	res.pairAppLinkPathToDeepLink(R.string.applink_path_bolletta_smart, R.string.deeplink_bolletta_smart),
    )

    private fun Resources.pairAppLinkPathToDeepLink(@StringRes appLinkPathResId: Int, @StringRes deepLinkResId: Int): HeraAppLinkDeepLink {
        // Resolved against the receiver, which in every call above is the constructor's res.
        val appLinkPath = getString(appLinkPathResId)
        // Uri.parse keeps whatever scheme and host the string contains, so if the resource holds
        // only a path, this Uri has neither.
        val appLinkUri = Uri.parse(appLinkPath)

        // The deep link string is read on its own, separately from the app link path; the two are
        // tied together only by being returned in the same object.
        val deepLink = getString(deepLinkResId)
        // Parsed with the same non-validating Uri.parse as the app link path, so both sides of the
        // pair are built the same way.
        val deepLinkUri = Uri.parse(deepLink)

        // The app link Uri goes first and the deep link Uri second. Both are of type Uri, so
        // swapping them here would still compile but would reverse every pair in
        // appLinkToDeepLinkList without any error.
        return HeraAppLinkDeepLink(appLinkUri, deepLinkUri)
    }
}
