/*
 * Wraps a RatingBar with an error text below it, exposing whole-star ratings as Int and linking
 * both to LiveData from a ViewModel. Any user change to the rating clears the shown error through
 * onRatingChanged. bindValue swaps in a listener that writes each change into the MutableLiveData,
 * while its observer pushes ViewModel values back into the bar. bindError routes an error LiveData
 * into setError.
 */
package it.eldato.app.uikit.components.ratingBar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import it.eldato.app.uikit.components.common.BindableError
import it.eldato.app.uikit.components.common.BindableValue
import it.eldato.app.uikit.databinding.HeraRatingBarBinding

class HeraRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BindableValue<Int>, BindableError {

    private val binding = HeraRatingBarBinding.inflate(LayoutInflater.from(context), this)

    private var errorMessage: CharSequence? = null

    /**
     * Float ratings are truncated, so 3.5 with a step size of 0.5 reads as 3.
     */
    var rating: Int
        get() = binding.ratingBar.rating.toInt()
        set(value) {
            binding.ratingBar.rating = value.toFloat()
        }

    var numStars: Int
        get() = binding.ratingBar.numStars
        set(value) {
            binding.ratingBar.numStars = value
        }

    var stepSize: Float
        get() = binding.ratingBar.stepSize
        set(value) {
            binding.ratingBar.stepSize = value
        }

    init {
        setupListeners()
    }

    private fun setupListeners() {
        // This listener is replaced by the one in bindValue, since the RatingBar holds only one
        // change listener.
        binding.ratingBar.setOnRatingBarChangeListener { _, rating, fromUser ->
            if (fromUser) {
                onRatingChanged(rating.toInt())
            }
        }
    }

    private fun onRatingChanged(newRating: Int) {
        setError(null) // resetta l'errore quando l'utente cambia la selezione
    }

    /**
     * Collega il rating a un LiveData gestito da un ViewModel
     */
    override fun bindValue(lifecycleOwner: LifecycleOwner, liveData: MutableLiveData<Int>) {
        // inizializza con valore del ViewModel
        liveData.value?.let { rating = it }

        // aggiorna il ViewModel quando l'utente cambia il rating
        binding.ratingBar.setOnRatingBarChangeListener { _, ratingValue, fromUser ->
            if (fromUser) {
                onRatingChanged(ratingValue.toInt())
            }
            // This also runs for programmatic changes, so a value pushed by the observer is
            // written back; the inequality check in the observer stops that round trip from
            // repeating.
            liveData.value = ratingValue.toInt()
        }

        // observe per aggiornamenti dal ViewModel
        liveData.observe(lifecycleOwner) { value ->
            if (value != null && value != rating) {
                rating = value
            }
        }
    }

    /**
     * Collega un LiveData di errori a questo widget
     */
    override fun bindError(lifecycleOwner: LifecycleOwner, liveData: LiveData<CharSequence>) {
        liveData.observe(lifecycleOwner) { errorMessage ->
            setError(errorMessage)
        }
    }

    fun setError(message: CharSequence?) {
        errorMessage = message
        binding.errorTextView.text = message
        // Null or empty messages hide the error text entirely, freeing its space.
        binding.errorTextView.visibility = if (message.isNullOrEmpty()) GONE else VISIBLE
    }

}
