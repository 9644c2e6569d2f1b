/*
 * Names every screen that the app reports to analytics as a sealed hierarchy whose leaves each
 * carry one fixed screenName string. Nested sealed interfaces group the screens by feature area,
 * and every named screen is a data object, so there is one shared instance per screen and no
 * mutable state. Dynamic carries any raw backend name that has no matching object, and as a data
 * class it compares by that string, so Dynamic("HNPG_Homepage") is not equal to Dashboard.Homepage
 * even though both report the same name. Support.EnvironmentFlow.build turns a SupportCategory id
 * into one of its three nested screens, or null. Callers pick or build a value and read screenName
 * to get the string to report.
 */
package it.eldato.app.entity.analytics.screenview

import it.eldato.app.entity.support.SupportCategory

/**
 * this sub-interface contains all the screens that can be mapped in the application,
 * so also the ones from server-driven-ui
 *
 * see [ZalleZaScreen]
 */
public sealed interface ZalleZaScreen {

    /**
     * this is a fallback class that gets used for reporting when no mapping between backend screen name and
     * local representation is available
     */
    public data class Dynamic(override val screenName: String) : ZalleZaScreen

    /**
     * authentication screen whose purpose is to authenticate the user
     *
     * see [Authentication]
     */
    public sealed interface Authentication: ZalleZaScreen {

        /**
         * As a data object, its toString gives the simple object name, here UpdateConsents, not
         * the string below, so reporting code must read screenName to get the value analytics
         * receives.
         */
        public data object UpdateConsents: Authentication {
            /**
             * Authentication and Registration names both start with ONBD_, so the prefix alone
             * does not tell the two groups apart in reports.
             */
            override val screenName: String = "ONBD_Condizioni_e_consensi"
        }

        public data object Access: Authentication {
            override val screenName: String = "ONBD_Schermata_di_benvenuto"
        }

        public data object Login: Authentication {
            override val screenName: String = "ONBD_Login_Accedi"
        }

        public data object RecoverCredentials: Authentication {
            override val screenName: String = "ONBD_Recupero_credenziali"
        }

        public data object TYPRecoverCredentials: Authentication {
            override val screenName: String = "ONBD_TYP_Recupero_credenziali"
        }
    }

    /**
     * screen whose sole purpose is to register the user
     *
     * see [Registration]
     */
    public sealed interface Registration: ZalleZaScreen {

        public data object SetPassword: Registration {
            override val screenName: String = "ONBD_Registrazione_Imposta_la_password"
        }

        public data object SetEmail: Registration {
            override val screenName: String = "ONBD_Registrazione_imposta_la_mail"
        }

        /**
         * The object name and the reported string use different wording (Guest under Registration,
         * Login in the string), so match reports back to this object by the string, not by the
         * name.
         */
        public data object RegistrationGuest: Registration {
            override val screenName: String = "ONBD_Login_Guest"
        }

        public data object ConditionsAndConsents: Registration {
            override val screenName: String = "ONBD_Registrazione_Consensi"
        }

        public data object ClientData: Registration {
            override val screenName: String = "ONBD_Registrazione_Inserisci_dati_cliente"
        }

        public data object MainAddress: Registration {
            override val screenName: String = "ONBD_Registrazione_indirizzo_di_interesse"
        }

        public data object RegistrationTYP: Registration {
            override val screenName: String = "ONBD_Registrazione_Thank_you_page"
        }

        public data object SelectUser: Registration {
            override val screenName: String = "ONBD_Registrazione_Tipo_utente"
        }
    }

    /**
     * screen whose sole purpose is to manage the various business services not strictly related with supply ones
     *
     * see [Service]
     */
    public sealed interface Service: ZalleZaScreen {

        /**
         * Reports the same string as ServicePostMvp.LandingPage, so analytics receives one name
         * for both, while code can still tell them apart because they are distinct objects under
         * unrelated sealed interfaces.
         */
        public data object Services: Service {
            override val screenName: String = "SRVZ_Landing_Servizi"
        }
    }

    /**
     * screens whose sole purpose is to show available providers in the area
     *
     * see [ServicePostMvp]
     */
    public sealed interface ServicePostMvp: ZalleZaScreen {

