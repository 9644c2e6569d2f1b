package it.eldato.app.data.repository.advice

internal class ItemsHolder<T>(private val filterLogic: (T) -> Boolean) {

    private val items = mutableListOf<T>()

    fun setFrom(items: List<T>) {
        // Appends rather than replaces, so repeated calls accumulate items.
        this.items.addAll(items.filter(filterLogic::invoke).toList())
    }

    fun getItems(): List<T> = items.toList()
}
