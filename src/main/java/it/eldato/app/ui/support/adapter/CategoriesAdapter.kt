/*
 * Binds a fixed list of support categories to inflated rows; each bound row gets a click handler
 * that looks up the adapter's listener at tap time.
 */
package it.eldato.app.ui.support.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.databinding.RecyclerviewItemRequestSupportCategoryBinding
import it.eldato.app.entity.support.SupportCategory

/**
 * One row per support category, showing its display title; a tap hands the category to the
 * listener.
 */
class CategoriesAdapter(
    private val categories: List<SupportCategory>,
) : RecyclerView.Adapter<CategoriesAdapter.ViewHolder>() {

    /**
     * Null until set; taps before that do nothing.
     */
    private var onItemClickListener: ((SupportCategory) -> Unit)? = null

    fun setOnItemClickListener(listener: (SupportCategory) -> Unit) {
        // Read on each tap, so setting it after rows are bound still takes effect.
        onItemClickListener = listener
    }

    /**
     * Inflated against the parent to get its layout params but not attached; RecyclerView attaches
     * the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        RecyclerviewItemRequestSupportCategoryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val category = categories[position]
        holder.binding.textViewLabel.text = category.titleToDisplay
        // Rebinding a recycled row replaces its handler, so a tap always reports that row's
        // current category.
        holder.binding.root.setOnClickListener { onItemClickListener?.invoke(category) }
    }

    override fun getItemCount() = categories.size

    class ViewHolder(val binding: RecyclerviewItemRequestSupportCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)
}