        public data object LandingPage: ServicePostMvp {
            override val screenName: String = "SRVZ_Landing_Servizi"
        }

        /**
         * The list and map screens add a suffix to the landing name, so a prefix match on
         * SRVZ_Landing_Servizi also catches them, together with every WaterQuality and
         * WaterSavings name further down.
         */
        public data object EcoStationsList: ServicePostMvp {
            override val screenName: String = "SRVZ_Landing_Servizi_Lista_Stazioni_Eco"
        }

        public data object HeraRechargeList: ServicePostMvp {
            override val screenName: String = "SRVZ_Landing_Servizi_Lista_Punti_Ricarica"
        }

        public data object HeraPointsList: ServicePostMvp {
            override val screenName: String = "SRVZ_Landing_Servizi_Lista_Punti_Hera"
        }

        public data object Map: ServicePostMvp {
            override val screenName: String = "SRVZ_Landing_Servizi_Mappa"
        }
    }

    /**
     * screen whose sole purpose is to help the customer understand on which days it's possible to get discounts
     *
     * see [SpecialDay]
     */
    public sealed interface SpecialDay: ZalleZaScreen {

        public data object ChangeDefaultDay: SpecialDay {
            override val screenName: String = "FRNT_Cambia_Giorno_Scontato"
        }

        /**
         * SpecialDay and BandDiscount both declare objects named ProgrammedDays and
         * NoProgrammedDays, so importing one bare name clashes with the other; refer to them
         * through their interface name.
         */
        public data object ProgrammedDays: SpecialDay {
            override val screenName: String = "FRNT_Lista_Giorni_Scontati_Diversi_Per_Settimana"
        }

        public data object ProgramDays: SpecialDay {
            override val screenName: String = "FRNT_Programma_Giorno_Scontato_Specifico"
        }

        public data object NoProgrammedDays: SpecialDay {
            override val screenName: String = "FRNT_Scegli_Giorno_Scontato_Specifico"
        }
    }

    /**
     * screen whose sole purpose is to help the customer understand on which band he can get discounts
     *
     * see [BandDiscount]
     */
    public sealed interface BandDiscount: ZalleZaScreen {

        public data object EditDefault: BandDiscount {
            override val screenName: String = "FRNT_Cambia_Fascia_Oraria"
        }

        /**
         * Same simple name as SpecialDay.ProgrammedDays but a different reported string and a
         * different sealed parent, so an is SpecialDay check is false for this object.
         */
        public data object ProgrammedDays: BandDiscount {
            override val screenName: String = "FRNT_Lista_Fasce_Orarie_Giorno_Specifico"
        }

        public data object ProgramException: BandDiscount {
            override val screenName: String = "FRNT_Programma_Fascia_Oraria_Giorno_Specifico"
        }

        public data object NoProgrammedDays: BandDiscount {
            override val screenName: String = "FRNT_Scegli_Fascia_Oraria_Giorno_Specifico"
        }
    }

    /**
     * screen whose sole purpose is to promote the "invite a friend" program
     *
     * see [Referral]
     */
    public sealed interface Referral: ZalleZaScreen {

        public data object BonusDetail: Referral {
            override val screenName: String = "MGM_Invita_un_amico_dettaglio"
        }

        public data object InviteFriendEligible: Referral {
            override val screenName: String = "MGM_Invita_un_amico"
        }

        public data object InviteFriendNotEligible: Referral {
            override val screenName: String = "MGM_Invita_un_amico_non_elegibile"
        }
    }

    /**
     * screen whose sole purpose is to provide an overall average PUN value to consumers
     */
    public sealed interface PUN: ZalleZaScreen {

        /**
         * PUN has this single member, so a when over PUN needs only this branch to be exhaustive.
         */
        public data object Index: PUN {
            override val screenName: String = "FRNT_Andamento_PUN"
        }
    }

    /**
     * screen whose sole purpose is to help the customers doing h2g consumption stuff
     *
     * see [H2G]
     */
    public sealed interface H2G: ZalleZaScreen {

        public data object Main: H2G {
            override val screenName: String = "FRNT_Consumi_orari"
        }
    }

    /**
     * H2GManageOffer is a sibling of H2G, not a child of it, so is H2G is false for its Main; both
     * groups name their only member Main, so qualify it as H2G.Main or H2GManageOffer.Main.
     */
    public sealed interface H2GManageOffer : ZalleZaScreen {

