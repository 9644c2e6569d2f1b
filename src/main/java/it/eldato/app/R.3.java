package it.eldato.app;

public final class R {
    public static final class style {
        private style() {}
        public static int NavigationBar = 2132148642;
        public static int NavigationBar_ItemText_Active = 2132148643;
        public static int NavigationBar_ItemText_Inactive = 2132148644;
        public static int Theme_AndroidApp = 2132148997;
        public static int CustomMaterialButton = 2132148532;
        public static int ErrorTextStyle = 2132148537;

        public static int CardView_ShapeAppearanceOverlay = 2132148530;

        public static int Hera_Theme_BottomSheetDialog = 2132148575;
        public static int CardView_RoundedBottom = 2132148529;
    }

    public static final class string {
        private string() {
        }

        public static int supply_detail_toolbar_title = 2132085310;
        public static int supply_detail_card_equipments_title = 2132085291;
        public static int supply_detail_card_equipments_description = 2132085290;
        public static int supply_detail_card_manage_button = 2132085295;

        public static int supply_detail_card_consumption_diary_active_title = 2132085289;
        public static int supply_detail_card_consumption_diary_active_description = 2132085288;
        public static int supply_detail_card_consumption_diary_activable_title = 2132085283;
        public static int supply_detail_card_consumption_diary_activable_description = 2132085282;
        public static int supply_detail_card_consumption_diary_activate_button = 2132085284;
        public static int supply_detail_card_consumption_diary_activating_title = 2132085287;
        public static int supply_detail_card_consumption_diary_activating_description = 2132085285;
        public static int supply_detail_card_consumption_diary_activating_label_tag = 2132085286;
        public static int supply_detail_activating_card_title = 2132085281;
        public static int supply_detail_activating_card_step3_title = 2132085280;

        public static int supply_detail_card_selfreading_unavailable_title = 2132085299;
        public static int supply_detail_card_selfreading_unavailable_description = 2132085298;
        public static int supply_detail_card_selfreading_available_title = 2132085297;
        public static int supply_detail_card_selfreading_available_description = 2132085296;
        public static int supply_detail_card_services_title = 2132085301;
        public static int supply_detail_card_services_description = 2132085300;
        public static int supply_detail_card_fast_checkup_title = 2132085294;
        public static int supply_detail_card_fast_checkup_description = 2132085292;
        public static int supply_detail_card_fast_checkup_discover_button = 2132085293;
        public static int supply_detail_consumption_diary_title = 2132085302;

        public static int supply_detail_equipments_and_services_title = 2132085306;
        public static int supply_detail_consumptions_button = 2132085303;
        public static int supply_detail_consumptions_title = 2132085305;
        public static int supply_detail_consumptions_environment_tcp_title = 2132085304;

        public static int support_main_page_title = 2132085461;


        public static int support_option_card_send_request_title = 2132085498;
        public static int support_option_card_booking_title = 2132085485;
        public static int support_option_card_chat = 2132085486;
        public static int support_option_card_send_request_description = 2132085497;
        public static int support_option_card_booking_description = 2132085484;
        public static int support_option_card_whatsapp_title = 2132085503;
        public static int support_option_card_recall_title = 2132085495;
        public static int support_option_card_chat_title = 2132085489;
        public static int support_option_card_chat_description = 2132085488;
        public static int support_option_card_whatsapp_description = 2132085502;
        public static int support_option_card_recall_description = 2132085494;
        public static int support_option_card_booking_action_button = 2132085483;
        public static int support_option_card_send_request_action_button = 2132085496;
        public static int support_option_card_chat_action_button = 2132085487;
        public static int support_option_card_whatsapp_action_button = 2132085501;
        public static int support_option_card_recall_action_button = 2132085493;
        public static int support_option_card_make_report_title = 2132085492;
        public static int support_option_card_make_report_description = 2132085491;
        public static int support_option_card_make_report_action_button = 2132085490;
        public static int support_reservations_list_filter_label = 2132085580;
        public static int support_reservations_list_filter_request_all_types = 2132085586;
        public static int support_reservations_list_filter_period_3_month = 2132085583;
        public static int support_reservations_request_type_label_appointment = 2132085588;
        public static int support_reservations_list_filter_request_type_label = 2132085587;


