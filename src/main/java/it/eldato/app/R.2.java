package it.eldato.app;

public final class R {

    public static final class string {

        public static int deactivate_digital_bill_add_address_button = 2132083441;

        public static int deactivate_digital_bill_address = 2132083442;

        public static int deactivate_digital_bill_cancel_button = 2132083443;

        public static int deactivate_digital_bill_confirm_bs_cancel_button = 2132083444;

        public static int deactivate_digital_bill_confirm_bs_confirm_button = 2132083445;

        public static int deactivate_digital_bill_confirm_bs_description = 2132083446;

        public static int deactivate_digital_bill_confirm_bs_title = 2132083447;

        public static int deactivate_digital_bill_confirm_button = 2132083448;

        public static int deactivate_digital_bill_message = 2132083449;

        public static int deactivate_digital_bill_supply_address = 2132083450;

        public static int deactivate_digital_bill_title = 2132083451;

        public static int deactivate_digital_bill_toolbar_title = 2132083452;

        public static int deactivate_digital_bill_typ_button = 2132083453;

        public static int deactivate_digital_bill_typ_description = 2132083454;

        public static int deactivate_digital_bill_typ_title = 2132083455;

        public static int deeplink_access = 2132083456;

        public static int deeplink_account = 2132083457;

        public static int deeplink_account_change_password = 2132083458;

        public static int deeplink_address_list = 2132083459;

        public static int deeplink_bill_detail = 2132083460;

        public static int deeplink_bill_list = 2132083461;

        public static int deeplink_bill_payment = 2132083462;

        public static int deeplink_bills_management = 2132083463;

        public static int deeplink_bolletta_smart = 2132083464;

        public static int deeplink_consumption_diary_vs_others_comparison = 2132083465;

        public static int deeplink_consumption_diary_vs_you_comparison = 2132083466;

        public static int deeplink_consumptions = 2132083467;

        public static int deeplink_consumptions_h2g = 2132083468;

        public static int deeplink_documents_ceased_contracts = 2132083469;

        public static int deeplink_documents_communications = 2132083470;

        public static int deeplink_documents_contracts = 2132083471;

        public static int deeplink_documents_estimations = 2132083472;

        public static int deeplink_homepage = 2132083473;

        public static int deeplink_loyalty = 2132083474;

        public static int deeplink_member_get_member = 2132083475;

        public static int deeplink_meter_reading_list = 2132083476;

        public static int deeplink_meter_self_reading_electricity = 2132083477;

        public static int deeplink_meter_self_reading_gas = 2132083478;

        public static int deeplink_meter_self_reading_tlr = 2132083479;

        public static int deeplink_meter_self_reading_water = 2132083480;

        public static int deeplink_notification_detail = 2132083481;

        public static int deeplink_notification_list = 2132083482;

        public static int deeplink_notifications_settings = 2132083483;

        public static int deeplink_personal_area = 2132083484;

        public static int deeplink_profile_add = 2132083485;

        public static int deeplink_profile_detail = 2132083486;

        public static int deeplink_profile_list = 2132083487;

        public static int deeplink_recover_credentials = 2132083488;

        public static int deeplink_register = 2132083489;

        public static int deeplink_register_company = 2132083490;

        public static int deeplink_register_guest = 2132083491;

        public static int deeplink_register_private = 2132083492;

        public static int deeplink_report_send = 2132083493;

        public static int deeplink_request_assistance = 2132083494;

        public static int deeplink_request_details = 2132083495;

        public static int deeplink_request_list = 2132083496;

        public static int deeplink_services = 2132083498;

        public static int deeplink_supplies = 2132083499;

        public static int deeplink_supply_details_activating = 2132083500;

        public static int deeplink_supply_details_contract = 2132083501;

        public static int deeplink_supply_environment_equipments = 2132083502;

        public static int deeplink_supply_fastcheckup = 2132083503;

        public static int deeplink_supply_list = 2132083504;

        public static int deeplink_supply_manage = 2132083505;

        public static int deeplink_support = 2132083506;

        public static int digital_bill_add_new_address_button = 2132083509;

        public static int digital_bill_add_new_address_message = 2132083510;

        public static int digital_bill_add_new_address_toolbar_title = 2132083511;

        public static int digital_bill_modify_address_button = 2132083512;

        public static int digital_bill_modify_address_label = 2132083513;

        public static int digital_bill_modify_address_message = 2132083514;

        public static int digital_bill_modify_address_title = 2132083515;

        public static int digital_bill_update_address_button = 2132083516;

        public static int digital_bill_update_address_message = 2132083517;

