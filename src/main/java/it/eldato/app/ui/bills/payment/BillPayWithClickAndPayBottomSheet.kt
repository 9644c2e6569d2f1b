/*
 * Shows an amount to pay in a bottom sheet with two buttons, and reports which button was tapped
 * back to the caller. newInstance stores a Config in the fragment arguments, and onViewCreated
 * reads it back to fill the total text. Each tap stores an Action in a fragment result under
 * KEY_RESULT and then closes the sheet. The caller receives that choice through registerForResult,
 * which decodes the Action from the result bundle. Config and Action are Parcelable so that both
 * can travel inside Bundles.
 */
package it.eldato.app.ui.bills.payment

import android.os.Build
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.LifecycleOwner
import com.ey.androidutils.ui.bottomsheet.SimpleBottomSheetDialogFragment
import it.eldato.app.databinding.BottomsheetBillPayWithClickAndPayBinding
import it.eldato.app.uikit.R

class BillPayWithClickAndPayBottomSheet : SimpleBottomSheetDialogFragment() {

    open class Config(val amountToPay: CharSequence) : Parcelable {
        override fun describeContents(): Int = 0

        /**
         * TextUtils.writeToParcel keeps styling spans on the CharSequence, and createFromParcel
         * reads the single field back in the same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            TextUtils.writeToParcel(amountToPay, dest, flags)
        }

        /**
         * The companion is named CREATOR so that the Parcelable machinery can find the creator for
         * Config.
         */
        companion object CREATOR : Parcelable.Creator<Config> {
            override fun createFromParcel(parcel: Parcel): Config {
                return Config(TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel))
            }

            override fun newArray(size: Int): Array<Config?> {
                return arrayOfNulls(size)
            }
        }
    }

    enum class Action : Parcelable {
        FIRST,
        SECOND,
        ;

        override fun describeContents(): Int = 0

        /**
         * The constant is stored by name, so valueOf in createFromParcel throws if a name no
         * longer matches a constant.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<Action> {
            override fun createFromParcel(parcel: Parcel): Action {
                return Action.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Action?> {
                return arrayOfNulls(size)
            }
        }
    }

    override val themeId: Int? = R.style.Hera_Theme_BottomSheetDialog

    /**
     * Set in onCreateView, so reading it before the view exists throws.
     */
    private lateinit var binding: BottomsheetBillPayWithClickAndPayBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return BottomsheetBillPayWithClickAndPayBinding.inflate(
            inflater,
            container,
            false,
        ).also { binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupActionListeners()
        // A missing Config leaves the layout's default amount text in place.
        setupLayout(config = getConfigArgument())
    }

    // Delivers the action chosen in the sheet to the caller through the fragment result API.
    fun registerForResult(
        fragmentManager: FragmentManager,
        viewLifecycleOwner: LifecycleOwner,
        actionCallback: (Action) -> Unit,
    ): SimpleBottomSheetDialogFragment = apply {
        // The listener only fires if fragmentManager is the manager that setFragmentResult
        // targets, which is the sheet's parent manager, and it is removed when viewLifecycleOwner
        // is destroyed. A result without a readable Action invokes no callback.
        fragmentManager.setFragmentResultListener(
            KEY_RESULT,
            viewLifecycleOwner
        ) { _, result -> result.actionFromBundle()?.let(actionCallback::invoke) }
    }

    private fun setupActionListeners() {
        binding.buttonActionFirst.setOnClickListener { actionFirstButton() }
        binding.buttonActionSecond.setOnClickListener { actionSecondButton() }
    }

    private fun actionFirstButton() {
        // The result is set before dismiss so the choice is delivered even though the sheet then
        // closes.
        setResult(Action.FIRST)
        dismiss()
    }

    private fun actionSecondButton() {
        setResult(Action.SECOND)
        dismiss()
    }

    private fun setupLayout(config: Config?) {
        if (config == null) return
        binding.textviewTotalAmountValue.text = config.amountToPay
    }

    companion object {

        private const val KEY_CONFIG = "config"
        private const val KEY_ACTION = "action"

        private const val KEY_RESULT = "result"

        fun newInstance(config: Config): BillPayWithClickAndPayBottomSheet =
            BillPayWithClickAndPayBottomSheet().apply {
                arguments = Bundle().apply {
                    putParcelable(KEY_CONFIG, config)
                }
            }

        /**
         * requireArguments throws when the sheet was not built through newInstance. From API 33
         * on, the typed getParcelable is used. Older versions use a safe cast, which yields null
         * for a value of another type.
         */
        fun Fragment.getConfigArgument(): Config? =
            requireArguments()
                .let { bundle ->
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                        bundle.getParcelable(KEY_CONFIG, Config::class.java)
                    else
                        bundle.getParcelable<Parcelable>(KEY_CONFIG) as? Config
                }

        private fun Fragment.setResult(action: Action) {
            setFragmentResult(
                KEY_RESULT,
                createBundleWithAction(action),
            )
        }

        private fun createBundleWithAction(action: Action) = Bundle().apply {
            putParcelable(KEY_ACTION, action)
        }

        fun Bundle.actionFromBundle(): Action? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                getParcelable(KEY_ACTION, Action::class.java)

            else
                getParcelable<Parcelable>(KEY_ACTION) as? Action

    }
}
