/*
 * Holds a recharge point for clustering: its serial number, icon, status and position.
 */
package it.eldato.app.ui.map

import androidx.annotation.DrawableRes
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.clustering.ClusterItem

class PoiRecharge(
    val serialNumber: String,
    @DrawableRes val icon: Int,
    val cuStatus: String,
    private var position: LatLng,
) : ClusterItem {
    override fun getPosition(): LatLng {
        return position
    }

    override fun getSnippet(): String? {
        return null
    }

    /**
     * The title is always null; the renderer sets the marker title instead.
     */
    override fun getTitle(): String? {
        return null
    }

    override fun getZIndex(): Float? {
        return null
    }
}