        public static int digital_bill_update_address_toolbar_title = 2132083518;

        public static int document_attachment_bs_choose_file = 2132083521;

        public static int document_attachment_bs_choose_image = 2132083522;

        public static int document_attachment_bs_take_picture = 2132083523;

        public static int document_ci_authority = 2132083524;

        public static int document_ci_date_format_pattern = 2132083525;

        public static int document_ci_temp_file_prefix = 2132083526;

        public static int document_ci_temp_file_suffix = 2132083527;

        public static int document_confirm_delete_file_bs_button_delete_file = 2132083529;

        public static int document_confirm_delete_file_bs_button_keep_file = 2132083530;

        public static int document_confirm_delete_file_bs_title = 2132083531;

        public static int document_confirm_deleted_file = 2132083532;

        public static int document_confirm_exit_bs_button_continue = 2132083533;

        public static int document_confirm_exit_bs_button_stop = 2132083534;

        public static int document_confirm_exit_bs_message = 2132083535;

        public static int document_confirm_exit_bs_title = 2132083536;

        public static int document_contract_upload_allowed_type_bs_action_button = 2132083538;

        public static int document_contract_upload_allowed_type_bs_info_box = 2132083539;

        public static int document_contract_upload_allowed_type_bs_message = 2132083540;

        public static int document_contract_upload_allowed_type_bs_title = 2132083541;

        public static int document_download_notification_description = 2132083542;

        public static int document_download_notification_message = 2132083543;

        public static int document_estimation_upload_allowed_type_bs_action_button = 2132083544;

        public static int document_estimation_upload_allowed_type_bs_info_box = 2132083545;

        public static int document_estimation_upload_allowed_type_bs_message = 2132083546;

        public static int document_estimation_upload_allowed_type_bs_title = 2132083547;

        public static int document_typ_button = 2132083548;

        public static int document_typ_message = 2132083549;

        public static int document_typ_title = 2132083550;

        public static int document_type_explanation_bottomsheet_button = 2132083551;

        public static int document_type_explanation_bottomsheet_info_box = 2132083552;

        public static int document_type_explanation_bottomsheet_message = 2132083553;

        public static int document_type_explanation_bottomsheet_title = 2132083554;

        public static int document_upload_file_allowed_formats = 2132083555;

        public static int document_upload_file_button = 2132083556;

        public static int document_upload_file_info_button = 2132083557;

        public static int document_upload_file_max_size = 2132083558;

        public static int document_upload_file_toolbar_title = 2132083559;

        public static int document_upload_file_type = 2132083560;

        public static int document_uploaded_approved = 2132083561;

        public static int document_uploaded_file_allowed_formats = 2132083562;

        public static int document_uploaded_file_max_size = 2132083563;

        public static int document_uploaded_file_max_size_error = 2132083564;

        public static int document_uploaded_file_size_label = 2132083565;

        public static int document_uploaded_files_attach_another_button = 2132083566;

        public static int document_uploaded_files_send_button = 2132083567;

        public static int document_uploaded_files_title = 2132083568;

        public static int document_uploaded_not_approved = 2132083569;

        public static int document_uploaded_unknown = 2132083570;

        public static int documents_archive_ceased_contracts = 2132083571;

        public static int documents_archive_comunications = 2132083572;

        public static int documents_archive_contracts = 2132083573;

        public static int documents_archive_estimations = 2132083574;

        public static int documents_archive_toolbar_title = 2132083575;

        public static int documents_ceased_contract_filename = 2132083576;

        public static int documents_ceased_contract_notification_title = 2132083577;

        public static int documents_comunication_filename = 2132083578;

        public static int documents_comunication_notification_title = 2132083579;

        public static int documents_contract_title = 2132083580;

        public static int documents_contracts_activated_by = 2132083581;

        public static int documents_contracts_document_complete = 2132083582;

        public static int documents_contracts_document_incomplete = 2132083583;

        public static int documents_contracts_documents_number = 2132083584;

        public static int documents_contracts_request_date = 2132083585;

        public static int documents_contracts_upload_button = 2132083586;

        public static int documents_contracts_upload_message = 2132083587;

        public static int documents_detail_contract = 2132083588;

        public static int documents_detail_contract_info = 2132083589;

        public static int documents_detail_contract_signed_description = 2132083590;

        public static int documents_detail_contract_signed_title = 2132083591;

        public static int documents_detail_contract_step_1 = 2132083592;

        public static int documents_detail_contract_step_2 = 2132083593;

        public static int documents_detail_contract_step_3_description = 2132083594;

        public static int documents_detail_contract_step_3_title = 2132083595;