        // Supply list
        public static int supply_list_toolbar_title = 2132085365;
        public static int supply_list_filter = 2132085358;
        public static int supply_list_filters_bottomsheet_title = 2132085363;
        public static int supply_list_filters_bottomsheet_remove_filters_button = 2132085360;
        public static int supply_list_filters_bottomsheet_apply_filters_button = 2132085359;
        public static int supply_list_filters_bottomsheet_supply_type_header = 2132085362;
        public static int supply_list_filters_bottomsheet_supply_status_header = 2132085361;
        public static int supply_status_active = 2132085398;
        public static int supply_status_not_active = 2132085399;
        public static int supply_status_activating = 2132085397;
        public static int supply_header_environment_tcp_city = 2132085349;
        public static int supply_header_environment_tari_city = 2132085348;
        public static int supply_header_contract_number = 2132085347;
        public static int supply_header_request_number = 2132085350;


        // Utility Manage
        public static int supply_manage_toolbar_title = 2132085390;
        public static int supply_manage_information = 2132085369;
        public static int supply_manage_pdr = 2132085386;
        public static int supply_manage_pod = 2132085389;
        public static int supply_manage_commercial_offer = 2132085368;
        public static int supply_manage_offer_activation_date = 2132085379;
        public static int supply_manage_offer_deactivation_date = 2132085380;
        public static int supply_manage_offer_usage = 2132085381;
        public static int supply_manage_meter = 2132085370;
        public static int supply_manage_meter_number = 2132085374;
        public static int supply_manage_meter_installation_date = 2132085373;
        public static int supply_manage_meter_power = 2132085375;
        public static int supply_manage_meter_status = 2132085376;
        public static int supply_manage_offers_bottomsheet_title = 2132085385;
        public static int supply_manage_offers_bottomsheet_description = 2132085384;


        public static int supply_manage_offers_bottomsheet_button_cancel = 2132085382;
        public static int supply_manage_offers_bottomsheet_button_continue = 2132085383;
        public static int vuoi_sapere_quanto_risparmi_bevendo_acqua_dal_rubinetto = 2132085642;
        public static int supply_equipments_equipments_title = 2132085337;
        public static int supply_equipments_screen_title = 2132085344;
        public static int supply_equipments_badges_title = 2132085336;
        public static int supply_equipments_badge_state_enabled = 2132085332;
        public static int supply_equipments_badge_state_blocked = 2132085330;
        public static int supply_equipments_badge_state_disabled = 2132085331;
        public static int supply_equipments_badge_state_returned_at = 2132085333;
        public static int supply_equipments_badge_subtitle_prefix = 2132085334;
        public static int supply_equipments_badge_title = 2132085335;
        public static int supply_equipments_id_prefix = 2132085338;
        public static int supply_equipments_item_detail_assigned_title = 2132085339;
        public static int supply_equipments_item_detail_capacity_title = 2132085340;
        public static int supply_equipments_item_detail_capacity_value = 2132085341;
        public static int supply_equipments_item_detail_waste_collection_title = 2132085342;
        public static int supply_equipments_item_detail_waste_collection_value = 2132085343;
        public static int supply_equipments_archive_screen_title = 2132085329;
        public static int supply_equipments_archive_description = 2132085328;
        public static int supply_equipments_archive_cta = 2132085327;

        public static int supply_environment_tari_detail_card_services_title = 2132085316;
        public static int supply_environment_tari_detail_card_services_description = 2132085315;
        public static int supply_environment_tari_detail_info_box_title = 2132085321;
        public static int supply_environment_tari_detail_info_box_usage_label = 2132085322;
        public static int supply_environment_tari_detail_info_box_surface_label = 2132085319;
        public static int supply_environment_tari_detail_info_box_surface_value = 2132085320;
        public static int supply_environment_tari_detail_info_box_concessions_label = 2132085318;
        public static int supply_environment_tari_detail_info_box_activation_date_label = 2132085317;
        public static int supply_environment_tari_detail_other_title = 2132085325;
        public static int supply_environment_tari_detail_info_how_to_pay_title = 2132085324;
        public static int supply_environment_tari_detail_info_how_to_pay_description = 2132085323;

        public static int support_reservations_card_source_supply_label = 2132085563;
        public static int support_reservations_card_source_support_label = 2132085564;
        public static int support_reservations_card_supply_request_number_label = 2132085572;
        public static int support_reservations_card_supply_insert_date_label = 2132085571;
        public static int support_reservations_card_profile_label = 2132085559;
        public static int support_reservations_card_report_topic_label = 2132085561;
        public static int support_reservations_card_report_description_label = 2132085560;
        public static int support_reservations_card_request_summary_label = 2132085562;
        public static int support_reservations_card_appointment_date_label = 2132085558;

