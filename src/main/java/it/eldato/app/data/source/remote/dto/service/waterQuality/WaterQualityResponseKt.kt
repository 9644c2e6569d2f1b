/*
 * Maps the water quality response onto domain entities. WaterQualityResponse.toModel passes the
 * info block to Info.toModel and the readings to the list toModel, then combines both results. The
 * caller supplies getString, so labels come from string resources while the mapping itself takes
 * no Android Context. JvmName fixes the Java class name that holds these top-level functions.
 */
@file:JvmName("WaterQualityResponseKt")

package it.eldato.app.data.source.remote.dto.service.waterQuality

import it.eldato.app.R
import it.eldato.app.entity.service.waterQuality.WaterQuality
import it.eldato.app.entity.service.waterQuality.WaterQualityAnalysis
import it.eldato.app.entity.service.waterQuality.WaterQualityInfo
import java.net.URI

/**
 * zdfName serves both as the location and as one of the info items.
 */
fun WaterQualityResponse.toModel(getString: (resId: Int) -> String): WaterQuality {
    return WaterQuality(
        location = info.zdfName,
        period = info.annualReference,
        info = info.toModel(getString),
        analysisValues = analysis.toModel()
    )
}

fun WaterQualityResponse.Info.toModel(getString: (resId: Int) -> String): WaterQualityInfo {
    // Items are added in a fixed order. The three plain fields always come first, then the
    // optional items in source order. The list therefore holds three to seven items. For example,
    // if only analysisDocLink is non-null, the list holds four items, with the analysis link last.
    val infoItems = mutableListOf<WaterQualityInfo.Item>()
    infoItems += WaterQualityInfo.Item.Plain(
        label = getString(R.string.water_quality_info_provider_label),
        value = name
    )
    infoItems += WaterQualityInfo.Item.Plain(
        label = getString(R.string.water_quality_info_zdf_name_label),
        value = zdfName
    )
    infoItems += WaterQualityInfo.Item.Plain(
        label = getString(R.string.water_quality_info_user_count_label),
        value = userCount
    )

    // Only null skips an item. An empty string still produces an item with an empty value.
    misinformationWaterTreatmentProcedure?.let {
        infoItems += WaterQualityInfo.Item.Plain(
            label = getString(R.string.water_quality_info_misinformation_water_treatment_procedure),
            value = it
        )
    }

    productionMethod?.let {
        infoItems += WaterQualityInfo.Item.Plain(
            label = getString(R.string.water_quality_info_handling_method_label),
            value = it
        )
    }

    analysisDocLink?.let {
        val linkLabel = getString(R.string.water_quality_info_analysis_link_label)
        // The item shows this fixed resource title rather than the raw URL text.
        val linkTitle = getString(R.string.water_quality_info_analysis_link_title)

        // The item is added even when the URI cannot be parsed, so the label and title still
        // appear without a usable link.
        infoItems += WaterQualityInfo.Item.Link(
            label = linkLabel,
            value = linkTitle,
            // an invalid link becomes a null url
            uri = runCatching { URI.create(it) }.getOrNull()
        )
    }

    risksDocLink?.let {
        val linkLabel = getString(R.string.water_quality_info_risk_link_label)
        val linkTitle = getString(R.string.water_quality_info_risk_link_title)

        // Follows the same rules as the analysis link, and this item always comes last when
        // present.
        infoItems += WaterQualityInfo.Item.Link(
            label = linkLabel,
            value = linkTitle,
            // an invalid link becomes a null url
            uri = runCatching { URI.create(it) }.getOrNull()
        )
    }

    // toList copies the items, so the returned model does not share the builder's mutable list.
    return WaterQualityInfo(values = infoItems.toList())
}

fun List<WaterQualityResponse.Reading>.toModel(): WaterQualityAnalysis {
    // Produces one item per reading, in response order, and an empty list gives an empty analysis.
    // The JSON "type" becomes the item's parameter.
    val readings = map {
        WaterQualityAnalysis.Item(
            parameter = it.type,
            label = it.label,
            value = it.value,
            description = it.description
        )
    }

    return WaterQualityAnalysis(values = readings)
}
