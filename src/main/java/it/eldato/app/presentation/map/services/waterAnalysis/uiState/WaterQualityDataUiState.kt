/*
 * Holds the content for the two water quality tabs as one sealed, parcelable state: an information
 * list or a table of general values. Each variant has a `build` that maps a domain object to
 * display rows. `Information` converts each info item to a link or a plain row. `GeneralValues`
 * starts the table with a header, then adds a text row for each analysis value except the last,
 * which becomes the footer. The private helpers add spoken descriptions built from string
 * resources.
 */
package it.eldato.app.presentation.map.services.waterAnalysis.uiState

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Parcelable
import it.eldato.app.R
import it.eldato.app.entity.service.waterQuality.WaterQualityAnalysis
import it.eldato.app.entity.service.waterQuality.WaterQualityInfo
import it.eldato.app.presentation.map.services.waterAnalysis.generalValues.uiState.WaterGeneralValueUiState
import it.eldato.app.presentation.map.services.waterAnalysis.information.uiState.WaterQualityInformationUiState
import kotlinx.parcelize.Parcelize

sealed interface WaterQualityDataUiState : Parcelable {

    @SuppressLint("ParcelCreator", "ParcelClassDoesNotImplementParcelableInterface")
    @Parcelize
    data class Information(
        val items: List<WaterQualityInformationUiState>,
    ) : WaterQualityDataUiState {

        companion object {
            /**
             * Maps info values one to one, in the same order. A Link keeps its value, and its uri
             * is passed on. Item is not sealed, so every other Item becomes a Plain entry.
             */
            fun build(info: WaterQualityInfo): Information = Information(
                items = info.values.map { item ->
                    when (item) {
                        is WaterQualityInfo.Item.Link -> WaterQualityInformationUiState.Link(
                            name = item.label,
                            value = item.value,
                            uri = item.uri,
                        )

                        else -> WaterQualityInformationUiState.Plain(
                            name = item.label,
                            value = item.value,
                        )
                    }
                }
            )
        }
    }

    @SuppressLint("ParcelCreator", "ParcelClassDoesNotImplementParcelableInterface")
    @Parcelize
    data class GeneralValues(
        val items: List<WaterGeneralValueUiState>,
    ) : WaterQualityDataUiState {

        companion object {
            /**
             * Worked example: values [a, b, c] give [Header, Text(a), Text(b), Footer(c)]; a
             * single value gives [Header, Footer]; an empty list gives only [Header].
             */
            fun build(
                res: Resources,
                analysisValues: WaterQualityAnalysis,
            ): GeneralValues {
                // The order of the `add` calls is the order the rows appear in, so the header must
                // be added first and the footer last.
                val items = buildList {
                    add(WaterGeneralValueUiState.Header)

                    // Every value but the last is a plain row; the last one becomes the footer
                    analysisValues.values
                        .dropLast(1)
                        .forEach { item ->
                            val valueItem = WaterGeneralValueUiState.Text(
                                parameter = item.parameter,
                                parameterAccessibilityDescription = buildParameterAccessibilityDescription(
                                    res = res,
                                    parameter = item.parameter,
                                ),
                                value = item.value,
                                valueAccessibilityDescription = buildValueAccessibilityDescription(
                                    res = res,
                                    parameter = item.value,
                                ),
                                parameterName = item.label,
                                description = item.description,
                                infoActionAccessibilityDescription = buildCtaInfoAccessibilityDescription(
                                    res = res,
                                    name = item.label,
                                ),
                            )

                            add(valueItem)
                        }

                    // `lastOrNull` means an empty analysis adds no footer. The `dropLast(1)` above
                    // also leaves nothing on empty input, so no row is added twice.
                    analysisValues.values.lastOrNull()
                        ?.let { item ->
                            val footerItem = WaterGeneralValueUiState.Footer(
                                parameter = item.parameter,
                                parameterAccessibilityDescription = buildParameterAccessibilityDescription(
                                    res = res,
                                    parameter = item.parameter,
                                ),
                                value = item.value,
                                valueAccessibilityDescription = buildValueAccessibilityDescription(
                                    res = res,
                                    parameter = item.value,
                                ),
                                parameterName = item.label,
                                description = item.description,
                                infoActionAccessibilityDescription = buildCtaInfoAccessibilityDescription(
                                    res = res,
                                    name = item.label,
                                ),
                            )

                            add(footerItem)
                        }
                }

                return GeneralValues(items = items)
            }

            /**
             * Puts the string from the `header_value` resource, a colon and a space in front of
             * the parameter text; header "H" and parameter "pH" give "H: pH".
             */
            private fun buildParameterAccessibilityDescription(
                res: Resources,
                parameter: CharSequence,
            ): CharSequence {
                val parameterHeader = res.getString(R.string.service_water_quality_table_header_value)

                return "$parameterHeader: $parameter"
            }

            /**
             * Called with the item's value, despite the argument name; the value gets the
             * `header_quantity` string as prefix, in the same "H: v" form.
             */
            private fun buildValueAccessibilityDescription(
                res: Resources,
                parameter: CharSequence,
            ): CharSequence {
                val valueHeader = res.getString(R.string.service_water_quality_table_header_quantity)

                return "$valueHeader: $parameter"
            }

            /**
             * Joins the prefix and the row's name with a single space and no colon; prefix "P" and
             * name "N" give "P N".
             */
            private fun buildCtaInfoAccessibilityDescription(
                res: Resources,
                name: CharSequence,
            ): CharSequence {
                val ctaInfoPrefix = res.getString(R.string.service_water_quality_table_information_action_content_description_prefix)

                return "$ctaInfoPrefix $name"
            }
        }
    }
}
