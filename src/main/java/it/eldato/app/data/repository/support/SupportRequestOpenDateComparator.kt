package it.eldato.app.data.repository.support

import it.eldato.app.entity.support.SupportRequest

// Orders requests by open date, most recent first.
class SupportRequestOpenDateComparator: Comparator<SupportRequest> {
    override fun compare(a: SupportRequest, b: SupportRequest): Int {
        // compareValues treats null as smallest, so swapping arguments puts null open dates last.
        return compareValues(b.openDate, a.openDate)
    }
}
