/*
 * Vertical layout with two horizontal rows built in code: icons on top and one text line below.
 * setUiState empties both rows and rebuilds them. It adds one ImageView per item and, only for the
 * IconText state, a single text view that joins the item texts with bullet separators. setupLayout
 * runs in init, so both rows are attached before any state is applied. In the layout editor, a
 * two-item sample state is shown instead.
 */
package it.eldato.app.uikit.components.container.supply

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.textview.MaterialTextView
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.container.supply.uistate.HeraHorizontalIconTextContainerUiState

class HeraHorizontalIconTextContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {

    /**
     * These rows are created here and attached once in setupLayout; after that, setUiState only
     * empties and refills them.
     */
    private val iconsContainer = LinearLayout(context)
    private val textContainer = LinearLayout(context)

    init {
        setupLayout()
        setupEditModeIfNeeded()
    }

    private fun setupEditModeIfNeeded() {
        if (isInEditMode) {
            setUiState(
                HeraHorizontalIconTextContainerUiState.IconText(
                    listOf(
                        HeraHorizontalIconTextContainerUiState.Item.IconText(
                            R.drawable.ic_alert_error,
                            "Lorem ipsum"
                        ),
                        HeraHorizontalIconTextContainerUiState.Item.IconText(
                            R.drawable.ic_alert_success,
                            "Lorem ipsum"
                        ),
                    )
                )
            )
        }
    }

    private fun setupLayout() {
        orientation = VERTICAL

        iconsContainer.orientation = HORIZONTAL
        textContainer.orientation = HORIZONTAL

        addView(iconsContainer, LayoutParams(WRAP_CONTENT, WRAP_CONTENT))
        addView(
            textContainer,
            LayoutParams(
                WRAP_CONTENT,
                WRAP_CONTENT
            ).apply {
                // This margin puts a gap between the icon row and the text row.
                topMargin = resources.getDimensionPixelSize(R.dimen.spacing_2)
            }
        )
    }

    fun setUiState(uiState: HeraHorizontalIconTextContainerUiState) {
        // Clearing first stops repeated calls from piling views from earlier states onto the rows.
        iconsContainer.removeAllViews()
        textContainer.removeAllViews()
        uiState.itemList.forEach(::addImageView)
        // The smart cast gives a list of Item.IconText, which buildText needs for the texts. Any
        // state that is not IconText shows icons only.
        if (uiState is HeraHorizontalIconTextContainerUiState.IconText) {
            addTextView(uiState.itemList)
        }
    }

    private fun addImageView(item: HeraHorizontalIconTextContainerUiState.Item) {
        ImageView(context).also { imageView ->
            imageView.setImageResource(item.icon)
            iconsContainer.addView(
                imageView,
                LayoutParams(
                    WRAP_CONTENT,
                    WRAP_CONTENT
                ).apply {
                    marginEnd = resources.getDimensionPixelSize(R.dimen.spacing_2)
                }
            )
        }
    }

    private fun addTextView(itemList: List<HeraHorizontalIconTextContainerUiState.Item.IconText>) {
        MaterialTextView(context).also { textView ->
            textView.text = buildText(itemList)
            textView.setTextAppearance(R.style.TextView_Heading4_Medium)
            textContainer.addView(
                textView,
                LayoutParams(
                    WRAP_CONTENT,
                    WRAP_CONTENT
                ).apply {
                    marginEnd = resources.getDimensionPixelSize(R.dimen.spacing_2)
                }
            )
        }
    }

    /**
     * For example, texts A, B and C give "A • B • C". No separator follows the last index, so one
     * item yields just its text and an empty list yields an empty string.
     */
    private fun buildText(itemList: List<HeraHorizontalIconTextContainerUiState.Item.IconText>): String {
        val size = itemList.size
        return buildString {
            itemList.forEachIndexed { index, item ->
                append(item.text)
                if (index < size - 1) {
                    append(" • ")
                }
            }
        }
    }
}
