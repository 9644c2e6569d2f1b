/*
 * Orders HeraAddress values by fullAddress with compareValues; passing a null address throws a
 * NullPointerException.
 */
package it.eldato.app.data.repository.address

import it.eldato.app.entity.address.HeraAddress

object AddressByFullAddressComparator : Comparator<HeraAddress> {

    override fun compare(o1: HeraAddress?, o2: HeraAddress?): Int =
        compareValues(o1!!.fullAddress, o2!!.fullAddress)
}
