/*
 * Shows the access screen, where a looping background video plays behind buttons for login, guest
 * access and registration. Each button only forwards to AccessViewModel, which answers through two
 * observed streams: a Direction that is mapped to a navigation action, and a third-party consent
 * handler that is run against the host activity. The video player is built in onResume and
 * released in onPause, so playback exists only while the screen is in the foreground.
 */
package it.eldato.app.ui.authentication.access

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.ey.androidutils.context.resourceUri
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.fragment.navigateTo
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentAccessBinding
import it.eldato.app.presentation.advice.AdviceOverlayViewModel
import it.eldato.app.presentation.authentication.access.AccessViewModel
import it.eldato.app.presentation.authentication.access.AccessViewModel.Direction
import it.eldato.app.ui.advice.AdviceOverlayOwner
import it.eldato.app.ui.common.fragment.HeraBaseFragment
import it.eldato.thirdpartconsent.ThirdPartConsentsAskHandler

@AndroidEntryPoint(HeraBaseFragment::class)
class AccessFragment: Hilt_AccessFragment(R.layout.fragment_access), ToolbarFragmentDelegate, NavigationBarDelegate {

    private val viewModel: AccessViewModel by viewModels()
    private val binding by viewBinding(FragmentAccessBinding::bind)
    private val adviceOverlayViewModel: AdviceOverlayViewModel by viewModels()
    /**
     * Built lazily, so the owner is created on first use rather than during fragment construction.
     */
    private val adviceOverlayOwner by lazy { AdviceOverlayOwner(this) }

    // ==============================
    // TOOLBAR DELEGATE
    // ==============================

    override val hasToolbar = false
    override val hasNavigationBar = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered on the fragment lifecycle, not the view lifecycle, so the view model keeps
        // getting events across view re-creation.
        lifecycle.addObserver(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUiListeners()
        // Tied to the view lifecycle, so this observer goes away with the view and is added again
        // when a new view is created.
        viewLifecycleOwner.lifecycle.addObserver(adviceOverlayViewModel)
    }

    private var player: ExoPlayer? = null

    private fun setupUiListeners() {
        binding.buttonLogin.setOnClickListener {
            viewModel.actionLogin()
        }

        binding.buttonGuestAccess.setOnClickListener {
            viewModel.actionGuestAccess()
        }

        binding.buttonRegister.setOnClickListener {
            viewModel.actionRegister()
        }
    }

    override fun onResume() {
        super.onResume()
        initializePlayer()
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        adviceOverlayOwner.bindAdviceOverlayFrom(adviceOverlayViewModel)
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed,
        // which avoids duplicate navigation after the view is re-created.
        viewModel.actionNavigateTo.observe(viewLifecycleOwner) { event ->
            navigateTo(event)
        }

        viewModel.askConsentsThirdPart.observe(viewLifecycleOwner) { event ->
            askThirdPartConsentsIfNeeded(event)
        }
    }

    override fun onPause() {
        super.onPause()
        player?.release()
    }

    private fun initializePlayer() {
        // A fresh player is built on every resume, because the one from the previous resume was
        // released in onPause.
        val player = ExoPlayer.Builder(requireContext()).build()

        binding.playerviewVideo.player = player

        val mediaItem = MediaItem.fromUri(requireContext().resourceUri(R.raw.video_login))

        player.setMediaItem(mediaItem)
        // Repeat-all with a single item loops the video; playWhenReady starts playback as soon as
        // prepare has buffered it.
        player.repeatMode = Player.REPEAT_MODE_ALL
        player.playWhenReady = true
        player.prepare()

        // Kept in the field so onPause can release it.
        this.player = player
    }

    private fun askThirdPartConsentsIfNeeded(
        thirdPartConsentsHandler: ThirdPartConsentsAskHandler
    ) {
        thirdPartConsentsHandler.askConsentIfNeeded(requireActivity())
    }

    private fun navigateTo(direction: Direction) {
        // Covers the three Direction cases, ToLogin, ToRegistration and ToLightRegistration, each
        // mapped to its own generated navigation action.
        when(direction) {
            Direction.ToLogin -> navigateTo(AccessFragmentDirections.toLogin())
            Direction.ToRegistration -> navigateTo(AccessFragmentDirections.toRegistrationFlow())
            Direction.ToLightRegistration -> navigateTo(AccessFragmentDirections.toRegistrationGuestFlow())
        }
    }
}