        public static int documents_detail_error_approvement_button = 2132083596;

        public static int documents_detail_error_approvement_message = 2132083597;

        public static int documents_detail_estimation = 2132083598;

        public static int documents_detail_estimation_info = 2132083599;

        public static int documents_detail_estimation_signed_description = 2132083600;

        public static int documents_detail_estimation_signed_notification_title = 2132083601;

        public static int documents_detail_estimation_signed_title = 2132083602;

        public static int documents_detail_estimation_step_1 = 2132083603;

        public static int documents_detail_estimation_step_2 = 2132083604;

        public static int documents_detail_estimation_step_3_description = 2132083605;

        public static int documents_detail_estimation_step_3_title = 2132083606;

        public static int documents_detail_estimation_to_sign_notification_title = 2132083607;

        public static int documents_detail_open_button = 2132083608;

        public static int documents_detail_toolbar_title = 2132083609;

        public static int documents_detail_uploaded_documents_description = 2132083610;

        public static int documents_detail_uploaded_documents_description_apparound = 2132083611;

        public static int documents_detail_uploaded_documents_title = 2132083612;

        public static int documents_detail_uploaded_documents_title_apparound = 2132083613;

        public static int documents_download_button = 2132083614;

        public static int documents_estimation_title = 2132083615;

        public static int documents_id = 2132083616;

        public static int documents_upload_button = 2132083617;

        public static int consumption_diary_versus_you_barchart_title = 2132083401;

        public static int consumption_diary_versus_you_carbonfootprint_co2_subtitle = 2132083402;

        public static int consumption_diary_versus_you_carbonfootprint_h2o_subtitle = 2132083403;

        public static int consumption_diary_versus_you_title = 2132083404;

        public static int consumption_disposed_volume = 2132083405;

        public static int consumption_info_click_label = 2132083406;

        public static int consumption_last_n_periods = 2132083407;

        public static int consumption_last_n_periods_dates = 2132083408;

        public static int consumption_no_data_bottomsheet_action_button = 2132083409;

        public static int consumption_no_data_bottomsheet_message = 2132083410;

        public static int consumption_no_data_bottomsheet_title = 2132083411;

        public static int consumption_period = 2132083412;

        public static int consumption_tab_chart = 2132083413;

        public static int consumption_tab_list = 2132083414;

        public static int consumption_toolbar_info_content_description = 2132083415;

        public static int consumption_toolbar_title = 2132083416;

        public static int consumption_total = 2132083417;

        public static int consumption_typology = 2132083418;

        public static int consumption_typology_estimated = 2132083419;

        public static int consumption_typology_real = 2132083420;

        public static int dati_non_disponibili = 2132083423;

        public static int ddc_foot_print_chart_legend_CY_content_description = 2132083424;

        public static int ddc_foot_print_chart_legend_PY_content_description = 2132083425;

        public static int ddc_personalized_calendar_bottomsheet_no_range = 2132083426;

        public static int ddc_personalized_calendar_bottomsheet_range_content_description = 2132083427;

        public static int ddc_pie_chart_legend_content_description = 2132083428;

        public static int ddc_postmvp_landing_page_sub_title_first_version = 2132083429;

        public static int ddc_postmvp_landing_page_sub_title_fix_var_version = 2132083430;

        public static int ddc_postmvp_landing_page_sub_title_second_version = 2132083431;

        public static int ddc_vs_other_percentage = 2132083432;

        public static int ddc_vs_you_and_others_percentage = 2132083433;

        public static int ddc_vs_you_cheering = 2132083434;

        public static int ddc_vs_you_higher_consumptions = 2132083435;

        public static int ddc_vs_you_lower_consumptions = 2132083436;

        public static int ddc_vs_you_super = 2132083437;

        public static int ddc_vs_you_your_consumption_in_bands_exapanded = 2132083438;

        public static int ddc_vs_you_your_consumption_in_bands_not_exapanded = 2132083439;

        public static int ddc_vs_you_your_consumptions = 2132083440;

        public static int error_iban_check_validity = 2132083619;

        public static int error_message_generic_error = 2132083621;

        public static int error_message_generic_error_contact_support = 2132083622;

        public static int error_message_request_already_processed = 2132083623;

        public static int error_message_unauthorized_error = 2132083624;

        public static int error_payment_method_not_selected = 2132083625;

        public static int fai_la_differenza = 2132083687;

        public static int fast_checkup_toobar_title = 2132083691;

        public static int febbraio = 2132083694;

        public static int filter_available = 2132083695;

        public static int filter_ccs = 2132083696;

        public static int filter_chademo = 2132083697;