        public static int support_reservations_card_status_confirmed_label = 2132085566;
        public static int support_reservations_card_status_cancelled_label = 2132085565;
        public static int support_reservations_card_status_in_progress_label = 2132085568;
        public static int support_reservations_card_status_expired_label = 2132085567;
        public static int support_reservations_card_status_processed_label = 2132085570;
        public static int support_reservations_card_status_other_label = 2132085569;
        public static int support_reservations_empty_title = 2132085577;
        public static int support_reservations_empty_description = 2132085576;
        public static int support_reservations_empty_button_label = 2132085575;
        public static int support_make_report_typ_title = 2132085465;
        public static int support_make_report_typ_message = 2132085464;
        public static int support_request_report_detail_details = 2132085534;

        public static int support_reservations_desk_reservation_title = 2132085573;
        public static int support_privacy_policy = 2132085512;
        public static int support_request_do_you_want_to_stop_the_request = 2132085526;
        public static int support_request_do_you_want_to_stop_the_request_subtitle = 2132085527;
        public static int support_request_we_call_you = 2132085557;
        public static int support_request_insert_phone_number = 2132085528;
        public static int support_request_interested_profile = 2132085529;
        public static int support_request_privacy = 2132085532;
        public static int support_request_privacy_info = 2132085533;
        public static int support_request_stop_the_request = 2132085553;
        public static int support_request_continue_the_request = 2132085516;
        public static int support_bottomsheet_out_of_time_title = 2132085439;
        public static int support_bottomsheet_out_of_time_message = 2132085437;
        public static int support_bottomsheet_out_of_time_not_available = 2132085438;

        public static int supply_list_search_textinput_hint = 2132085364;
        public static int supply_list_contracts_number = 2132085355;
        public static int supply_list_card_contract_number = 2132085353;
        public static int supply_list_card_request_number = 2132085354;
        public static int supply_electricity = 2132085311;
        public static int supply_gas = 2132085345;
        public static int supply_water = 2132085400;
        public static int supply_environment_tari = 2132085314;
        public static int supply_environment = 2132085313;
        public static int supply_manage_people_number = 2132085387;
        public static int supply_manage_people_number_value = 2132085388;
        public static int supply_manage_building_surface = 2132085366;
        public static int supply_manage_building_surface_value = 2132085367;
        public static int supply_manage_meter_status_active = 2132085377;
        public static int supply_manage_meter_status_inactive = 2132085378;
        public static int supply_manage_meter_flow_rate = 2132085371;
        public static int supply_manage_meter_inactives_meters_button = 2132085372;
        public static int supply_meters_list_inactive_toolbar_title = 2132085394;
        public static int supply_list_empty_state_title = 2132085357;
        public static int supply_list_empty_state_message = 2132085356;


        public static int update_paper_digital_bill_confirm_bs_cancel_button = 2132085619;
        public static int update_paper_digital_bill_confirm_bs_confirm_button = 2132085620;
        public static int update_paper_digital_bill_confirm_bs_description = 2132085621;
        public static int update_paper_digital_bill_confirm_bs_title = 2132085622;
        public static int update_paper_digital_bill_typ_button = 2132085623;
        public static int update_paper_digital_bill_typ_description = 2132085624;
        public static int update_paper_digital_bill_typ_title = 2132085625;
        public static int toolbar_close_content_description = 2132085615;
        public static int toolbar_back_content_description = 2132085614;
        public static int support_verify_environment_city_bottomsheet_message = 2132085600;
        public static int support_verify_environment_city_bottomsheet_button = 2132085598;
        public static int support_verify_environment_city_bottomsheet_title = 2132085601;
        public static int support_verify_environment_city_bottomsheet_hint = 2132085599;
        public static int support_bottomsheet_callback_extended_title = 2132085431;
        public static int support_bottomsheet_callback_extended_message = 2132085430;
        public static int support_bottomsheet_callback_extended_confirm_button = 2132085429;
        public static int support_bottomsheet_callback_extended_cancel_button = 2132085428;
        public static int support_bottomsheet_open_h24 = 2132085435;
        public static int support_office_change_office_title = 2132085469;
        public static int support_office_change_office_message = 2132085468;
        public static int support_office_change_office_button = 2132085467;
        public static int support_office_change_office_abort_button = 2132085466;
        public static int support_bottomsheet_agent_not_available_title = 2132085427;
        public static int support_bottomsheet_agent_not_available_message = 2132085426;
        public static int support_bottomsheet_agent_not_available_button = 2132085425;
        public static int support_main_page_bottomsheet_guest_title = 2132085451;
        public static int support_main_page_bottomsheet_guest_first_button = 2132085449;
        public static int support_main_page_bottomsheet_guest_second_button = 2132085450;
        public static int support_main_page_bottomsheet_profile_assistance_title = 2132085452;
        public static int support_main_page_bottomsheet_profile_report_title = 2132085454;
        public static int support_main_page_bottomsheet_profile_description = 2132085453;
        public static int support_main_page_bottomsheet_guest_description = 2132085448;
        public static int support_main_page_card_prenotazione_title = 2132085458;
        public static int support_main_page_card_prenotazione_description = 2132085457;
        public static int support_main_page_card_assistenza_title = 2132085456;
        public static int support_main_page_card_assistenza_description = 2132085455;


