/*
 * Checks the documents archive selector and the builders of the communication and ceased contract
 * cards, using Robolectric resources and plain Document values. Each builder takes the resources
 * and the input and returns a UI state, whose ids, headers and messages are compared with expected
 * text and resource formats.
 */
package it.eldato.app.presentation.documents

import android.app.Application
import it.eldato.app.R
import it.eldato.app.entity.document.Document
import it.eldato.app.presentation.documents.communications.uiState.CommunicationsUiState
import it.eldato.app.presentation.documents.contractCeased.uiState.ContractCeasedUiState
import it.eldato.app.presentation.documents.main.uiState.DocumentsArchiveUiState
import it.eldato.app.presentation.documents.main.uiState.DocumentsArchiveUiState.DocumentType
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The documents archive selector and the downloadable document cards.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DocumentsUiStateTest {

    /**
     * A getter, so resources are read fresh from the current application on every use.
     */
    private val res get() = RuntimeEnvironment.getApplication().resources

    @Test
    fun `the archive selector lists the four document kinds and preselects only the chosen one`() {
        // Choosing ESTIMATIONS must preselect the third of the four chips.
        val chips = DocumentsArchiveUiState.buildSelector(res, DocumentType.ESTIMATIONS)
        // Chip ids are the strings "1" to "4", in the order the chips are listed.
        assertEquals(listOf("1", "2", "3", "4"), chips.map { it.id })
        assertEquals(listOf(false, false, true, false), chips.map { it.isPreselected })
    }

    @Test
    fun `document cards carry the id for the download and the date when known`() {
        // One communication with a date and one without, to cover both header cases.
        val communications = CommunicationsUiState.buildCommunicationUiStateList(
            res,
            listOf(Document.Communication("C1", LocalDate.of(2024, 3, 5), "c.pdf", "P"), Document.Communication("C2", null, "c.pdf", "P")),
        )
        // Each card keeps the document id that the download uses.
        assertEquals(listOf("C1", "C2"), communications.map { it.id })
        // A known date is shown as day/month/year, with a two-digit day and month.
        assertEquals("05/03/2024", communications[0].header)
        // A missing date leaves the header null instead of showing a placeholder.
        assertNull(communications[1].header)
        // The message is the documents_id format filled with the id.
        assertEquals(res.getString(R.string.documents_id, "C1"), communications[0].message)

        // A ceased contract with no date still gets a card carrying its id.
        val ceased = ContractCeasedUiState.buildCeasedContractsUiStateList(res, listOf(Document.ContractCeased("K9", null, "k.pdf", "P")))
        assertEquals("K9", ceased.single().id)
        assertEquals(res.getString(R.string.documents_id, "K9"), ceased.single().message)
    }
}
