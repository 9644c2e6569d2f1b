package it.eldato.app.data.repository.advice

internal class ItemsHolder<T>(private val filterLogic: (T) -> Boolean) {

    private val items = mutableListOf<T>()

    fun setFrom(items: List<T>) {
        // Replaces the held items with those of the new list that pass the filter.
        this.items.clear()
        this.items.addAll(items.filter(filterLogic::invoke).toList())
    }

    fun getItems(): List<T> = items.toList()
}