        public static int support_main_page_card_segnalazione_title = 2132085460;
        public static int support_main_page_card_segnalazione_description = 2132085459;
        public static int supply_electricity_with_article = 2132085312;
        public static int supply_gas_with_article = 2132085346;
        public static int supply_water_with_article = 2132085401;
        public static int supply_environment_with_article = 2132085326;
        public static int supply_heating = 2132085351;
        public static int supply_heating_with_article = 2132085352;
        public static int supply_next_installment_card_supplies_label = 2132085396;
        public static int supply_next_installment_card_payment_method_label = 2132085395;
        public static int supply_meter_reading_send_toolbar_title = 2132085393;
        public static int supply_meter_reading_send_calendar_message = 2132085392;
        public static int supply_meter_reading_send_calendar_link = 2132085391;
        public static int supply_detail_periods_label = 2132085307;
        public static int water_loose = 2132085650;
        public static int water_loose_first_number = 2132085651;
        public static int water_loose_second_number = 2132085654;
        public static int water_loose_first_number_title = 2132085653;
        public static int water_loose_second_number_title = 2132085656;
        public static int water_loose_first_number_content_description = 2132085652;
        public static int water_loose_second_number_content_description = 2132085655;
        public static int support_choose_argument_request = 2132085446;
        public static int support_choose_argument_report = 2132085445;
        public static int support_categories_toolbar_title_request = 2132085441;
        public static int support_categories_toolbar_title_report = 2132085440;
        public static int support_withdrawal_bottomsheet_title = 2132085606;
        public static int support_withdrawal_bottomsheet_action_button = 2132085604;
        public static int support_withdrawal_bottomsheet_message = 2132085605;
        public static int support_send_environment_request_city = 2132085590;
        public static int support_typ_city_not_covered_title = 2132085597;
        public static int support_typ_city_not_covered_message = 2132085596;
        public static int support_typ_city_not_covered_button_primary = 2132085595;
        public static int support_typ_city_not_covered_button_link = 2132085594;
        public static int support_typ_city_no_contracts_title = 2132085593;
        public static int support_typ_city_no_contracts_message = 2132085592;
        public static int support_typ_city_no_contracts_button = 2132085591;
        public static int support_request_send_request_page_label = 2132085550;
        public static int support_request_send_service_card_title = 2132085552;
        public static int support_request_send_service_card_select_contract = 2132085551;
        public static int support_environment_request_toolbar_title = 2132085447;
        public static int support_request_send_contract_card_title = 2132085541;
        public static int support_request_send_contract_card_select_contract = 2132085540;
        public static int support_request_send_contract_card_continue_button = 2132085539;
        public static int support_request_send_description_card_title = 2132085544;
        public static int support_request_send_description_card_hint = 2132085542;
        public static int support_request_send_description_card_send_request_button = 2132085543;
        public static int support_request_send_phone_card_title = 2132085547;
        public static int support_request_send_phone_card_other_number = 2132085546;
        public static int support_request_send_phone_card_continue_button = 2132085545;
        public static int support_request_support_requested_title = 2132085555;
        public static int support_request_support_requested_title_extended = 2132085556;
        public static int support_request_send_phone_insert_number = 2132085548;
        public static int support_request_support_requested_message = 2132085554;
        public static int support_request_send_request = 2132085549;
        public static int support_request_phone_number_other = 2132085530;
        public static int support_request_phone_number_other_insert = 2132085531;
        public static int support_request_back_to_support = 2132085514;
        public static int support_request_detail_details = 2132085519;
        public static int support_request_detail_insert_date = 2132085520;
        public static int support_request_detail_close_date = 2132085517;
        public static int support_request_detail_profile = 2132085521;
        public static int support_request_detail_summary = 2132085524;
        public static int support_request_detail_request_number = 2132085523;
        public static int support_request_detail_contract = 2132085518;
        public static int support_request_detail_toolbar = 2132085525;
        public static int support_request_detail_report_toolbar = 2132085522;
        public static int support_booking_detail_toolbar = 2132085415;
        public static int support_booking_detail_profile = 2132085411;
        public static int support_booking_detail_booking_date_key = 2132085407;
        public static int support_booking_detail_booking_date_value = 2132085408;
        public static int support_booking_detail_office = 2132085410;
        public static int support_booking_detail_ticket_number = 2132085413;
        public static int support_booking_detail_save_reminder = 2132085412;
        public static int support_booking_detail_ticket_open = 2132085414;
        public static int support_booking_detail_delete_booking = 2132085409;
        public static int support_booking_delete_confirmation_message = 2132085406;
        public static int support_reservations_list_filter_checkbox_title = 2132085579;
        public static int support_reservations_list_filter_period_label = 2132085585;
        public static int support_reservations_list_filter_period_1_month = 2132085581;
        public static int support_reservations_list_filter_period_1_year = 2132085582;
        public static int support_reservations_list_filter_period_all = 2132085584;
        public static int support_reservations_empty_toolbar_title = 2132085578;
        public static int support_reservations_download_ticket_success = 2132085574;
        public static int support_booking_delete_bottomsheet_button_cancel = 2132085402;
        public static int support_booking_delete_bottomsheet_button_delete = 2132085403;
        public static int support_booking_delete_bottomsheet_message = 2132085404;
        public static int support_booking_delete_bottomsheet_title = 2132085405;
        public static int support_booking_typ_title = 2132085424;
        public static int support_booking_typ_see_ticket_button = 2132085421;
        public static int support_booking_typ_goto_request_button = 2132085419;
        public static int support_booking_typ_office = 2132085420;
        public static int support_booking_typ_date_time = 2132085417;
        public static int support_booking_typ_date_time_value = 2132085418;
        public static int support_booking_typ_ticket_number = 2132085423;
        public static int support_booking_typ_add_to_calendar_button = 2132085416;
        public static int support_booking_typ_summary = 2132085422;
        public static int support_option_make_report_city = 2132085505;
        public static int support_option_make_report_street = 2132085509;
        public static int support_option_make_report_address = 2132085504;
        public static int support_option_make_report_house_number = 2132085507;
        public static int support_option_make_report_description_hint = 2132085506;
        public static int support_option_make_report_send_button = 2132085508;
        public static int support_make_report_typ_button_home = 2132085462;
        public static int support_make_report_typ_button_request_list = 2132085463;
        public static int torna_a_servizi_hera = 2132085616;
        public static int support_options_for = 2132085511;
        public static int support_option_card_service_time = 2132085499;
        public static int support_option_card_service_time_not_available = 2132085500;
        public static int support_option_whatsapp_service = 2132085510;
        public static int support_request_argument = 2132085513;
        public static int support_request_contact_method = 2132085515;
        public static int support_request_send_continue_button = 2132085538;
        public static int support_office_select_office = 2132085482;
        public static int support_office_reservation_date_title = 2132085478;
        public static int support_office_reservation_date = 2132085477;
        public static int support_office_contact_method_title = 2132085475;
        public static int support_office_contact_method_description = 2132085470;
        public static int support_office_contact_method_sms = 2132085473;
        public static int support_office_contact_method_sms_insert = 2132085474;
        public static int support_office_contact_method_email = 2132085471;
        public static int support_office_contact_method_email_insert = 2132085472;
        public static int support_office_office_location_title = 2132085476;
        public static int support_office_reserve_button = 2132085481;
        public static int support_office_reserve = 2132085480;
        public static int support_office_reservation_time_title = 2132085479;
        public static int support_request_request_sent_title = 2132085537;
        public static int support_request_request_sent_message = 2132085536;
        public static int support_request_request_sent_button = 2132085535;
        public static int support_bottomsheet_day_off_title = 2132085434;
        public static int support_bottomsheet_day_off_message = 2132085433;
        public static int support_bottomsheet_day_off_button = 2132085432;
        public static int support_bottomsheet_out_of_time_button = 2132085436;
        public static int support_chat_downloading_notification_title = 2132085443;
        public static int support_chat_download_started = 2132085442;
        public static int supply_detail_support_card_title = 2132085309;
        public static int supply_detail_support_card_description = 2132085308;

        public static int wall_screen_unreachable_system_title = 2132085649;
        public static int wall_screen_unreachable_system_body = 2132085644;
        public static int wall_screen_unreachable_system_first_contact_label = 2132085645;
        public static int wall_screen_unreachable_system_first_contact_value = 2132085646;
        public static int wall_screen_unreachable_system_second_contact_label = 2132085647;
        public static int wall_screen_unreachable_system_second_contact_value = 2132085648;

    }

    public static final class xml {
        private xml() {}
        public static int data_extraction_rules = 2132279296;
        public static int file_paths = 2132279297;
    }
}