        public data object Main : H2GManageOffer {
            override val screenName: String = "FRNT_gestisci_offerta"
        }
    }

    /**
     * screen whose sole purpose is to display profile's notification messages
     *
     * see [Notification]
     */
    public sealed interface Notification: ZalleZaScreen {

        public data object LandingPage: Notification {
            override val screenName: String = "NTFC_landingNotifiche"
        }
    }

    /**
     * screen whose sole purpose is to help the customers in (using) the app
     *
     * see [Support]
     */
    public sealed interface Support: ZalleZaScreen {

        /**
         * Every screen declared inside this Support block, including the EnvironmentFlow ones,
         * reports a name with the SPRT_ prefix.
         */
        public data object ReservationList: Support {
            override val screenName: String = "SPRT_Richieste_e_Prenotazioni"
        }

        public data object RequestDetail: Support {
            override val screenName: String = "SPRT_Richieste_e_Prenotazioni_visualizzazione_Dettaglio_Richiesta"
        }

        public data object BookDetail: Support {
            override val screenName: String = "SPRT_Richieste_e_Prenotazioni_visualizzazione_Dettaglio_Prenotazione"
        }

        public data object MainPage: Support {
            override val screenName: String = "SPRT_Supporto"
        }

        /**
         * These three environment screens sit directly in Support and are separate from the
         * objects nested in EnvironmentFlow, so build never returns any of them; callers pick them
         * by other means.
         */
        public data object EnvironmentAssistance: Support {
            override val screenName: String = "SPRT_Richiedi_assistenza_richiesteAmbientali"
        }
        public data object EnvironmentNoContractsForCity: Support {
            override val screenName: String = "SPRT_Richiedi_assistenza_contratti_Non_Disponibili_Per_Comune"
        }
        public data object EnvironmentCityNotCovered: Support {
            override val screenName: String = "SPRT_Richiedi assistenza_comune_Non_Coperto"
        }
        /**
         * maps an environmental support category to its screen
         */
        public data object EnvironmentFlow {

            /**
             * provides the screen matching the id of the passed [category], or null when there is none
             */
            public fun build(category: SupportCategory?): Support? = category?.id?.let {
                // The id is compared exactly and case-sensitively against three literals. For
                // example, a category with id "reclami-ambientali" yields Complaint, and
                // "Reclami-ambientali" falls to else and yields null. A null category or a null id
                // stops at the safe calls before this when, so it also gives null.
                when (it) {
                    "rettifiche-ambientali" -> Rectification
                    "richiesta-info-ambientali" -> InformationRequest
                    "reclami-ambientali" -> Complaint
                    else -> null
                }
            }

            /**
             * These three are the only values build returns. EnvironmentFlow itself does not
             * implement ZalleZaScreen; it only groups them. Each of the three implements Support,
             * so `is Support` checks match them even though they sit inside EnvironmentFlow.
             */
            public data object Rectification: Support {
                override val screenName: String = "SPRT_Richiedi_assistenza_rettifiche"
            }
            public data object InformationRequest: Support {
                override val screenName: String = "SPRT_Richiedi_assistenza_richeista_Informazioni_Ambientali"
            }
            public data object Complaint: Support {
                override val screenName: String = "SPRT_Richiedi_assistenza_reclami_ambientali"
            }
        }
        public data object MakeReport: Support {
            override val screenName: String = "SPRT_Fai_una_segnalazione_invia_segnalzione"
        }
        public data object Report: Support {
            override val screenName: String = "SPRT_Fai_una_segnalazione"
        }
        public data object Assistance: Support {
            override val screenName: String = "SPRT_Richiedi_assistenza"
        }

        /**
         * BookOffice, Callback and SendRequestSupport report the Assistance name followed by a
         * suffix, so an exact match on SPRT_Richiedi_assistenza selects only Assistance.
         */
        public data object BookOffice: Support {
            override val screenName: String = "SPRT_Richiedi_assistenza_Prenota_sportello"
        }

        public data object Callback: Support {
            override val screenName: String = "SPRT_Richiedi_assistenza_Ti_chiamiamo_noi"
        }