        public static int filter_default = 2132083698;

        public static int filter_fast = 2132083699;

        public static int filter_not_available = 2132083700;

        public static int filter_out_of_service = 2132083701;

        public static int filter_powered = 2132083702;

        public static int filter_quick = 2132083703;

        public static int filter_schuko = 2132083704;

        public static int filter_type2 = 2132083705;

        public static int filter_type2_with_cable = 2132083706;

        public static int filter_type3a = 2132083707;

        public static int filter_ultra = 2132083708;

        public static int fix_var_period = 2132083719;

        public static int gcm_defaultSenderId = 2132083727;

        public static int gennaio = 2132083731;

        public static int giugno = 2132083732;

        public static int global_support_bottomsheet_whatsapp_extended_cta_abort = 2132083733;

        public static int global_support_bottomsheet_whatsapp_extended_cta_confirm = 2132083734;

        public static int global_support_bottomsheet_whatsapp_extended_cta_confirm_content_descripton = 2132083735;

        public static int global_support_bottomsheet_whatsapp_extended_title = 2132083736;

        public static int google_api_key = 2132083737;

        public static int google_app_id = 2132083738;

        public static int google_crash_reporting_api_key = 2132083739;

        public static int google_storage_bucket = 2132083743;

        public static int grafico = 2132083744;

        public static int grafico_description = 2132083745;

        public static int green_station_rifiutologo_url = 2132083746;

        public static int eldato_url = 2132083747;

        public static int hello_blank_fragment = 2132083748;

        public static int hera_2g_bd_all_programmed_discounts_removed_success = 2132083749;

        public static int hera_2g_bd_card_next_band = 2132083750;

        public static int hera_2g_bd_detail_discount_card_body = 2132083751;

        public static int hera_2g_bd_detail_discount_card_title = 2132083752;

        public static int hera_2g_bd_discount_detail_card_button_text = 2132083753;

        public static int hera_2g_bd_discount_detail_card_current_band_title = 2132083754;

        public static int hera_2g_bd_discount_detail_card_next_band_title = 2132083755;

        public static int hera_2g_bd_edit_contribution_hour_selector_info_text = 2132083765;

        public static int hera_2g_bd_edit_discount_bottom_sheet_button_text = 2132083766;

        public static int hera_2g_bd_edit_discount_bottom_sheet_error_message = 2132083767;

        public static int hera_2g_bd_edit_discount_bottom_sheet_title = 2132083768;

        public static int hera_2g_bd_edit_discount_calendar_button_text = 2132083769;

        public static int hera_2g_bd_edit_discount_calendar_description = 2132083770;

        public static int hera_2g_bd_edit_discount_calendar_title = 2132083771;

        public static int hera_2g_bd_edit_discount_card_button = 2132083772;

        public static int hera_2g_bd_edit_discount_card_next_discout_band_text = 2132083773;

        public static int hera_2g_bd_edit_discount_card_title = 2132083774;

        public static int hera_2g_bd_edit_discount_compact_section_calendar = 2132083775;

        public static int hera_2g_bd_edit_discount_compact_section_hour_text = 2132083776;

        public static int hera_2g_bd_edit_discount_detail_toolbar_title = 2132083777;

        public static int hera_2g_bd_edit_discount_hour_selector_button_text = 2132083779;

        public static int hera_2g_bd_edit_discount_hour_selector_description = 2132083780;

        public static int hera_2g_bd_edit_discount_hour_selector_info_text = 2132083781;

        public static int hera_2g_bd_edit_discount_hour_selector_select_band = 2132083782;

        public static int hera_2g_bd_edit_discount_hour_selector_title = 2132083783;

        public static int hera_2g_bd_edit_discount_page_description = 2132083784;

        public static int hera_2g_bd_edit_discount_page_title = 2132083785;

        public static int hera_2g_bd_edit_new_discount_hour_selector_description = 2132083786;

        public static int hera_2g_bd_edit_programmed_contribution_hour_selector_info_text = 2132083787;

        public static int hera_2g_bd_edit_programmed_discount_bottom_sheet_button_text = 2132083788;

        public static int hera_2g_bd_edit_programmed_discount_bottom_sheet_error_message = 2132083789;

        public static int hera_2g_bd_edit_programmed_discount_bottom_sheet_title = 2132083790;

        public static int hera_2g_bd_edit_programmed_discount_compact_section_calendar = 2132083791;

        public static int hera_2g_bd_edit_programmed_discount_hour_selector_button_text = 2132083792;

        public static int hera_2g_bd_edit_programmed_discount_hour_selector_info_text = 2132083793;

