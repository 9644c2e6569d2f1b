package it.eldato.app;

/** Application resources index (drawables and ids). */
public final class R {

    public static final class drawable {
        private drawable() {}
        public static int add_to_calendar_more_more                                  = 2131231150;
        public static int arrow_back                                                = 2131231153;
        public static int bg_bottom_navigation_bar_item                             = 2131231163;
        public static int bg_circle_gray                                            = 2131231189;
        public static int bg_cluster_desk_information                               = 2131231190;
        public static int bg_cluster_green_station                                  = 2131231191;
        public static int bg_cluster_recharge_point                                 = 2131231192;
        public static int bg_consumption_diary_ads                                  = 2131231193;
        public static int bg_consumption_diary_advertisement                        = 2131231194;
        public static int bg_consumption_diary_bar_1                                = 2131231195;
        public static int bg_consumption_diary_bar_3                                = 2131231196;
        public static int bg_consumption_diary_chart                                = 2131231197;
        public static int bg_dashed                                                 = 2131231198;
        public static int bg_diary_consumption_with_opacity                         = 2131231200;
        public static int bg_discount_detail_gradient                               = 2131231201;
        public static int bg_ellipse_white_equipment                                = 2131231202;
        public static int bg_grid_bottom                                            = 2131231211;
        public static int bg_grid_item                                              = 2131231212;
        public static int bg_grid_top                                               = 2131231213;
        public static int bg_homepage                                               = 2131231215;
        public static int bg_homepage_shade                                         = 2131231216;
        public static int bg_login_rounded_white                                    = 2131231218;
        public static int bg_rounded_default_gray                                   = 2131231225;
        public static int bg_rounded_gradient                                       = 2131231226;
        public static int bg_rounded_grey                                           = 2131231227;
        public static int bg_scelto                                                 = 2131231229;
        public static int bg_vertical_calendar_end_2g                               = 2131231254;
        public static int bg_vertical_calendar_middle_2g                            = 2131231255;
        public static int bg_vertical_calendar_start_2g                             = 2131231256;
        public static int bg_water_results_table_footer                             = 2131231257;
        public static int bg_water_results_table_header                             = 2131231258;
        public static int detail_calendar_image_bg                                  = 2131231312;
        public static int diario_svg                                                = 2131231313;
        public static int gradiente_hera2g_diario                                   = 2131231405;
        public static int handle_container                                          = 2131231424;
        public static int hera_2g_service_error                                     = 2131231425;
        public static int hera_logo_splash_colorful                                 = 2131231426;
        public static int hera_logo_splash_white                                    = 2131231427;
        public static int hera_marker_desk_information                              = 2131231428;
        public static int hera_marker_desk_information_booking                      = 2131231429;
        public static int hera_marker_green_station                                 = 2131231430;
        public static int hera_marker_position                                      = 2131231431;
        public static int hera_marker_recharge                                      = 2131231432;
        public static int hera_marker_recharge_close                                = 2131231433;
        public static int hera_marker_recharge_offline                              = 2131231434;
        public static int hera_marker_recharge_online                               = 2131231435;
        public static int hera_marker_recharge_open                                 = 2131231436;
        public static int hera_marker_recharge_out                                  = 2131231437;
        public static int hera_recharge_bs                                          = 2131231438;
        public static int home_test                                                 = 2131231439;
        public static int ic_account                                                = 2131231440;
        public static int ic_address                                                = 2131231441;
        public static int ic_apple_pay                                              = 2131231447;
        public static int ic_arrow_back24                                           = 2131231448;
        public static int ic_arrow_drop_down                                        = 2131231451;
        public static int ic_arrow_drop_up                                          = 2131231452;
        public static int ic_arrow_forward24                                        = 2131231454;
        public static int ic_arrow_right                                            = 2131231456;
        public static int ic_attach_email                                           = 2131231457;
        public static int ic_badge_active                                           = 2131231458;
        public static int ic_bag_gray                                               = 2131231461;
        public static int ic_bell_option                                            = 2131231462;
        public static int ic_bill_service_type_other                                = 2131231463;
        public static int ic_bills                                                  = 2131231464;
        public static int ic_bills_manage                                           = 2131231465;
        public static int ic_bills_manage_gray                                      = 2131231466;
        public static int ic_bonus                                                  = 2131231467;
        public static int ic_bottle                                                 = 2131231468;
        public static int ic_business_account                                       = 2131231469;
        public static int ic_calendar_add_on                                        = 2131231471;
        public static int ic_calendar_add_personalized_period                       = 2131231472;
        public static int ic_calendar_check                                         = 2131231473;
        public static int ic_calendar_check_gradient                                = 2131231474;
        public static int ic_calendar_check_gradient_more_more                      = 2131231475;
        public static int ic_calendar_euro                                          = 2131231476;
        public static int ic_calendar_month                                         = 2131231478;
        public static int ic_calendar_upcoming                                      = 2131231479;
        public static int ic_call_center                                            = 2131231484;
        public static int ic_chart_legend_2g_contribution_and_full                  = 2131231487;
        public static int ic_chart_legend_2g_contribution_and_full_estimated        = 2131231488;
        public static int ic_chart_legend_2g_discounted_and_full                    = 2131231489;
        public static int ic_chart_legend_2g_discounted_and_full_estimated          = 2131231490;
        public static int ic_chart_legend_consumption_electricity_2g_contribution_estimated = 2131231491;
        public static int ic_chart_legend_consumption_electricity_2g_discounted     = 2131231492;
        public static int ic_chart_legend_consumption_electricity_2g_discounted_estimated = 2131231493;
        public static int ic_chart_legend_consumption_electricity_2g_euro           = 2131231494;
        public static int ic_chart_legend_consumption_electricity_2g_euro_estimated = 2131231495;
        public static int ic_chart_legend_consumption_electricity_estimated         = 2131231496;
        public static int ic_chart_legend_consumption_electricity_f1                = 2131231497;
        public static int ic_chart_legend_consumption_electricity_f2f3              = 2131231498;
        public static int ic_chart_legend_consumption_electricity_real              = 2131231499;
        public static int ic_chart_legend_consumption_environment_tcp_current_month = 2131231500;
        public static int ic_chart_legend_consumption_environment_tcp_excess_liters = 2131231501;
        public static int ic_chart_legend_consumption_environment_tcp_previous_months = 2131231502;
        public static int ic_chart_legend_consumption_environment_tcp_recommended_liters = 2131231503;
        public static int ic_chart_legend_consumption_fixvar_real_consumption_up_theshold = 2131231504;
        public static int ic_chart_legend_consumption_gas_estimated                 = 2131231505;
        public static int ic_chart_legend_consumption_gas_real                      = 2131231506;
        public static int ic_chart_legend_consumption_heating_estimated             = 2131231507;
        public static int ic_chart_legend_consumption_heating_real                  = 2131231508;
        public static int ic_chart_legend_consumption_pun                           = 2131231509;
        public static int ic_chart_legend_consumption_water_estimated               = 2131231510;
        public static int ic_chart_legend_consumption_water_real                    = 2131231511;
        public static int ic_chart_legend_consumptions_electricity_2g_contribution  = 2131231512;
        public static int ic_chart_unavailable                                      = 2131231513;
        public static int ic_chat_floating                                          = 2131231514;
        public static int ic_check_circle_border                                    = 2131231517;
        public static int ic_check_circle_gray                                      = 2131231518;
        public static int ic_check_circle_green                                     = 2131231519;
        public static int ic_check_mark                                             = 2131231520;
        public static int ic_chip_cease_contract                                    = 2131231524;
        public static int ic_chip_comunications                                     = 2131231525;
        public static int ic_chip_contract                                          = 2131231526;
        public static int ic_chip_estimations                                       = 2131231527;
        public static int ic_click                                                  = 2131231529;
        public static int ic_click_and_pay                                          = 2131231530;
        public static int ic_concierge                                              = 2131231535;
        public static int ic_consents                                               = 2131231536;
        public static int ic_consumption_diary_chart_label                          = 2131231537;
        public static int ic_consumptions_diary_stars                               = 2131231538;
        public static int ic_consumptions_diary_stats                               = 2131231539;
        public static int ic_contacts                                               = 2131231540;
        public static int ic_contract                                               = 2131231541;
        public static int ic_contract_grey                                          = 2131231542;
        public static int ic_credit_cards                                           = 2131231544;
        public static int ic_delete                                                 = 2131231545;
        public static int ic_detail_calendar_filter                                 = 2131231546;
        public static int ic_disassociate                                           = 2131231547;
        public static int ic_document                                               = 2131231549;
        public static int ic_document_download                                      = 2131231550;
        public static int ic_document_edit                                          = 2131231551;
        public static int ic_document_gradient                                      = 2131231552;
        public static int ic_document_upload                                        = 2131231553;
        public static int ic_eco_station                                            = 2131231555;
        public static int ic_eco_station_gray                                       = 2131231556;
        public static int ic_edit                                                   = 2131231557;
        public static int ic_email                                                  = 2131231558;
        public static int ic_environment_badge                                      = 2131231559;
        public static int ic_error_warning_gray                                     = 2131231560;
        public static int ic_event_upcoming                                         = 2131231561;
        public static int ic_expand_map                                             = 2131231563;
        public static int ic_fab_scroll_top                                         = 2131231566;
        public static int ic_fascia_doppia                                          = 2131231567;
        public static int ic_fast_checkup                                           = 2131231568;
        public static int ic_filter                                                 = 2131231572;
        public static int ic_fingerprint                                            = 2131231579;
        public static int ic_fingerprint_gradient                                   = 2131231580;
        public static int ic_folder                                                 = 2131231581;
        public static int ic_folder_gray                                            = 2131231582;
        public static int ic_folder_mail                                            = 2131231583;
        public static int ic_folder_user                                            = 2131231584;
        public static int ic_folder_user_list_reservations                          = 2131231585;
        public static int ic_footprint_leaf                                         = 2131231586;
        public static int ic_geolocatin_gradient                                    = 2131231587;
        public static int ic_geolocation                                            = 2131231588;
        public static int ic_geolocation_black                                      = 2131231589;
        public static int ic_h2g_fix_var_threshold                                  = 2131231590;
        public static int ic_h2g_time_for_bs                                        = 2131231591;
        public static int ic_help                                                   = 2131231593;
        public static int ic_hera_point                                             = 2131231594;
        public static int ic_hera_recharge                                          = 2131231595;
        public static int ic_home                                                   = 2131231596;
        public static int ic_home_selected                                          = 2131231597;
        public static int ic_home_selector                                          = 2131231598;
        public static int ic_info                                                   = 2131231599;
        public static int ic_info_grey                                              = 2131231600;
        public static int ic_key                                                    = 2131231603;
        public static int ic_launcher_background                                    = 2131231605;
        public static int ic_launcher_foreground                                    = 2131231606;
        public static int ic_legend_fix_var_gas_w_threshold                         = 2131231607;
        public static int ic_legend_fix_var_gas_w_threshold_estimated               = 2131231608;
        public static int ic_legend_fix_var_light_w_threshold                       = 2131231609;
        public static int ic_legend_fix_var_light_w_threshold_estimated             = 2131231610;
        public static int ic_legend_fix_var_threshold_estimated                     = 2131231611;
        public static int ic_line_graph_down                                        = 2131231612;
        public static int ic_location                                               = 2131231613;
        public static int ic_location_disabled                                      = 2131231614;
        public static int ic_location_pin                                           = 2131231615;
        public static int ic_lock                                                   = 2131231616;
        public static int ic_logout                                                 = 2131231617;
        public static int ic_loyalty_card_maintenance                               = 2131231618;
        public static int ic_manage_addresses                                       = 2131231623;
        public static int ic_manage_profiles                                        = 2131231624;
        public static int ic_message                                                = 2131231625;
        public static int ic_more_options                                           = 2131231626;
        public static int ic_more_time                                              = 2131231627;
        public static int ic_more_time_more_more                                    = 2131231628;
        public static int ic_my_location                                            = 2131231634;
        public static int ic_no_close_points                                        = 2131231635;
        public static int ic_notification                                           = 2131231636;
        public static int ic_notification_selected                                  = 2131231638;
        public static int ic_notification_selector                                  = 2131231639;
        public static int ic_payment_euro                                           = 2131231643;
        public static int ic_payment_mode_amazon_pay                                = 2131231644;
        public static int ic_payment_mode_bancomat_pay                              = 2131231645;
        public static int ic_payment_mode_bank_transfer                             = 2131231646;
        public static int ic_payment_mode_credit_card                               = 2131231647;
        public static int ic_payment_mode_masterpass                                = 2131231648;
        public static int ic_payment_mode_my_bank                                   = 2131231649;
        public static int ic_payment_mode_pagopa                                    = 2131231650;
        public static int ic_payment_mode_poste_pay                                 = 2131231651;
        public static int ic_payment_mode_satispay                                  = 2131231652;
        public static int ic_percentage                                             = 2131231653;
        public static int ic_person_account                                         = 2131231654;
        public static int ic_personal_data                                          = 2131231655;
        public static int ic_phone_callback                                         = 2131231656;
        public static int ic_pin                                                    = 2131231657;
        public static int ic_pin_gray                                               = 2131231658;
        public static int ic_plug_type_2                                            = 2131231660;
        public static int ic_plug_type_2_cable                                      = 2131231661;
        public static int ic_plug_type_3a                                           = 2131231662;
        public static int ic_plug_type_ccs                                          = 2131231663;
        public static int ic_plug_type_chademo                                      = 2131231664;
        public static int ic_plug_type_schuko                                       = 2131231665;
        public static int ic_poi_charge_station                                     = 2131231666;
        public static int ic_poi_desk_information                                   = 2131231667;
        public static int ic_poi_desk_information_booking                           = 2131231668;
        public static int ic_poi_green_station                                      = 2131231669;
        public static int ic_profile_circle                                         = 2131231670;
        public static int ic_profile_managers                                       = 2131231671;
        public static int ic_reading_counter                                        = 2131231673;
        public static int ic_record_voice_over                                      = 2131231674;
        public static int ic_recycle_bin                                            = 2131231675;
        public static int ic_refer_a_friend                                         = 2131231677;
        public static int ic_replay                                                 = 2131231678;
        public static int ic_report                                                 = 2131231679;
        public static int ic_request_number                                         = 2131231680;
        public static int ic_request_support                                        = 2131231681;
        public static int ic_rid                                                    = 2131231683;
        public static int ic_rounded_address_book                                   = 2131231684;
        public static int ic_rounded_at                                             = 2131231685;
        public static int ic_rounded_bag_grey                                       = 2131231686;
        public static int ic_rounded_balloon_exclamation                            = 2131231687;
        public static int ic_rounded_bank_account                                   = 2131231688;
        public static int ic_rounded_bill                                           = 2131231689;
        public static int ic_rounded_calendar_euro                                  = 2131231690;
        public static int ic_rounded_card                                           = 2131231691;
        public static int ic_rounded_check                                          = 2131231692;
        public static int ic_rounded_circle_account                                 = 2131231693;
        public static int ic_rounded_circle_account_company                         = 2131231694;
        public static int ic_rounded_circle_check                                   = 2131231695;
        public static int ic_rounded_click_and_pay                                  = 2131231696;
        public static int ic_rounded_delete_pin                                     = 2131231697;
        public static int ic_rounded_delete_ticket                                  = 2131231698;
        public static int ic_rounded_delete_user                                    = 2131231699;
        public static int ic_rounded_digital_bill                                   = 2131231700;
        public static int ic_rounded_document                                       = 2131231701;
        public static int ic_rounded_document_question                              = 2131231702;
        public static int ic_rounded_electricity                                    = 2131231703;
        public static int ic_rounded_email                                          = 2131231704;
        public static int ic_rounded_email_at                                       = 2131231705;
        public static int ic_rounded_email_attachment                               = 2131231706;
        public static int ic_rounded_exclamation                                    = 2131231707;
        public static int ic_rounded_exit                                           = 2131231708;
        public static int ic_rounded_feedback                                       = 2131231709;
        public static int ic_rounded_fingerprint                                    = 2131231710;
        public static int ic_rounded_gas                                            = 2131231711;
        public static int ic_rounded_graph                                          = 2131231712;
        public static int ic_rounded_info                                           = 2131231713;
        public static int ic_rounded_key                                            = 2131231714;
        public static int ic_rounded_megaphone                                      = 2131231715;
        public static int ic_rounded_no_gps                                         = 2131231716;
        public static int ic_rounded_notification                                   = 2131231717;
        public static int ic_rounded_pago_pa                                        = 2131231718;
        public static int ic_rounded_pin                                            = 2131231719;
        public static int ic_rounded_recycler_bin                                   = 2131231720;
        public static int ic_rounded_recycler_bin_bag                               = 2131231721;
        public static int ic_rounded_scan                                           = 2131231722;
        public static int ic_rounded_self_reading                                   = 2131231723;
        public static int ic_rounded_ticket                                         = 2131231724;
        public static int ic_rounded_trash                                          = 2131231725;
        public static int ic_rounded_upload                                         = 2131231726;
        public static int ic_rounded_user_check                                     = 2131231727;
        public static int ic_rounded_user_deleted                                   = 2131231728;
        public static int ic_rounded_user_deleted_settings                          = 2131231729;
        public static int ic_rounded_user_favorite                                  = 2131231730;
        public static int ic_rounded_waste                                          = 2131231731;
        public static int ic_rounded_wrench                                         = 2131231732;
        public static int ic_savings_pig                                            = 2131231734;
        public static int ic_schedule                                               = 2131231735;
        public static int ic_schedule_gradient                                      = 2131231736;
        public static int ic_schedule_grey                                          = 2131231737;
        public static int ic_seach_gradient                                         = 2131231738;
        public static int ic_search_address                                         = 2131231740;
        public static int ic_self_reading                                           = 2131231742;
        public static int ic_self_reading_counter                                   = 2131231743;
        public static int ic_service_item_eco_station                               = 2131231744;
        public static int ic_service_item_info_desk                                 = 2131231745;
        public static int ic_service_item_recharge                                  = 2131231746;
        public static int ic_services                                               = 2131231747;
        public static int ic_services_selected                                      = 2131231748;
        public static int ic_services_selector                                      = 2131231749;
        public static int ic_settings                                               = 2131231750;
        public static int ic_shape_location_disabled                                = 2131231751;
        public static int ic_slider_thumb                                           = 2131231753;
        public static int ic_smileface_n                                            = 2131231754;
        public static int ic_smileface_p                                            = 2131231755;
        public static int ic_smileface_sp                                           = 2131231756;
        public static int ic_star_face                                              = 2131231757;
        public static int ic_sticky_note_2                                          = 2131231759;
        public static int ic_summary                                                = 2131231760;
        public static int ic_supplies                                               = 2131231761;
        public static int ic_supplies_selected                                      = 2131231762;
        public static int ic_supplies_selector                                      = 2131231763;
        public static int ic_supply_electricity                                     = 2131231764;
        public static int ic_supply_environment                                     = 2131231765;
        public static int ic_supply_gas                                             = 2131231766;
        public static int ic_supply_heating                                         = 2131231767;
        public static int ic_supply_water                                           = 2131231768;
        public static int ic_support                                                = 2131231769;
        public static int ic_support_report                                         = 2131231771;
        public static int ic_support_selected                                       = 2131231772;
        public static int ic_support_selector                                       = 2131231773;
        public static int ic_symbol_legenda                                         = 2131231774;
        public static int ic_system_clock                                           = 2131231775;
        public static int ic_threshold                                              = 2131231776;
        public static int ic_time                                                   = 2131231777;
        public static int ic_upload_file                                            = 2131231778;
        public static int ic_water_drop                                             = 2131231780;
        public static int ic_whatsapp                                               = 2131231781;
        public static int icon_shape_goccia                                         = 2131231783;
        public static int img_acquologo_logo                                        = 2131231784;
        public static int img_acquologo_side                                        = 2131231785;
        public static int img_consumption_diary                                     = 2131231786;
        public static int img_fidelity_logo                                         = 2131231787;
        public static int img_find_us_side                                          = 2131231788;
        public static int img_hera_ricarica_side                                    = 2131231789;
        public static int img_loyalty_card_genherazioni                             = 2131231790;
        public static int img_loyalty_logo_full                                     = 2131231791;
        public static int img_message_ko                                            = 2131231792;
        public static int img_message_ok                                            = 2131231793;
        public static int img_message_steps                                         = 2131231794;
        public static int img_referral_logo                                         = 2131231795;
        public static int img_rifiutologo_logo                                      = 2131231796;
        public static int img_rifiutologo_side                                      = 2131231797;
        public static int mask                                                      = 2131231814;
        public static int pattern_chart_consumption_estimation_contribution         = 2131231891;
        public static int pattern_chart_consumption_estimation_electricity          = 2131231892;
        public static int pattern_chart_consumption_estimation_electricity2g_discounted = 2131231893;
        public static int pattern_chart_consumption_estimation_euro                 = 2131231894;
        public static int pattern_chart_consumption_estimation_fix_var              = 2131231895;
        public static int pattern_chart_consumption_estimation_gas                  = 2131231896;
        public static int pattern_chart_consumption_estimation_heating              = 2131231897;
        public static int pattern_chart_consumption_estimation_water                = 2131231898;
        public static int plug_ccs                                                  = 2131231914;
        public static int plug_chademo                                              = 2131231915;
        public static int plug_schuko                                               = 2131231916;
        public static int plug_type_2                                               = 2131231917;
        public static int plug_type_2_cable                                         = 2131231918;
        public static int plug_type_3a                                              = 2131231919;
        public static int post_header_gradient                                      = 2131231921;
        public static int post_header_white                                         = 2131231922;
        public static int radio_button_scelta_multipla_checked                      = 2131231927;
        public static int radio_button_uncheck                                      = 2131231928;
        public static int seekbar_progress                                          = 2131231936;
        public static int service_list                                              = 2131231937;
        public static int sfondo_band_card                                          = 2131231938;
        public static int splash_background_gradient                                = 2131231940;
        public static int state_icon                                                = 2131231941;
        public static int time_list_more_more                                       = 2131231943;
    }