        public data object SendRequestSupport: Support {
            override val screenName: String = "SPRT_Richiedi_assistenza_invia_Richiesta"
        }
    }

    /**
     * screen whose sole purpose is to communicate the user specific supplies/contracts
     */
    public sealed interface SupplyLanding : ZalleZaScreen {

        /**
         * Landing is the only member declared here, but Detail, List and
         * ConsumptionDiarySubscribe, nested in Supply, also implement SupplyLanding, so an
         * exhaustive when over SupplyLanding must handle those as well.
         */
        public data object Landing: SupplyLanding {
            override val screenName: String = "FRNT_Forniture"
        }
    }

    /**
     * Nesting here only scopes names such as Supply.Detail. The supertype written on each object
     * decides which is checks and which sealed when branches it falls under.
     */
    public sealed interface Supply: ZalleZaScreen {

        public data object DisableDigitalBill: Support {
            override val screenName: String = "FRNT_Disattiva_bolletta_digitale"
        }

        public data object Manage: Support {
            override val screenName: String = "FRNT_Dettaglio_Fornitura_Gestisci_forniture"
        }

        public data object SelfReadingList: Support {
            override val screenName: String = "FRNT_Dettaglio_Fornitura_Autoletture"
        }

        public data object DocumentArchive: Support {
            override val screenName: String = "FRNT_Archivio_documenti"
        }

        public data object SelfReadingSentSuccessfully: Support {
            override val screenName: String = "FRNT_Dettaglio_Fornitura_TYP_Autolettura_inviata"
        }

        public data object Detail: SupplyLanding {
            override val screenName: String = "FRNT_Dettaglio_Fornitura"
        }

        /**
         * Inside the Supply body, the bare name List now resolves to this object, not to
         * kotlin.collections.List, so code added in this scope that needs the collection type must
         * qualify it.
         */
        public data object List : SupplyLanding {
            override val screenName: String = "FRNT_Le_tue_forniture"
        }

        public data object ConsumptionDiarySubscribe : SupplyLanding {
            override val screenName: String = "FRNT_Dettaglio_Fornitura_Attiva_Diario_dei_Consumi"
        }

        public data object ChangePaymentMethodTYP: Support {
            override val screenName: String = "FRNT_TYP_Modifica_il_metodo_di_pagamento"
        }

        /**
         * Reports the same string as FixVar.Consumptions, so analytics receives one name for both
         * objects.
         */
        public data object ConsumptionDetail: Support {
            override val screenName: String = "FRNT_Dettaglio_Fornitura_Consumi_Fatturazione"
        }

        /*
            Contratti
         */
        public data object ContractDetail: Support {
            override val screenName: String = "FRNT_Archivio_documenti_dettaglio_Contratto"
        }

        /*
            Preventivi
         */
        public data object EstimationDetail: Support {
            override val screenName: String = "FRNT_Archivio_documenti_dettaglio_Preventivo"
        }

        /*
            Dotazioni
         */
        public data object Equipments: Support {
            /**
             * EquipmentsArchive below reports this exact string too, so the two screens cannot be
             * told apart from the reported name alone.
             */
            override val screenName: String = "FRNT_Dettaglio_Fornitura_Dotazioni"
        }
        public data object EquipmentsArchive: Support {
            override val screenName: String = "FRNT_Dettaglio_Fornitura_Dotazioni"
        }

        public data object ConsumptionDiarySubscribed: Support {
            override val screenName: String = "FRNT_Dettaglio_Fornitura_TYP_diario_dei_consumi_attivato"
        }

        /*
            Modifica fatturazione elettronica
         */
        public data object EditElectronicInvoiceSettings: Support {
            override val screenName: String = "FRNT_Fatturazione_elettronica"
        }
        /*
           Bolletta Digitale
        */
        public data object DigitalBill {
            public data object EnableDigitalBill: Support {
                override val screenName: String = "FRNT_TYP_Attiva_la_bolletta_via_email"
            }
            public data object EditDigitalBill : Support {
                override val screenName: String = "FRNT_Modifica_indirizzo_di_recapito"
            }
        }
        public data object DisableDigitalBillTYP: Support {
            override val screenName: String = "FRNT_TYP_Disattiva_bolletta_digitale"
        }
        /*
            Disabilita bolletta digitale
         */
        public data object DisableDigitalBillAddAddress: Support {
            override val screenName: String = "FRNT_Aggiungi_un_indirizzo_di_recapito"
        }
        public data object DisableDigitalBillEditAddress: Support {
            override val screenName: String = "FRNT_Modifica_indirizzo_di_recapito_Modifica_indirizzo"
        }
        /*
            Gestisci bollette
         */
        public data object BillGroupingList: Support {
            override val screenName: String = "FRNT_Gestisci_le_tue_bollette"
        }
        public data object BillGroupingDetail: Support {
            override val screenName: String = "FRNT_Gestisci_la_tua_bolletta"
        }

