/*
 * Shows onboarding slides in a RecyclerView. ListAdapter compares each submitted list with
 * DiffUtilCallback and updates only what changed. Each ViewHolder inflates one slide layout and,
 * on bind, sizes the animation to a share of the screen height, starts it, and fills title and
 * description.
 */
package it.eldato.app.ui.onboarding.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import it.eldato.app.databinding.RecyclerviewItemOnboardingSlideBinding
import it.eldato.app.presentation.onboarding.uiState.OnboardingUiState

class OnboardingSlideAdapter :
    ListAdapter<OnboardingUiState, OnboardingSlideAdapter.ViewHolder>(DiffUtilCallback) {

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder.from(parent = viewGroup)

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = getItem(position)
        viewHolder.bind(item = item)
    }

    /**
     * Same count ListAdapter already gives: the size of the last submitted list.
     */
    override fun getItemCount(): Int =
        currentList.size

    class ViewHolder(val binding: RecyclerviewItemOnboardingSlideBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: OnboardingUiState) {
            binding.animationView.apply {
                // The height is reset on every bind; on a 2000 px tall screen it becomes (2000 *
                // 0.6).toInt() = 1200 px.
                layoutParams = layoutParams.apply { height = calculateHeightAnimationView() }
                setAnimation(item.animation)
                // Playing on each bind restarts the animation when a recycled holder shows a slide
                // again.
                playAnimation()
            }

            binding.title.text = item.title
            binding.description.text = item.description
        }

        private fun calculateHeightAnimationView(): Int {
            val displayMetrics = binding.root.resources.displayMetrics
            val screenHeight = displayMetrics.heightPixels
            return (screenHeight * PERCENTAGE_HEIGHT_ANIMATION_VIEW).toInt()
        }

        companion object {

            /**
             * Share of the full screen height, not of the parent view, given to the animation.
             */
            const val PERCENTAGE_HEIGHT_ANIMATION_VIEW = 0.6

            fun from(parent: ViewGroup): ViewHolder {
                val layoutInflater = LayoutInflater.from(parent.context)
                // Passing the parent supplies layout params, while false leaves attaching to the
                // RecyclerView.
                val binding = RecyclerviewItemOnboardingSlideBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
                return ViewHolder(binding)
            }
        }
    }

    private object DiffUtilCallback : DiffUtil.ItemCallback<OnboardingUiState>() {

        /**
         * Identity is full equality, so a slide with any changed field counts as removed and
         * inserted rather than updated in place.
         */
        override fun areItemsTheSame(oldItem: OnboardingUiState, newItem: OnboardingUiState): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: OnboardingUiState, newItem: OnboardingUiState): Boolean {
            return oldItem == newItem
        }
    }
}
