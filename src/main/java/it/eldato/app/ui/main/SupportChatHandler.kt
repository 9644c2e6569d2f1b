/*
 * Drives MainActivity's support chat button and chat fragment from a SupportChatViewModel. After
 * init stores the button, LiveData observers owned by the activity send each status to one
 * handler. FOREGROUND hides the button and shows or adds the fragment. BACKGROUND shows the button
 * and hides the fragment. UNACTIVE hides the button and removes the fragment. The unread count
 * only toggles a badge, and other code can lift the button through setSupportChatFabBottomOffset.
 */
package it.eldato.app.ui.main

import it.eldato.app.R
import it.eldato.app.databinding.ActivityMainBinding
import it.eldato.app.presentation.support.chat.SupportChatViewModel
import it.eldato.app.ui.support.SupportChatFabOffsetController
import it.eldato.app.ui.support.chat.SupportChatFragment
import it.eldato.app.uikit.components.fab.SupportFabView
import android.view.View

class SupportChatHandler(
  private val activity: MainActivity,
) : SupportChatFabOffsetController {
  private var supportChatViewModel: SupportChatViewModel? = null
  /**
   * Assigned in init, so calling setSupportChatFabBottomOffset before init throws
   * UninitializedPropertyAccessException.
   */
  private lateinit var fabButton: SupportFabView

  /**
   * Looked up on every access instead of cached, so it reflects whatever is in the container now,
   * or null.
   */
  private val supportChatFragment get() = activity.supportFragmentManager.findFragmentById(R.id.supportChatFragmentContainer) as? SupportChatFragment

  fun init(
    supportChatViewModel: SupportChatViewModel,
    binding: ActivityMainBinding,
  ) {
    fabButton = binding.fabSupport
    this.supportChatViewModel = supportChatViewModel
    // A click only asks the view model to resume, and visibility changes come back through the
    // status observer.
    binding.fabSupport.setOnClickListener { supportChatViewModel.resumeChat() }
    observeViewModelData(supportChatViewModel)
  }

  private fun observeViewModelData(supportChatViewModel: SupportChatViewModel) {
    with(supportChatViewModel) {
      // With the activity as lifecycle owner, updates arrive only while it is started. Calling
      // init again registers a second pair of observers.
      status.observe(activity) { status -> handleStatus(status) }
      unreadMessagesCount.observe(activity) { count -> updateUnreadMessagesCount(count) }
    }
  }

  override fun setSupportChatFabBottomOffset(offsetPx: Int) {
    // A negative translation moves the button up without changing its layout position. An offset
    // of 56 gives a translationY of -56.
    fabButton.translationY = -offsetPx.toFloat()
  }

  private fun handleStatus(status: SupportChatViewModel.Status) {
    when (status) {
      SupportChatViewModel.Status.FOREGROUND -> handleForegroundStatus()
      SupportChatViewModel.Status.BACKGROUND -> handleBackgroundStatus()
      SupportChatViewModel.Status.UNACTIVE -> handleUnactiveStatus()
    }
  }

  private fun handleUnactiveStatus() {
    fabButton.visibility = View.GONE
    detachSupportChatFragment()
  }

  private fun handleBackgroundStatus() {
    fabButton.visibility = View.VISIBLE
    hideSupportChatFragment()
  }

  private fun handleForegroundStatus() {
    fabButton.visibility = View.GONE
    attachSupportChatFragmentIfNeeded()
  }

  private fun updateUnreadMessagesCount(count: Int) {
    // Any positive count shows the same empty badge, so counts of 1 and 12 look identical.
    fabButton.showUnreadMessageEmptyBadge(count > 0)
  }

  /**
   * An existing fragment, such as one hidden in the background, is shown again with the
   * bottom-right slide. Otherwise a new fragment replaces the container content with the bottom
   * slide.
   */
  private fun attachSupportChatFragmentIfNeeded() {
    with(activity) {
      supportChatFragment?.let {
        supportFragmentManager.beginTransaction()
          .setCustomAnimations(R.anim.push_slide_in_bottom_right, R.anim.push_slide_out_bottom_right)
          .show(it)
          .commit()
      } ?: supportFragmentManager.beginTransaction()
        .setCustomAnimations(R.anim.push_slide_in_bottom, R.anim.push_slide_out_bottom)
        .replace(
          R.id.supportChatFragmentContainer,
          SupportChatFragment(),
          "SupportChatFragment"
        )
        .commit()
    }
  }

  /**
   * Does nothing when the container holds no fragment, and the commit runs asynchronously.
   */
  private fun hideSupportChatFragment() = supportChatFragment?.let {
    activity.supportFragmentManager.beginTransaction()
      .setCustomAnimations(R.anim.push_slide_in_bottom_right, R.anim.push_slide_out_bottom_right)
      .hide(it)
      .commit()
  }

  /**
   * commitNow removes the fragment synchronously, so the next supportChatFragment lookup already
   * returns null.
   */
  private fun detachSupportChatFragment() = supportChatFragment?.let {
    activity.supportFragmentManager.beginTransaction()
      .setCustomAnimations(R.anim.push_slide_in_bottom, R.anim.push_slide_out_bottom)
      .remove(it)
      .commitNow()
  }
}