        /*
            Le tue bollette
         */
        public data object BillsList: Support {
            override val screenName: String = "FRNT_Le_tue_bollette"
        }

        public data object EditBillPaymentMethod: Support {
            override val screenName: String = "FRNT_Modifica_il_metodo_di_pagamento"
        }
        public data object EditPhysicalBillAddress: Support {
            /**
             * SupplyBillPhysicalAddress.EditDigitalBillAddress reports this same string, so both
             * objects appear under one name in analytics.
             */
            override val screenName: String = "FRNT_Modifica_indirizzo_di_recapito_Bolletta_Digitale"
        }
        public data object InactiveMeters: Support {
            override val screenName: String = "FRNT_Dettaglio_Fornitura_Contatori"
        }
        public data object SelfReadingSend: Support {
            override val screenName: String = "FRNT_Dettaglio_Fornitura_Invia_Autolettura"
        }
        public data object UploadDocument: Support {
            override val screenName: String = "FRNT_Archivio_documenti_Carica_documento"
        }
    }
    /**
     * Refund Requests related
     */
    public sealed interface SupplyRefundRequest: ZalleZaScreen {
        /**
         * The request screen and its confirmation both extend the FRNT_Dettaglio_Bolletta name, so
         * a prefix match on the bill detail name also catches these refund screens.
         */
        public data object RefundRequest: SupplyRefundRequest {
            override val screenName: String = "FRNT_Dettaglio_Bolletta_richiedi_rimborso"
        }
        public data object RefundRequestSentTYP: SupplyRefundRequest {
            override val screenName: String = "FRNT_Dettaglio_Bolletta_TYP_richiedi_rimborso_inviata"
        }
    }

    /**
     * screen whose sole purpose is to represent a single bill of a supply
     */
    public sealed interface SupplyBillDetail: ZalleZaScreen {

        public data object BillDetail: SupplyBillDetail {
            override val screenName: String = "FRNT_Dettaglio_Bolletta"
        }
    }

    public sealed interface SupplyBillPhysicalAddress: ZalleZaScreen {

        public data object EditPhysicalBillAddressTYP: SupplyBillPhysicalAddress {
            override val screenName: String = "FRNT_TYP_Modifica_indirizzo_di_recapito"
        }

        public data object EditDigitalBillAddress: SupplyBillPhysicalAddress {
            override val screenName: String = "FRNT_Modifica_indirizzo_di_recapito_Bolletta_Digitale"
        }
    }

    /**
     * The installment-plan screens are spread over three separate sealed interfaces (list, detail
     * and request outcomes), so a when over one of them covers none of the others.
     */
    public sealed interface SupplyInstallmentPlan: ZalleZaScreen {

        public data object ListInstallmentPlans: SupplyInstallmentPlan {
            override val screenName: String = "FRNT_Lista_Piani_rate"
        }
    }

    public sealed interface SupplyInstallmentPlainDetail: ZalleZaScreen {

        public data object DetailBillInstallmentPlanDetail: SupplyInstallmentPlainDetail {
            override val screenName: String = "FRNT_Dettaglio_Bolletta_dettaglio_piano_rate"
        }
    }

    public sealed interface SupplyInstallmentPlanRequest: ZalleZaScreen {

        /**
         * The request screen and its three result pages share the FRNT_Dettaglio_Bolletta prefix;
         * the result pages add a TYP part to tell sent, approved and already-requested apart.
         */
        public data object DetailBillInstallmentPlanRequest: SupplyInstallmentPlanRequest {
            override val screenName: String = "FRNT_Dettaglio_Bolletta_richiedi_piano_rate"
        }
        public data object DetailBillInstallmentPlanRequestSendTYP: SupplyInstallmentPlanRequest {
            override val screenName: String = "FRNT_Dettaglio_Bolletta_TYP_richiedi_piano_rate_inviata"
        }

