/*
 * Turns an offer configuration into the UI state for the "change detail" card, choosing wording,
 * icons and dates by offer family. buildManageCard switches on offerFamilyId, casts the config to
 * the matching subtype, and fills three sections: the current band or day, the next scheduled one,
 * and the list of programmed ones. An optional section becomes null when its source is null or
 * empty. The BD branch gets its title, current-section title and button text from the three
 * helpers at the end, which share one flat-offer test: a BD offer of fixed type with a 0.0 percent
 * discount. In every family except PFV and PN, the button click passes the family id, converted to
 * IdBrimType, and the offer type to the caller's callback.
 */
package it.eldato.app.presentation.supplies.detail.h2g.utils

import com.ey.utils.datetime.dayToItalian
import com.ey.utils.strings.capitalizeWords

import it.eldato.app.R
import it.eldato.app.entity.consumptionsh2g.IdBrimType
import it.eldato.app.entity.offerh2g.OfferType
import it.eldato.app.entity.offerh2g.hera2g.OfferConfig
import it.eldato.app.entity.offerh2g.hera2g.config.DefaultConfigPNB
import it.eldato.app.uikit.R as UiKitR
import it.eldato.app.uikit.components.card.hera2g.changeDetail.uiState.Hera2gCardChangeDetailUiState

import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

