package it.eldato.app.ui.profile.manage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.databinding.RecyclerviewItemAddProfileProfileManagementBinding

/**
 * The single add-profile row shown after the profiles. It binds no data: its taps reach the list's
 * item click listener like the other rows.
 */
class ProfileManagementAddProfileAdapter :
    RecyclerView.Adapter<ProfileManagementAddProfileAdapter.ViewHolder>() {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(viewGroup)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) = Unit

    override fun getItemCount(): Int = 1

    class ViewHolder(val binding: RecyclerviewItemAddProfileProfileManagementBinding) :
        RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                return ViewHolder(
                    RecyclerviewItemAddProfileProfileManagementBinding.inflate(layoutInflater, parent, false)
                )
            }
        }
    }
}