        public data object DetailBillInstallmentPlanRequestApprovedTYP: SupplyInstallmentPlanRequest {
            override val screenName: String = "FRNT_Dettaglio_Bolletta_TYP_richiedi_piano_rate_approvato"
        }

        public data object DetailBillInstallmentPlanAlreadyRequestedTYP: SupplyInstallmentPlanRequest {
            /**
             * This reported name contains an accented letter, so any exact string comparison
             * against it must use that same character.
             */
            override val screenName: String = "FRNT_Dettaglio_Bolletta_TYP_richiedi_piano_rate_già_richiesto"
        }
    }

    public sealed interface SupplyPayment: ZalleZaScreen {

        /**
         * PayOnline extends the bill detail name, while BillPaidTYP and BankTransfer start from a
         * payment name instead, so a prefix match on FRNT_Dettaglio_Bolletta catches only
         * PayOnline out of this group.
         */
        public data object PayOnline: SupplyPayment {
            override val screenName: String = "FRNT_Dettaglio_Bolletta_Paga_online"
        }

        public data object BillPaidTYP: SupplyPayment {
            override val screenName: String = "FRNT_TYP_Pagamento bolletta"
        }

        public data object BankTransfer: SupplyPayment {
            override val screenName: String = "FRNT_Pagamento_bolletta_Bonifico_bancario"
        }
    }

    /**
     * screen whose sole purpose is to manage the user profile
     */
    public sealed interface Profile: ZalleZaScreen {

        /**
         * Each screen in Profile reports a name with the PRFL_ prefix.
         */
        public data object HandleConsents: Profile {
            override val screenName: String = "PRFL_Gestione_dei_consensi"
        }

        public data object Settings: Profile {
            override val screenName: String = "PRFL_Impostazioni"
        }

        public data object Account: Profile {
            override val screenName: String = "PRFL_il_tuo_account"
        }

        public data object PersonalArea: Profile {
            override val screenName: String = "PRFL_Area_personale"
        }

        public data object HandleAddresses: Profile {
            override val screenName: String = "PRFL_Gestisci_i_tuoi_indirizzi"
        }

        public data object HandleNotifications: Profile {
            override val screenName: String = "PRFL_Gestisci_le_notifiche"
        }

        public data object ProfileDetails: Profile {
            override val screenName: String = "PRFL_Dettagli_del_profilo"
        }

        public data object UpdateEmailAddress: Profile {
            override val screenName: String = "PRFL_Indirizzo_email "
        }

        public data object AddProfile: Profile {
            override val screenName: String = "PRFL_Aggiungi_un_nuovo_profilo"
        }

        public data object ResidentialAddress: Profile {
            /**
             * ResidentialAddress and Contacts extend the ProfileDetails name with a suffix, so a
             * prefix match on PRFL_Dettagli_del_profilo selects all three.
             */
            override val screenName: String = "PRFL_Dettagli_del_profilo_Indirizzo_di_Residenza"
        }

        public data object HandleProfiles: Profile {
            override val screenName: String = "PRFL_Gestisci_i_tuoi_profili"
        }

        public data object Geolocation: Profile {
            override val screenName: String = "PRFL_Geolocalizzazione"
        }

        public data object Contacts: Profile {
            override val screenName: String = "PRFL_Dettagli_del_profilo_Contatti"
        }

        public data object DeleteAccount: Profile {
            override val screenName: String = "PRFL_Elimina_Il_tuo_account"
        }
    }

    /**
     * screen whose sole purpose is to replace authentication through password with biometric stuff
     *
     * see [Biometric]
     */
    public sealed interface Biometric: ZalleZaScreen {

        /**
         * Shares the simple name Settings with Profile.Settings, so qualify it as
         * Biometric.Settings wherever both are in scope.
         */
        public data object Settings: Support {
            override val screenName: String = "LOGB_Impostazioni_Lettura_impronta"
        }
    }

    /**
     * screen whose sole purpose is to represent user consumptions statistics over time
     *
     * see [ConsumptionDiary]
     */
    public sealed interface ConsumptionDiary: ZalleZaScreen {

