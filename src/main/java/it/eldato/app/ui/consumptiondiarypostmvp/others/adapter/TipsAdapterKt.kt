@file:JvmName("TipsAdapterKt")

package it.eldato.app.ui.consumptiondiarypostmvp.others.adapter

import android.graphics.Picture
import android.graphics.drawable.PictureDrawable
import com.caverock.androidsvg.SVG

// Renders SVG markup to a drawable; returns null if the markup can't be parsed.
fun parseSvgToDrawable(svgCode: String): PictureDrawable? {
  try {
    val svg = SVG.getFromString(svgCode)
    val picture: Picture = svg.renderToPicture()
    return PictureDrawable(picture)
  } catch (e: Exception) {
    e.printStackTrace()
    return null
  }
}
