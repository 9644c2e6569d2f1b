/*
 * Holds a map point for clustering: an id, a drawable icon, a position and a title, with no
 * snippet or z-index.
 */
package it.eldato.app.ui.map

import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class Poi(
    val id: String,
    @DrawableRes val icon: Int,
    private var position: LatLng,
    private val title: String
) : ClusterItem {
    override fun getPosition(): LatLng {
        return position
    }

    override fun getTitle(): String {
        return title
    }

    override fun getSnippet(): String? {
        return null
    }

    override fun getZIndex(): Float? {
        return null
    }
}
