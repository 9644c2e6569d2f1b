/*
 * Defines the analytics events for the services screens, nested inside one interface so that
 * callers refer to them by qualified name. Selection events pass a fixed selection name to
 * AnalyticsSelectionEvent and then write their own parameters into the inherited data map during
 * construction, so the values are present as soon as the object exists. Button-click events pass a
 * name from the shared companion constants to AnalyticsButtonClickEvent, and only
 * tapCalculateSavings adds an extra parameter. No method or call order is needed beyond building
 * an event.
 */
package it.eldato.app.entity.analytics.event.service

import it.eldato.app.entity.analytics.event.AnalyticsButtonClickEvent
import it.eldato.app.entity.analytics.event.AnalyticsSelectionEvent

/**
 * The interface has no members to implement, and nested declarations do not implement it, so it
 * only acts as a namespace whose companion holds the button names.
 */
interface ServicePostMvpEvent {

  data class AddressSelectionEvent(
    val addressType: String,
    val isFavouriteAddress: Boolean
  ) : AnalyticsSelectionEvent(VALUE_SELECTION_NAME) {

    /**
     * The init block runs after the superclass constructor, so the inherited data map already
     * exists when these keys are written; the Boolean is stored as-is, not converted to text.
     */
    init {
      data[PARAM_ADDRESS_TYPE] = addressType
      data[PARAM_IS_FAVOURITE_ADDRESS] = isFavouriteAddress
    }

    /**
     * The companion is private, so these keys are visible only inside this class; because they are
     * const, they can be used in the superclass constructor call above.
     */
    private companion object {
      const val VALUE_SELECTION_NAME = "sceltaIndirizzoServizi"
      const val PARAM_ADDRESS_TYPE = "address_type"
      const val PARAM_IS_FAVOURITE_ADDRESS = "is_favourite_address"
    }
  }

  /**
   * This is a plain class, not a data class, so it gets no generated copy or component functions,
   * and its constructor arguments are not kept as properties.
   */
  class ApplyFilter(
    powerOutlet: List<String>,
    distance: String,
    status: List<String>,
    power: List<String>
  ) : AnalyticsSelectionEvent(PARAM_SELECTION_NAME) {
    init {
      // Each list is flattened into one pipe-separated string; for example, listOf("Type2", "CCS")
      // becomes "Type2|CCS". An empty list still writes the key, with an empty string as its
      // value.
      data[PARAM_POWER_OUTLET] = powerOutlet.joinToString(separator = "|")
      // The distance is stored exactly as the caller formatted it, with no parsing or unit
      // conversion.
      data[PARAM_DISTANCE] = distance
      data[PARAM_STATUS] = status.joinToString(separator = "|")
      data[PARAM_POWER] = power.joinToString(separator = "|")
    }

    private companion object {
      const val PARAM_SELECTION_NAME = "applicaFiltroPuntiRicarica"
      const val PARAM_POWER_OUTLET = "power_outlet"
      const val PARAM_DISTANCE = "distance"
      const val PARAM_STATUS = "status"
      const val PARAM_POWER = "power"
    }
  }

  /**
   * Each data object is a singleton with a generated toString, so every tap of the same button
   * reuses one instance with a fixed name from the outer companion.
   */
  data object callWaterLooseHera: AnalyticsButtonClickEvent(CALL_WATER_LOOSE_HERA)
  data object callWaterLooseHeraModena: AnalyticsButtonClickEvent(CALL_WATER_LOOSE_HERA_MODENA)
  data object tapAskOurExpert: AnalyticsButtonClickEvent(TAP_ASK_OUR_EXPERT)
  /**
   * This event is a data class rather than an object because it carries a value: litres goes into
   * extraData under PARAM_LITRES as a raw Float, so 12.5f is sent as 12.5 with no rounding here.
   */
  data class tapCalculateSavings(val litres: Float): AnalyticsButtonClickEvent(
    buttonName = TAP_CALCULATE_SAVINGS,
    extraData = mapOf(PARAM_LITRES to litres))
  data object tapDirectionsHeraRechargeBS: AnalyticsButtonClickEvent(TAP_DIRECTIONS_HERA_RECHARGE_BS)
  data object tapFilterHeraRechargeList: AnalyticsButtonClickEvent(TAP_FILTER_HERA_RECHARGE_LIST)
  data object tapFilterHeraRechargeMap: AnalyticsButtonClickEvent(TAP_FILTER_HERA_RECHARGE_MAP)
  data object tapGoToAppHeraRechargeBS: AnalyticsButtonClickEvent(TAP_GO_TO_APP_HERA_RECHARGE_BS)
  data object tapGoToCalculateSavings: AnalyticsButtonClickEvent(TAP_GO_TO_CALCULATE_SAVINGS)
  data object tapGoToInterruptionAlert: AnalyticsButtonClickEvent(TAP_GO_TO_INTERRUPTION_ALERT)
  data object tapGoToMap: AnalyticsButtonClickEvent(TAP_GO_TO_MAP)
  data object tapGoToMapEcoStation: AnalyticsButtonClickEvent(TAP_GO_TO_MAP_ECO_STATION)
  data object tapGoToMapHeraPoint: AnalyticsButtonClickEvent(TAP_GO_TO_MAP_HERA_POINT)
  data object tapGoToMapHeraRecharge: AnalyticsButtonClickEvent(TAP_GO_TO_MAP_HERA_RECHARGE)
  data object tapGoToSettingsSearchLocation: AnalyticsButtonClickEvent(TAP_GO_TO_SETTINGS_SEARCH_LOCATION)
  data object tapHeraRechargeMarker: AnalyticsButtonClickEvent(TAP_HERA_RECHARGE_MARKER)
  data object tapOtherInformationHeraRechargeBS: AnalyticsButtonClickEvent(TAP_OTHER_INFORMATION_HERA_RECHARGE_BS)
  data object tapPositionBoxLandingPage: AnalyticsButtonClickEvent(TAP_POSITION_BOX_LANDING_PAGE)
  data object tapSeeLegend: AnalyticsButtonClickEvent(TAP_SEE_LEGEND)
  data object tapShowEcoStationDetailFromList: AnalyticsButtonClickEvent(TAP_SHOW_ECO_STATION_DETAIL_FROM_LIST)
  data object tapShowHeraPointDetailFromList: AnalyticsButtonClickEvent(TAP_SHOW_HERA_POINT_DETAIL_FROM_LIST)
  data object tapShowHeraRechargeDetailFromList: AnalyticsButtonClickEvent(TAP_SHOW_HERA_RECHARGE_DETAIL_FROM_LIST)
  data object tapShowListEcoStation: AnalyticsButtonClickEvent(TAP_SHOW_LIST_ECO_STATION)
  data object tapShowListHeraPoint: AnalyticsButtonClickEvent(TAP_SHOW_LIST_HERA_POINT)
  data object tapShowListHeraRecharge: AnalyticsButtonClickEvent(TAP_SHOW_LIST_HERA_RECHARGE)
  data object tapWaterLooseFromMainService: AnalyticsButtonClickEvent(TAP_WATER_LOOSE_FROM_MAIN_SERVICE)
  data object tapYourPositionSearchLocation: AnalyticsButtonClickEvent(TAP_YOUR_POSITION_SEARCH_LOCATION)