// Builds the manage card state for the offer family; unknown families give null.
fun buildManageCard(
    offerConfigDetail: OfferConfig,
    resources: android.content.res.Resources,
    dateFormatter: DateTimeFormatter,
    weekdayDateFormatter: DateTimeFormatter,
    buttonClick: (IdBrimType, OfferType) -> Unit,
): Hera2gCardChangeDetailUiState? {
    // The family id string chooses both the branch and the cast inside it. A config whose subtype
    // does not match its id fails the `as` cast with ClassCastException. The ids that have a
    // button also need a matching IdBrimType constant, because IdBrimType.valueOf throws
    // IllegalArgumentException on an unknown name when the button is clicked.
    return when (offerConfigDetail.offerFamilyId) {
        "BD" -> {
            val config = offerConfigDetail as OfferConfig.OfferConfigBD
            // A null next configuration hides the whole next-band section: its title, its icon and
            // its text all test this one value.
            val nextBandDiscount = config.nextBDConfig

            // This `return` leaves buildManageCard directly, while the other branches yield their
            // value through the `when`. The result is the same. currentBDConfig must be non-null,
            // because both the band text and cardTitleBDorFlat dereference it with `!!`. The
            // next-band date is formatted with an inline "dd MMM yyyy" Italian pattern, and the
            // button text is null for flat offers, which removes the button.
            return Hera2gCardChangeDetailUiState(
                cardTitle = cardTitleBDorFlat(
                    config,
                    resources
                ),
                offerName = config.offerName,
                currentDiscountBandIcon = UiKitR.drawable.sconto_default_outline_more_more,
                currentDiscountBandTitleText = currentBDTitleTextBDorFlat(offerConfigDetail, resources),
                currentDiscountBandText = config.currentBDConfig!!
                    .run { "${startHourBandDiscount} - ${endHourBandDiscount}" },
                buttonText = buttonTextBDorFLAT(config,resources),
                nextDiscountBandTitleText = if (nextBandDiscount != null)
                    resources.getString(R.string.hera_2g_bd_edit_discount_card_next_discout_band_text) else null,
                nextDiscountBandIcon = if (nextBandDiscount != null)
                    R.drawable.ic_more_time_more_more else null,
                nextDiscountBandText = if (nextBandDiscount != null)
                    resources.getString(
                        R.string.hera_2g_bd_card_next_band,
                        nextBandDiscount.startDateConfig
                            .format(
                                DateTimeFormatter.ofPattern(
                                    "dd MMM yyyy",
                                    Locale.ITALIAN
                                )
                            ),
                        nextBandDiscount.startHourBandDiscount,
                        nextBandDiscount.endHourBandDiscount
                    )
                else null,
                programmedDiscountIcon = config.activeProgrammedConfigs
                    .run {
                        // An empty programmed list becomes null here, so the `?.run` that follows
                        // also yields null. The same null-on-empty step is repeated for the icon,
                        // the title and the list, so all three are present together or absent
                        // together.
                        if (this.isEmpty()) {
                            null
                        } else {
                            this
                        }
                    }
                    ?.run {
                        R.drawable.time_list_more_more
                    },
                programmedDiscountTitleText = config.activeProgrammedConfigs
                    .run {
                        if (this.isEmpty()) {
                            null
                        } else {
                            this
                        }
                    }
                    ?.run {
                        resources.getString(UiKitR.string.hera_2g_bd_discount_detail_days_card_title_not_empty)
                    },
                programmedDiscounts = config.activeProgrammedConfigs
                    .run {
                        if (this.isEmpty()) {
                            null
                        } else {
                            this
                        }
                    }
                    ?.run {
                        // Each programmed entry is written as day of month, the short Italian
                        // month name passed through capitalizeWords, the year, then the start and
                        // end hours as LocalTime. LocalTime.of accepts hours 0 to 23 only, so an
                        // end hour of 24 is mapped to MIDNIGHT. For example, start 20 and end 24
                        // print as "20:00 - 00:00".
                        this.map { programmedConfig ->
                            "${programmedConfig.dateConfig.dayOfMonth} ${
                                programmedConfig.dateConfig.month.getDisplayName(
                                    TextStyle.SHORT,
                                    Locale.ITALIAN
                                ).capitalizeWords()
                            } ${programmedConfig.dateConfig.year}," +
                                    " ${LocalTime.of(programmedConfig.startHourBandDiscount, 0)} -" +
                                    " ${
                                        if (programmedConfig.endHourBandDiscount == 24) LocalTime.MIDNIGHT else
                                            LocalTime.of(programmedConfig.endHourBandDiscount, 0)
                                    }"
                        }.run {
                            this
                        }
                    },
                canChangeBand = config.offerType == OfferType.V,
                onButtonClick = {
                    buttonClick(
                        IdBrimType.valueOf(offerConfigDetail.offerFamilyId),
                        (offerConfigDetail.offerType)
                    )
                }
            )
        }

        "PNG" -> {
            // currentPNGConfig is dereferenced with `!!` three times below, for the two title
            // variants and the current day, so it must be non-null for this family.
            val config = offerConfigDetail as OfferConfig.OfferConfigPNG
            // The next special day is startDateConfig moved forward by the enum ordinal of
            // specialDay. Ordinal 0 is startDateConfig itself and ordinal 3 is three days later.
            // dateFormatter renders that date.
            val nextSpecialDay = config.nextPNGConfig
            // An empty programmed list becomes null, so the day icon, title and content are all
            // left out together. Each entry's date is startDateWeekConfig plus its specialDay
            // ordinal, rendered with weekdayDateFormatter.
            val specialDayActiveConfig = config.activeProgrammedConfigs.run {
                // The null-on-empty result drives the programmed icon, title and list together, as
                // its comment above states.
                if (this.isEmpty()) {
                    null
                } else {
                    this
                }
            }

            // isBonus picks "Sconto" or "Contributo" for the title. The factor's decimal point is
            // swapped for a comma in the Italian style, so a factor of 0.05 reads "0,05". The
            // current-section title depends on both isBonus and the offer type; the last `else`
            // covers every non-bonus offer that is not fixed. Variable offers get the detail
            // toolbar title on the button, and other offers get the fixed variant.
            Hera2gCardChangeDetailUiState(
                cardTitle = if (config.isBonus) "Sconto ${
                    config.currentPNGConfig!!.contributionBonusFactor.toString()
                        .replace(".", ",")
                } \u20AC/kWh per un giorno a settimana"
                else "Contributo ${
                    config.currentPNGConfig!!.contributionBonusFactor.toString()
                        .replace(".", ",")
                } \u20AC/kWh per un giorno a settimana",
                offerName = config.offerName,
                currentDiscountBandIcon = UiKitR.drawable.sconto_default_outline_more_more,
                currentDiscountBandTitleText = if (config.isBonus && config.offerType == OfferType.V) resources.getString(R.string.hera_2g_gg_card_current_day_title)
                else if (config.isBonus && config.offerType == OfferType.F) resources.getString(R.string.hera_2g_png_card_current_day_title_fixed)
                else if (!config.isBonus && config.offerType == OfferType.F) resources.getString(
                    R.string.hera_2g_png_home_title_f_contribution
                )
                else resources.getString(R.string.hera_2g_fixed_card_title_png_contribution),
                currentDiscountBandText = dayToItalian(
                    config.currentPNGConfig!!.specialDay.toString()
                ),
                buttonText = if (config.offerType == OfferType.V) resources.getString(R.string.hera_2g_detail_toolbar_title)
                else resources.getString(R.string.hera_2g_detail_toolbar_title_fixed),
                nextDiscountBandTitleText = if (nextSpecialDay != null)
                    resources.getString(
                        if (config.isBonus) R.string.hera_2g_gg_discount_detail_card_next_band_title
                        else R.string.hera_2g_png_discount_detail_card_next_band_title
                    )
                else null,
                nextDiscountBandIcon = if (nextSpecialDay != null)
                    R.drawable.add_to_calendar_more_more else null,
                nextDiscountBandText = if (nextSpecialDay != null)
                    dayToItalian(nextSpecialDay.specialDay.name) else null,
                nextDiscountSubText = if (nextSpecialDay != null)
                    resources.getString(
                        R.string.hera_2g_gg_next_default_day_sub_text,
                        nextSpecialDay.startDateConfig.plusDays(nextSpecialDay.specialDay.ordinal.toLong())
                            .format(
                                dateFormatter
                            )
                    )
                else null,
                programmedDiscountIcon = specialDayActiveConfig?.run {
                    R.drawable.ic_calendar_check_gradient_more_more
                },
                programmedDiscountTitleText = specialDayActiveConfig?.run {
                    // Bonus and contribution offers use different titles for the programmed days.
                    // The next-day title makes the same isBonus choice.
                    if (config.isBonus)
                        resources.getString(R.string.hera_2g_gg_discount_detail_card_programmed_day_title)
                    else
                        resources.getString(R.string.hera_2g_png_card_programmed_title)
                },
                programmedDiscounts = specialDayActiveConfig?.map { programmedConfig ->
                    programmedConfig.startDateWeekConfig.plusDays(programmedConfig.specialDay.ordinal.toLong())
                        .format(weekdayDateFormatter).capitalizeWords()
                },
                canChangeBand = config.offerType == OfferType.V,
                onButtonClick = {
                    buttonClick(
                        IdBrimType.valueOf(offerConfigDetail.offerFamilyId),
                        offerConfigDetail.offerType
                    )
                }
            )
        }

        "PNB" -> {
            // Unlike BD, this branch has no flat case. Its title always reads the factor from
            // defaultConfigs[0]. The list must be non-empty and its first element must be a
            // DefaultConfigPNB, or the index or the cast throws.
            val config = offerConfigDetail as OfferConfig.OfferConfigPNB
            val nextBandDiscount = config.nextBDConfig
            // Empty programmed bands become null, so the programmed icon, title and list all drop
            // out together.
            val bandDiscountActiveConfig = config.activeProgrammedConfigs.run {
                if (this.isEmpty()) {
                    null
                } else {
                    this
                }
            }
            // The same drawable is used for the next-band icon and the programmed-discount icon.
            val defaultPnbIcon = R.drawable.time_list_more_more

            // One formatter built for this branch renders the next band's start date, for example
            // as day, short Italian month and year.
            val formatter = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ITALIAN)
            // The title appends the band length in hours, for example "per 3 ore, ogni giorno".
            // The current and next band hours here are compared with LocalTime.MIDNIGHT and
            // printed with LocalTime's own toString. Programmed entries instead hold integer hours
            // that go through LocalTime.of, with 24 mapped to midnight. The fixed bonus title is a
            // literal string, and the other three title variants come from resources.
            Hera2gCardChangeDetailUiState(
                cardTitle =
                    if (config.isBonus) "Sconto ${
                        (config.defaultConfigs[0] as DefaultConfigPNB).contributionBonusFactor
                            .toString().replace(".", ",")
                    }" +
                            " \u20AC/kWh per ${config.hourSizeBandDiscount} ore, ogni giorno"
                    else "Contributo ${
                        (config.defaultConfigs[0] as DefaultConfigPNB).contributionBonusFactor
                            .toString().replace(".", ",")
                    }" +
                            " \u20AC/kWh per ${config.hourSizeBandDiscount} ore, ogni giorno",

                offerName = config.offerName,
                currentDiscountBandIcon = UiKitR.drawable.sconto_default_outline_more_more,
                currentDiscountBandTitleText =
                    if (config.isBonus && config.offerType == OfferType.V) resources.getString(R.string.hera_2g_bd_edit_discount_card_title)
                    else if (config.isBonus && config.offerType == OfferType.F) "Fascia oraria scontata fissa"
                    else if (!config.isBonus && config.offerType == OfferType.F) resources.getString(R.string.hera_2g_pnb_home_title_f_contribution)
                    else resources.getString(R.string.hera_2g_pnb_contribution_card_title),

                currentDiscountBandText = config.currentBDConfig!!.run {
                    "${startHourBandDiscount} - ${
                        if (endHourBandDiscount == LocalTime.MIDNIGHT) LocalTime.MIDNIGHT else
                            endHourBandDiscount
                    }"
                },
                buttonText = if (config.offerType == OfferType.V) resources.getString(R.string.hera_2g_detail_toolbar_title)
                else resources.getString(R.string.hera_2g_bd_fixed_toolbar_title),
                nextDiscountBandTitleText = if (nextBandDiscount != null)
                    if (config.isBonus) resources.getString(R.string.hera_2g_bd_edit_discount_card_next_discout_band_text)
                    else resources.getString(R.string.hera_2g_pnb_contribution_discount_detail_card_next_band_title)
                else null,
                nextDiscountBandIcon = if (nextBandDiscount != null)
                    defaultPnbIcon else null,
                nextDiscountBandText = if (nextBandDiscount != null)
                    "Dal ${
                        nextBandDiscount.startDateConfig
                            .format(
                                formatter
                            )
                    }," +
                            " ${nextBandDiscount.startHourBandDiscount} -" +
                            " ${
                                if (nextBandDiscount.endHourBandDiscount == LocalTime.MIDNIGHT) LocalTime.MIDNIGHT else
                                    nextBandDiscount.endHourBandDiscount
                            }"
                else null,
                programmedDiscountIcon = bandDiscountActiveConfig?.run {
                    R.drawable.time_list_more_more

                },
                programmedDiscountTitleText = bandDiscountActiveConfig?.run {
                    resources.getString(R.string.hera_2g_bd_programmed_discounts_detail_toolbar_title)
                },
                programmedDiscounts = bandDiscountActiveConfig?.map { programmedConfig ->
                    "${programmedConfig.dateConfig.dayOfMonth} ${
                        programmedConfig.dateConfig.month.getDisplayName(
                            TextStyle.SHORT,
                            Locale.ITALIAN
                        ).capitalizeWords()
                    } ${programmedConfig.dateConfig.year}," +
                            " ${LocalTime.of(programmedConfig.startHourBandDiscount, 0)} -" +
                            " ${
                                if (programmedConfig.endHourBandDiscount == 24) LocalTime.MIDNIGHT else
                                    LocalTime.of(programmedConfig.endHourBandDiscount, 0)
                            }"
                },
                canChangeBand = config.offerType == OfferType.V,
                onButtonClick = {
                    buttonClick(
                        IdBrimType.valueOf(offerConfigDetail.offerFamilyId),
                        (offerConfigDetail.offerType)
                    )
                }

            )
        }

        "GG" -> {
            val config = offerConfigDetail as OfferConfig.OfferConfigGG
            val nextSpecialDay = config.nextGGConfig
            // A null here leaves out the programmed icon, title and list, which are only built
            // through `?.` on this value.
            val specialDayActiveConfig = config.activeProgrammedConfigs.run {
                if (this.isEmpty()) {
                    null
                } else {
                    this
                }
            }

            // percDiscount is truncated with toInt before the percent sign, so 15.9 becomes "15%".
            // currentGGConfig must be non-null for the title and the current day. The next-day
            // subtext adds the special day's enum ordinal to startDateConfig, the same way as the
            // PNG branch. Fixed offers show the explore-offer label on the button.
            Hera2gCardChangeDetailUiState(
                cardTitle = resources.getString(
                    R.string.hera_2g_gg_card_title,
                    "${config.currentGGConfig!!.percDiscount.toInt()}%"
                ),
                offerName = config.offerName,
                currentDiscountBandIcon = UiKitR.drawable.sconto_default_outline_more_more,
                currentDiscountBandTitleText = if (config.offerType == OfferType.V) resources.getString(R.string.hera_2g_gg_card_current_day_title)
                else resources.getString(R.string.hera_2g_gg_card_current_day_title_fixed),
                currentDiscountBandText = dayToItalian(
                    config.currentGGConfig!!.specialDay.toString()
                ),
                buttonText = if (config.offerType == OfferType.V) resources.getString(R.string.hera_2g_detail_toolbar_title)
                else resources.getString(R.string.hera_2g_explore_offer),

                nextDiscountBandTitleText = if (nextSpecialDay != null)
                    resources.getString(R.string.hera_2g_gg_discount_detail_card_next_band_title) else null,
                nextDiscountBandIcon = if (nextSpecialDay != null)
                    R.drawable.add_to_calendar_more_more else null,
                nextDiscountBandText = if (nextSpecialDay != null)
                    dayToItalian(nextSpecialDay.specialDay.name) else null,
                nextDiscountSubText = if (nextSpecialDay != null)
                    resources.getString(
                        R.string.hera_2g_gg_next_default_day_sub_text,
                        nextSpecialDay.startDateConfig.plusDays(nextSpecialDay.specialDay.ordinal.toLong())
                            .format(
                                dateFormatter
                            )
                    )
                else null,
                programmedDiscountIcon = specialDayActiveConfig?.run {
                    R.drawable.ic_calendar_check_gradient_more_more
                },
                programmedDiscountTitleText = specialDayActiveConfig?.run {
                    resources.getString(R.string.hera_2g_gg_discount_detail_card_programmed_day_title)
                },
                programmedDiscounts = specialDayActiveConfig?.map { programmedConfig ->
                    programmedConfig.startDateWeekConfig.plusDays(programmedConfig.specialDay.ordinal.toLong())
                        .format(weekdayDateFormatter).capitalizeWords()
                },
                canChangeBand = config.offerType == OfferType.V,
                onButtonClick = {
                    buttonClick(
                        IdBrimType.valueOf(offerConfigDetail.offerFamilyId),
                        (offerConfigDetail.offerType)
                    )
                }
            )
        }

        "PFV" -> {
            // PFV has no button: buttonText is null, the click does nothing and canChangeBand is
            // false. The current-band title and text are empty strings, and the next and
            // programmed fields are not passed.
            Hera2gCardChangeDetailUiState(
                cardTitle = resources.getString(R.string.hera_2g_pfv_card_title),
                offerName = (offerConfigDetail as OfferConfig.OfferConfigPFV).offerName,
                currentDiscountBandIcon = UiKitR.drawable.sconto_default_outline_more_more,
                currentDiscountBandTitleText = "",
                currentDiscountBandText = "",
                buttonText = null,
                canChangeBand = false,
                onButtonClick = {}
            )
        }

        "PN" -> {
            // PN is shaped like PFV but uses a fixed Italian title, and its config is cast to
            // OfferConfigPUN.
            Hera2gCardChangeDetailUiState(
                cardTitle = "Prezzo variabile in base al PUN Index GME",
                offerName = (offerConfigDetail as OfferConfig.OfferConfigPUN).offerName,
                currentDiscountBandIcon = UiKitR.drawable.sconto_default_outline_more_more,
                currentDiscountBandTitleText = "",
                buttonText = null,
                currentDiscountBandText = "",
                canChangeBand = false,
                onButtonClick = {}
            )
        }

        else -> {
            null
        }
    }
}