        /**
         * These names use the FRNT_ prefix, the same one the supply screens use, so the prefix
         * alone does not separate consumption-diary reports from supply reports.
         */
        public data object YouVsYou: ConsumptionDiary {
            override val screenName: String = "FRNT_Confronto_con_anni_passati"
        }

        public data object YouVsOthers: ConsumptionDiary {
            override val screenName: String = "FRNT_Confronto_con_altri"
        }

        public data object Reports: ConsumptionDiary {
            override val screenName: String = "FRNT_Salva_Diario_Dei_consumi"
        }
    }

    /**
     * screen whose sole purpose is to represent the overall status of user accounts in terms personalizations
     *
     * see [Dashboard]
     */
    public sealed interface Dashboard: ZalleZaScreen {

        /**
         * This name extends HNPG_Homepage with a suffix, so an exact match on HNPG_Homepage
         * selects only Homepage, while a prefix match selects both.
         */
        public data object LoyaltyTermsAndConditions: Dashboard {
            override val screenName: String = "HNPG_Homepage_Iscrizione_Generazioni"
        }

        public data object Homepage: Dashboard {
            override val screenName: String = "HNPG_Homepage"
        }
    }

    /**
     * represents the name that is used to report the screen
     */
    public val screenName: String

    /**
     * screen whose sole purpose is to communicate onboarding (tutorial, in other words) to customers
     *
     * see [Onboarding]
     */
    public sealed interface Onboarding: ZalleZaScreen {

        /**
         * The step number appears in both the object name and the reported string, and nothing
         * derives it from an index, so a sixth step needs its own object with its own string.
         */
        public data object OnboardingStep1: Onboarding {
            override val screenName: String = "TUTRL_tutorial_step1"
        }
        public data object OnboardingStep2: Onboarding {
            override val screenName: String = "TUTRL_tutorial_step2"
        }
        public data object OnboardingStep3: Onboarding {
            override val screenName: String = "TUTRL_tutorial_step3"
        }
        public data object OnboardingStep4: Onboarding {
            override val screenName: String = "TUTRL_tutorial_step4"
        }
        public data object OnboardingStep5: Onboarding {
            override val screenName: String = "TUTRL_tutorial_step5"
        }
    }
    /**
     * screen whose sole purpose is to communicate fix or var consumptions make and support them
     * during the monthly consumptions
     *
     * see [FixVar]
     */
    public sealed interface FixVar : ZalleZaScreen {

        /**
         * Reports the same string as Supply.ConsumptionDetail, and MonthlyConsumptions below adds
         * a suffix to it, so a prefix match on this name catches all three objects.
         */
        public data object Consumptions : FixVar {
            override val screenName: String = "FRNT_Dettaglio_Fornitura_Consumi_Fatturazione"
        }
        public data object MonthlyConsumptions : FixVar {
            override val screenName: String = "FRNT_Dettaglio_Fornitura_Consumi_Fatturazione_Dettaglio_Soglie"
        }
    }

    /**
     * screen whose sole purpose is to communicate water quality
     *
     * see [WaterQuality]
     */
    public sealed interface WaterQuality : ZalleZaScreen {

        public data object Main : WaterQuality {
            override val screenName: String = "SRVZ_Landing_Servizi_qualita_acqua"
        }

        /**
         * Results adds a suffix to the Main name, so an exact match on the Main string selects
         * only Main.
         */
        public data object Results : WaterQuality {
            override val screenName: String = "SRVZ_Landing_Servizi_qualita_acqua_risultati"
        }
    }

    /**
     * screen whose sole purpose is to communicate water saving and offers inside
     *
     * see [WaterSavings]
     */
    public sealed interface WaterSavings : ZalleZaScreen {

        /**
         * The result screen adds _Risultato to the calculator name, so an exact match on
         * CalculatorStart's string does not catch it, while a prefix match does.
         */
        public data object CalculatorResult : WaterSavings {
            override val screenName: String = "SRVZ_Landing_Servizi_Calcola_Risparmio_Risultato"
        }
        public data object CalculatorStart : WaterSavings {
            override val screenName: String = "SRVZ_Landing_Servizi_Calcola_Risparmio"
        }
    }
}