  /**
   * The companion is public, so these names can be read outside the events too; each button
   * constant is passed as the name of the matching event above, and PARAM_LITRES is the only
   * parameter key.
   */
  companion object {
    /* Button */
    const val CALL_WATER_LOOSE_HERA = "chiamaPerPerditeIdriche"
    /**
     * This is kept separate from CALL_WATER_LOOSE_HERA, so the two call buttons report different
     * names and can be counted apart.
     */
    const val CALL_WATER_LOOSE_HERA_MODENA = "chiamaPerPerditeIdriche_heracquamodena"
    const val TAP_ASK_OUR_EXPERT = "vaiAChiediAlNostroEsperto"
    const val TAP_CALCULATE_SAVINGS = "calcolaRisparmioIdrico"
    const val TAP_DIRECTIONS_HERA_RECHARGE_BS = "vediIndicazioniDettaglioPuntoRicarica"
    const val TAP_FILTER_HERA_RECHARGE_LIST = "tapFiltriElencoPuntiRicarica"
    const val TAP_FILTER_HERA_RECHARGE_MAP = "tapFiltriMappaPuntiRicarica"
    const val TAP_GO_TO_APP_HERA_RECHARGE_BS = "tapVaiAllAppHeraRicarica"
    const val TAP_GO_TO_CALCULATE_SAVINGS = "vaiACalcoloRisparmioIdrico"
    const val TAP_GO_TO_INTERRUPTION_ALERT = "vaiAdAvvisoInterruzioneAcqua"
    const val TAP_GO_TO_MAP = "vediMappaCompleta"
    const val TAP_GO_TO_MAP_ECO_STATION = "vediMappaConStazioniEco"
    const val TAP_GO_TO_MAP_HERA_POINT = "vediMappaConPuntiHera"
    const val TAP_GO_TO_MAP_HERA_RECHARGE = "vediMappaConPuntiRicarica"
    const val TAP_GO_TO_SETTINGS_SEARCH_LOCATION = "vaiAImpostazioniDevicePerAttivazioneGeo"
    const val TAP_HERA_RECHARGE_MARKER = "vediDettaglioPuntoRicarica"
    const val TAP_OTHER_INFORMATION_HERA_RECHARGE_BS = "mostaInfoPuntoRicarica"
    const val TAP_POSITION_BOX_LANDING_PAGE = "vediPosizione"
    const val TAP_SEE_LEGEND = "vediLegendaPin"
    const val TAP_SHOW_ECO_STATION_DETAIL_FROM_LIST = "vediDettaglioStazioneEcoDallaLista"
    const val TAP_SHOW_HERA_POINT_DETAIL_FROM_LIST = "vediDettaglioPuntiHeraDallaLista"
    const val TAP_SHOW_HERA_RECHARGE_DETAIL_FROM_LIST = "vediDettaglioPuntoRicaricaDallaLista"
    const val TAP_SHOW_LIST_ECO_STATION = "vediListaStazioniEco"
    const val TAP_SHOW_LIST_HERA_POINT = "vediListaPuntiHera"
    const val TAP_SHOW_LIST_HERA_RECHARGE = "vediListaPuntiRicarica"
    const val TAP_WATER_LOOSE_FROM_MAIN_SERVICE = "segnalaPerditeIdricheDaServizi"
    const val TAP_YOUR_POSITION_SEARCH_LOCATION = "scegliMiaPosizione"
    /* Parameters */
    const val PARAM_LITRES = "litres"
  }
}
