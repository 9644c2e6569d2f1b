/*
 * Shows a full-screen blocking page with no toolbar or navigation bar, a looping bundled video
 * behind it, and a child fragment chosen by the view model. The view model's attachFragment stream
 * picks the child by WallScreen subtype. Its dismiss stream and the update child's listener both
 * lead to setResultAndClose, which returns a WallScreenAction as the navigation result. A new
 * player is built on each resume and released on pause.
 */
package it.eldato.app.ui.wallScreen

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import com.ey.androidutils.context.resourceUri
import com.ey.androidutils.ui.fragment.binding.viewBinding
import com.ey.androidutils.ui.navigation.NavigationBarDelegate
import com.ey.androidutils.ui.navigation.setNavigationResult
import com.ey.androidutils.ui.toolbar.StatusBarTheme
import com.ey.androidutils.ui.toolbar.ToolbarCustomView
import com.ey.androidutils.ui.toolbar.ToolbarFragmentDelegate
import com.ey.androidutils.ui.toolbar.ToolbarUiState
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.R
import it.eldato.app.databinding.FragmentWallScreenBinding
import it.eldato.app.entity.wallScreen.WallScreen
import it.eldato.app.entity.wallScreen.WallScreenAction
import it.eldato.app.presentation.wallScreen.WallScreenViewModel
import it.eldato.app.ui.common.fragment.HeraBaseFragment

@AndroidEntryPoint(HeraBaseFragment::class)
class WallScreenFragment : Hilt_WallScreenFragment(R.layout.fragment_wall_screen), ToolbarFragmentDelegate, NavigationBarDelegate {

    override val hasToolbar = false

    override val hasNavigationBar = false

    private val viewModel: WallScreenViewModel by viewModels<WallScreenViewModel>()

    private val binding by viewBinding(FragmentWallScreenBinding::bind)
    /**
     * Holds the player built in initializePlayer so onPause can release it; it stays null until
     * the first resume.
     */
    private var player: ExoPlayer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Turns on back-press interception so the onBackPressed override below handles the press.
        enableInterceptOnBackPressed(true)
    }

    override fun onBackPressed(): Boolean {
        // Back closes every activity in this task instead of leaving this screen, so the user
        // cannot step past it; returning true marks the press as handled.
        requireActivity().finishAffinity()
        return true
    }

    override fun onResume() {
        super.onResume()
        // A fresh player is built on every resume, paired with the release in onPause, so each
        // foreground period has its own player.
        initializePlayer()
    }

    override fun onPause() {
        // The player is released before super.onPause, freeing its resources as the screen leaves
        // the foreground.
        player?.release()
        super.onPause()
    }

    private fun initializePlayer() {
        val player = ExoPlayer.Builder(requireContext()).build()
        binding.playerviewVideo.player = player
        // Build the media item.
        val rawUri = requireContext().resourceUri(R.raw.video_login)
        val mediaItem = MediaItem.fromUri(rawUri)
        // Set the media item to be played.
        player.setMediaItem(mediaItem)
        // The login video loops without end, and playWhenReady starts playback as soon as prepare
        // has enough data.
        player.repeatMode = Player.REPEAT_MODE_ALL

        player.playWhenReady = true

        // Prepare the player.
        player.prepare()

        this.player = player
    }

    override fun getToolbarUiState(): ToolbarUiState.Fragment? = super.getToolbarUiState()

    override fun getStatusBarTheme(): StatusBarTheme? = super.getStatusBarTheme()

    override fun provideToolbarCustomView(layout: FrameLayout): ToolbarCustomView? {
        return super.provideToolbarCustomView(layout)
    }

    override fun onAttachObservers() {
        super.onAttachObservers()
        // Observing with viewLifecycleOwner stops delivery after the view is destroyed, so
        // attachFragment touches the binding only while the view exists.
        viewModel.attachFragment.observe(viewLifecycleOwner) {
            attachFragment(it)
        }
        viewModel.dismiss.observe(viewLifecycleOwner) {
            // The dismiss event's value is ignored; it always yields WallScreenAction.DISMISS.
            setResultAndClose(WallScreenAction.DISMISS)
        }
    }

    private fun attachFragment(wallScreen: WallScreen) {
        // The loading indicator is hidden once any screen type arrives.
        binding.progressIndicator.visibility = View.GONE

        when (wallScreen) {
            is WallScreen.Maintenance -> attachMaintenanceFragment(wallScreen)
            is WallScreen.UnreachableSystems -> attachUnreachableSystemsFragment(wallScreen)
            is WallScreen.Update -> attachUpdateFragment(wallScreen)
        }
    }

    private fun attachMaintenanceFragment(wallScreen: WallScreen.Maintenance) {
        val fragment = WallScreenMaintenanceFragment()
        replaceFragment(R.id.fragmentContainerView, fragment)
        fragment.setup(wallScreen)
    }

    /**
     * UnreachableSystems reuses the maintenance child fragment through its setup overload for this
     * subtype.
     */
    private fun attachUnreachableSystemsFragment(wallScreen: WallScreen.UnreachableSystems) {
        val fragment = WallScreenMaintenanceFragment()
        replaceFragment(R.id.fragmentContainerView, fragment)
        fragment.setup(wallScreen)
    }

    private fun attachUpdateFragment(wallScreen: WallScreen.Update) {
        val fragment = WallScreenUpdateFragment()
        replaceFragment(R.id.fragmentContainerView, fragment)
        // The update child reports the user's choice through this listener, and the choice is
        // passed on unchanged as the navigation result.
        fragment.actionListener = WallScreenUpdateFragment.ActionListener {
            setResultAndClose(it)
        }
        fragment.setup(wallScreen)
    }

    private fun setResultAndClose(wallScreenAction: WallScreenAction) {
        // This method only publishes the result and does no navigation itself.
        setNavigationResult(result = wallScreenAction)
    }
}
