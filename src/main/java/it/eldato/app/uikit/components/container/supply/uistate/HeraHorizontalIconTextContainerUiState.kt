/*
 * Describes a horizontal row as either all icon items or all icon-and-text items, so one state
 * never mixes the two kinds.
 */
package it.eldato.app.uikit.components.container.supply.uistate

sealed interface HeraHorizontalIconTextContainerUiState {

	/**
	 * Because List is covariant, each variant can override this with a list of its own Item
	 * subtype.
	 */
	val itemList: List<Item>

	data class Icon(
		override val itemList: List<Item.Icon>,
	) : HeraHorizontalIconTextContainerUiState

	data class IconText(
		override val itemList: List<Item.IconText>,
	) : HeraHorizontalIconTextContainerUiState

	sealed interface Item {

		val icon: Int

		data class Icon(
			override val icon: Int,
		) : Item

		data class IconText(
			override val icon: Int,
			val text: CharSequence,
		) : Item
	}
}