    public static final class id {
        public static int ClosePointsContainer                       = 2131427334;
        public static int DDCHeader                                  = 2131427336;
        public static int access_graph                               = 2131427376;
        public static int account_graph                              = 2131427410;
        public static int acquologistLayout1                         = 2131427411;
        public static int acquologistLayout2                         = 2131427412;
        public static int acquologistLayout3                         = 2131427413;
        public static int actionButton                               = 2131427414;
        public static int actionToBillPaymentExecute                 = 2131427417;
        public static int actionToBillPaymentMethodBankTransfer      = 2131427418;
        public static int actionToBillSelectionForBankTransferPayment = 2131427419;
        public static int action_bandDiscountDetail_to_bandDiscountEditDiscountDetail = 2131427421;
        public static int action_bandDiscountDetail_to_bandDiscountProgrammedDiscounts = 2131427422;
        public static int action_bandDiscountDetail_to_bandDiscountProgrammedDiscountsEmpty = 2131427423;
        public static int action_bandDiscountDetail_to_pnExplorePun  = 2131427424;
        public static int action_bandDiscountEditDiscountDetail_to_serviceErrorBD = 2131427425;
        public static int action_bandDiscountProgrammedDiscounts_to_bandDiscountProgrammedDiscountsEmpty = 2131427426;
        public static int action_bandDiscountProgrammedDiscounts_to_editProgrammedDiscountFragment = 2131427427;
        public static int action_bandDiscountProgrammedDiscounts_to_programDiscountFragment = 2131427428;
        public static int action_calcolaRisparmioFragment_to_calcolaRisultatoragment = 2131427436;
        public static int action_editProgrammedDiscount_to_serviceErrorBD = 2131427440;
        public static int action_equipmentFragment_to_equipmentArchiveFragment = 2131427441;
        public static int action_fragmentProfileAdd_to_fragmentProfileAddThankYouPage = 2131427442;
        public static int action_fragmentVersusOthers_to_fragmentConsumptionDiaryReport = 2131427443;
        public static int action_fragmentVersusYou_to_fragmentConsumptionDiaryReport = 2131427444;
        public static int action_global_BDF_graph                    = 2131427445;
        public static int action_global_BD_graph                     = 2131427446;
        public static int action_global_GGF_graph                    = 2131427447;
        public static int action_global_GG_graph                     = 2131427448;
        public static int action_global_PNI_graph                    = 2131427449;
        public static int action_global_supply_detail                = 2131427450;
        public static int action_global_to_calcola_risparmio_fragment = 2131427451;
        public static int action_global_to_referral_graph            = 2131427452;
        public static int action_global_to_search_address            = 2131427453;
        public static int action_global_to_service_graph             = 2131427454;
        public static int action_global_to_service_graph_postmvp     = 2131427455;
    }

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