/**
 * A flat offer gets a resource subtitle. Any other offer gets "Sconto N% per H ore, ogni giorno",
 * where the percentage is truncated. For example, 20.0 and 3 give "Sconto 20% per 3 ore, ogni
 * giorno". The non-flat path needs currentBDConfig to be non-null.
 */
fun cardTitleBDorFlat(
    offerConfigDetail: OfferConfig.OfferConfigBD,
    resources: android.content.res.Resources
) =
    if (isOfferFlat(offerConfigDetail)) resources.getString(R.string.hera_2g_flat_card_subtitle) else
        "Sconto ${
            offerConfigDetail.currentBDConfig!!.percDiscount.toInt()
        }% per ${offerConfigDetail.hourSizeBandDiscount}" +
                " ore, ogni giorno"


/**
 * The `&&` chain short-circuits, so currentBDConfig is dereferenced only once the family is "BD"
 * and the type is F. A variable offer with a null current config still returns false. The discount
 * is compared exactly with 0.0.
 */
fun isOfferFlat(offerConfigDetail: OfferConfig.OfferConfigBD): Boolean =
    offerConfigDetail.offerFamilyId == "BD" &&
            offerConfigDetail.offerType == OfferType.F &&
            offerConfigDetail.currentBDConfig!!.percDiscount == 0.0

