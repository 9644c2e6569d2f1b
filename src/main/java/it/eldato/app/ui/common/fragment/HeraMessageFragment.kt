/*
 * Shows a full-screen message from a MessageViewModel state: an image or Lottie animation, a
 * title, a description and up to three buttons. Button clicks go to the view model, and its
 * action, actionSecondary, actionLink and addAdvice streams come back through observers to open
 * handlers. By default both action buttons navigate back and the link opens a web page, and
 * subclasses can override any handler. The view model also gets the fragment's lifecycle events.
 */
package it.eldato.app.ui.common.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.fragment.app.viewModels
import com.ey.androidutils.intent.IntentUtils
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateBack
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.view.textview.setTextOrHide
import com.ey.utils.any.toUnit
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentMessageBinding
import it.eldato.app.presentation.common.viewmodel.message.MessageViewModel
import it.eldato.app.ui.advice.AdviceContainerFragment

@AndroidEntryPoint(HeraBaseFragment::class)
open class HeraMessageFragment : Hilt_HeraMessageFragment(R.layout.fragment_message), ToolbarFragmentDelegate, NavigationBarDelegate {

    override val hasToolbar: Boolean = false
    override val hasNavigationBar: Boolean = false

    protected val binding by viewBinding(FragmentMessageBinding::bind)

    private val viewModel: MessageViewModel by viewModels()

    //--------------------------------------------
    // Lifecycle methods
    //--------------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than onViewCreated, so a recreated view does not register
        // the view model a second time.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.buttonAction.setOnClickListener { viewModel.action() }
        binding.buttonActionSecondary.setOnClickListener { viewModel.actionSecondary() }
        binding.buttonLink.setOnClickListener { viewModel.actionLink() }
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        // Observing with viewLifecycleOwner ties each handler to the view, so no callback reaches
        // binding after the view is destroyed.
        viewModel.uiState.observe(viewLifecycleOwner, this::setupUiState)
        viewModel.action.observe(viewLifecycleOwner, this::onAction)
        viewModel.actionSecondary.observe(viewLifecycleOwner, this::onActionSecondary)
        viewModel.actionLink.observe(viewLifecycleOwner, this::onActionLink)
        viewModel.addAdvice.observe(viewLifecycleOwner, this::onAddAdvice)
    }

    /**
     * Setup ui with provided ui state data.
     * @param uiState uiState to feed the view with.
     */
    private fun setupUiState(uiState: MessageViewModel.NavArgs) {

        uiState.drawableResId?.let {
            binding.lottieAnimationView.setImageResource(it)
        }

        // This runs after the drawable step, so when the state has both a drawable and an
        // animation, the animation is the one applied last.
        uiState.lottieResource?.let {
            binding.lottieAnimationView.setAnimation(it)
        }

        binding.textViewTitle.setTextOrHide(uiState.title)
        binding.textViewDescription.setTextOrHide(uiState.message)
        binding.buttonAction.setTextOrHide(uiState.actionButtonText)
        binding.buttonActionSecondary.setTextOrHide(uiState.actionButtonSecondaryText)
        // The safe call passes null text when the state has no link.
        binding.buttonLink.setTextOrHide(uiState.actionButtonLink?.text)
    }

    /**
     * Handles primary action button.
     * @param args arguments to be passed along with action.
     */
    open fun onAction(args: Parcelable?) {
        // toUnit discards navigateBack's result. The default handler ignores args, which is left
        // for overriding subclasses.
        navigateBack().toUnit()
    }

    /**
     * Handles secondary action button.
     * @param args arguments to be passed along with action.
     */
    open fun onActionSecondary(args: Parcelable?) {
        navigateBack().toUnit()
    }

    /**
     * Handles action link button.
     * @param url url to open in browser.
     */
    open fun onActionLink(url: String) {
        IntentUtils.launchWebSiteIntent(requireContext(), url)
    }

    /**
     * Adds new fragment advice at bottom.
     * @param tag new advice tag.
     */
    open fun onAddAdvice(tag: String) {
        // The container view gets the same tag as the fragment added to it.
        binding.fragmentFeedbackThankYouPage.tag = tag
        // The transaction uses add, so each addAdvice event puts a new AdviceContainerFragment
        // into the container instead of replacing the previous one.
        childFragmentManager.beginTransaction()
            .add(binding.fragmentFeedbackThankYouPage.id, AdviceContainerFragment(), tag)
            .commit()
    }
}
