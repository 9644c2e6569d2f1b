/*
 * Shows a button with a circular progress indicator that fills from 0 to 100 during a countdown.
 * The same callback fires on a button click and, if the action timer is enabled, when the
 * countdown finishes. Set the duration, callback and enabled flag before calling
 * startCountDownTimer, because the timer reads them while it runs. Detaching the view from its
 * window cancels and drops the running timer.
 */
package it.eldato.app.uikit.components.button

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import it.eldato.app.uikit.databinding.HeraButtonProgressBarBinding

open class ButtonProgressBar @JvmOverloads constructor(
    context: Context,
    val attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val PROGRESS_MAX = 100
        private const val TIMER_INTERVAL: Long = 50
    }

    private var countDownTimer: CountDownTimer? = null
    private var onActionCallback: OnActionCallback? = null
    /**
     * Defaults to 5000 ms. It is read when the timer is built and on every tick, so changing it
     * during a run makes the progress shown inaccurate.
     */
    private var timerDuration = 5000L
    private var isActionTimerEnabled = true
    private val binding = HeraButtonProgressBarBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.progressCircular.progress = 0
        binding.button.setOnClickListener { onActionCallback?.onAction() }
    }

    override fun onDetachedFromWindow() {
        // Stops ticks and onFinish from touching the binding or firing the callback once the view
        // has left the window.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDetachedFromWindow()
    }

    fun startCountDownTimer() {
        binding.progressCircular.progress = 0
        // Cancels any running timer first, so calling this twice restarts the countdown instead of
        // running two timers at once.
        countDownTimer?.cancel()
        countDownTimer = createCountDownTimer()
        countDownTimer?.start()
    }

    private fun createCountDownTimer(): CountDownTimer {
        return object : CountDownTimer(timerDuration, TIMER_INTERVAL) {
            override fun onTick(millisUntilFinished: Long) {
                // This is the fraction of elapsed time scaled to PROGRESS_MAX. For example, with
                // 5000 ms and 3750 ms left, 1250 / 5000 * 100 gives 25.
                val progressValue =
                    (((timerDuration - millisUntilFinished).toFloat() / timerDuration) * PROGRESS_MAX).toInt()
                binding.progressCircular.progress = progressValue
            }

            override fun onFinish() {
                // The last tick can land short of 100, so the bar is forced to full here.
                binding.progressCircular.progress = PROGRESS_MAX
                if (isActionTimerEnabled) {
                    onActionCallback?.onAction()
                }
            }
        }
    }

    fun setDurationTimerInMilliseconds(duration: Long) {
        this.timerDuration = duration
    }

    fun setOnActionCallback(onActionCallback: OnActionCallback) {
        this.onActionCallback = onActionCallback
    }

    fun setActionTimerEnabled(isActionTimerEnabled: Boolean) {
        this.isActionTimerEnabled = isActionTimerEnabled
    }

    fun interface OnActionCallback {
        /**
         * Si verifica al click del bottone o al termine del countdown
         */
        fun onAction()
    }
}