/**
 * This helper accepts any OfferConfig. A BD config gets one of three titles, a PNB config gets the
 * flat card title, and any other subtype gets an empty string. buildManageCard calls it only from
 * the BD branch.
 */
fun currentBDTitleTextBDorFlat(
    offerConfigDetail: OfferConfig,
    resources: android.content.res.Resources
):
        String =
    if (offerConfigDetail is OfferConfig.OfferConfigBD)
        /**
         * This repeats the isOfferFlat test inline. It must be checked before the plain fixed-type
         * test below; otherwise flat offers would get the fixed-discount title instead of the flat
         * title.
         */
        if (offerConfigDetail.offerFamilyId == "BD" && offerConfigDetail.offerType == OfferType.F &&
            offerConfigDetail.currentBDConfig!!.percDiscount == 0.0
        )
            /**
             * Flat title for fixed BD offers with a zero discount.
             */
            resources.getString(R.string.hera_2g_flat_card_title)
        else if (offerConfigDetail.offerFamilyId == "BD" && offerConfigDetail.offerType == OfferType.F) resources.getString(
            R.string.hera_2g_bd_manage_card_current_discount_title_f
        )
        else
            resources.getString(R.string.hera_2g_bd_discount_detail_card_current_band_title)
    else if (offerConfigDetail is OfferConfig.OfferConfigPNB)
        /**
         * A PNB config always gets the flat card title, whatever its type or bonus flag.
         */
        resources.getString(R.string.hera_2g_flat_card_title)
    else ""

/**
 * A flat offer returns null, which removes the button. Otherwise a fixed offer gets the
 * explore-offer label and a variable offer gets the detail toolbar title. The flat check must come
 * first, because every flat offer is also of fixed type.
 */
fun buttonTextBDorFLAT(offerConfigDetail: OfferConfig.OfferConfigBD, resources: android.content.res.Resources) =
    if (isOfferFlat(offerConfigDetail)) null else
        if (offerConfigDetail.offerType == OfferType.F)
            resources.getString(R.string.hera_2g_explore_offer)
        else
            resources.getString(R.string.hera_2g_detail_toolbar_title)