        public static int hera_2g_bd_edit_programmed_discount_hour_selector_info_text_less_15_minutes = 2132083794;

        public static int hera_2g_bd_edit_programmed_discount_hour_selector_select_band = 2132083795;

        public static int hera_2g_bd_edit_programmed_discount_hour_selector_title = 2132083796;

        public static int hera_2g_bd_edit_programmed_discount_toolbar_title = 2132083797;

        public static int hera_2g_bd_fixed_main_description = 2132083798;

        public static int hera_2g_bd_fixed_main_title = 2132083799;

        public static int hera_2g_bd_fixed_toolbar_title = 2132083800;

        public static int hera_2g_bd_home_manage_offer_title_f = 2132083806;

        public static int hera_2g_bd_manage_card_current_discount_title_f = 2132083807;

        public static int hera_2g_bd_manage_offer_sub_title_f = 2132083808;

        public static int hera_2g_bd_manage_offer_sub_title_v = 2132083809;

        public static int hera_2g_bd_manage_offer_title_f = 2132083810;

        public static int hera_2g_bd_manage_offer_title_v = 2132083811;

        public static int hera_2g_bd_new_time_programmed_success = 2132083812;

        public static int hera_2g_bd_new_time_success = 2132083813;

        public static int hera_2g_bd_program_contribution_hour_selector_info_text = 2132083814;

        public static int hera_2g_bd_program_discount_button = 2132083815;

        public static int hera_2g_bd_program_discount_compact_section_calendar = 2132083816;

        public static int hera_2g_bd_program_discount_compact_section_hour_text = 2132083817;

        public static int hera_2g_bd_program_discount_description = 2132083818;

        public static int hera_2g_bd_program_discount_hour_selector_button_text = 2132083819;

        public static int hera_2g_bd_program_discount_hour_selector_description = 2132083820;

        public static int hera_2g_bd_program_discount_hour_selector_description_with_contribution = 2132083821;

        public static int hera_2g_bd_program_discount_hour_selector_info_text = 2132083822;

        public static int hera_2g_bd_program_discount_hour_selector_select_band = 2132083823;

        public static int hera_2g_bd_program_discount_hour_selector_title = 2132083824;

        public static int hera_2g_bd_program_discount_title = 2132083825;

        public static int hera_2g_bd_program_discount_toolbar_title = 2132083826;

        public static int hera_2g_bd_programmed_discounts_button = 2132083827;

        public static int hera_2g_bd_programmed_discounts_description = 2132083828;

        public static int hera_2g_bd_programmed_discounts_detail_toolbar_title = 2132083829;

        public static int hera_2g_bd_programmed_discounts_title = 2132083830;

        public static int hera_2g_bd_programmed_discounts_toolbar_title = 2132083831;

        public static int hera_2g_bottomsheet_detail_hour_consumption_2g = 2132083832;

        public static int hera_2g_bottomsheet_not_active_contract_first_part = 2132083833;

        public static int hera_2g_bottomsheet_not_active_contract_second_part = 2132083834;

        public static int hera_2g_bottomsheet_not_active_contract_third_part = 2132083835;

        public static int hera_2g_bottomsheet_supply_consumptions_info = 2132083836;

        public static int hera_2g_bottomsheet_supply_consumptions_info_action_label = 2132083837;

        public static int hera_2g_bottomsheet_supply_consumptions_info_electricity = 2132083838;

        public static int hera_2g_calendar_select_day = 2132083841;

        public static int hera_2g_calendar_select_month = 2132083842;

        public static int hera_2g_calendar_select_week = 2132083843;

        public static int hera_2g_chart_bottom_sheet_consumption_type = 2132083846;

        public static int hera_2g_chart_bottom_sheet_costs = 2132083847;

        public static int hera_2g_chart_bottom_sheet_costs_total = 2132083848;

        public static int hera_2g_chart_bottom_sheet_costs_type = 2132083849;

        public static int hera_2g_chart_bottom_sheet_date_with_hour = 2132083850;

        public static int hera_2g_chart_bottom_sheet_electricity_total = 2132083851;

        public static int hera_2g_chart_bottom_sheet_estimated_consumption = 2132083852;

        public static int hera_2g_chart_bottom_sheet_estimated_consumption_bs = 2132083853;

        public static int hera_2g_chart_bottom_sheet_estimated_consumption_contribution = 2132083854;

        public static int hera_2g_chart_bottom_sheet_estimated_consumption_discounted = 2132083855;

        public static int hera_2g_chart_bottom_sheet_estimated_consumption_not_contribution = 2132083856;
    }
}
