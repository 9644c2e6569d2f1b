/*
 * Base fragment that connects the project's view models to shared UI feedback. Subclasses call the
 * protected bind methods with their view models. Progress goes to the main activity's progress
 * owner, scoped to this fragment's view lifecycle. Messages and business-continuity errors go
 * through helper owners that are built lazily around this fragment. Progress binding reads
 * viewLifecycleOwner, so it must run after the view is created.
 */
package it.eldato.app.ui.common.fragment

import androidx.fragment.app.Fragment
import com.ey.androidutils.ui.fragment.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import it.eldato.app.presentation.common.viewmodel.HeraBaseViewModel
import it.eldato.app.presentation.common.viewmodel.HeraViewModelBusinessContinuityOwnerFragment
import it.eldato.app.presentation.common.viewmodel.HeraViewModelMessageOwnerFragment
import it.eldato.app.ui.main.requireMainActivity

/**
 * Estensione di [Fragment] in grado di connettersi alle [HeraBaseViewModel] del progetto
 */
@AndroidEntryPoint(BaseFragment::class)
open class HeraBaseFragment : Hilt_HeraBaseFragment {

    constructor() : super()
    constructor(layoutId: Int) : super(layoutId)

    /**
     * Built on the first bind call, so fragments that never bind messages never create it.
     */
    private val viewModelMessageOwner by lazy { HeraViewModelMessageOwnerFragment(this) }
    private val viewModelBusinessContinuityOwner by lazy { HeraViewModelBusinessContinuityOwnerFragment(this) }

    /**
     * Replace [Fragment] from [fragmentContainer] view group.
     */
    protected fun replaceFragment(fragmentContainer: Int, fragment: Fragment, tag: String? = null) {
        // commitNow applies the swap synchronously, so the child is in place when this returns;
        // such a transaction cannot be added to the back stack.
        childFragmentManager
            .beginTransaction()
            .replace(fragmentContainer, fragment, tag)
            .commitNow()
    }

    /**
     * Colleghiva tutti defi [HeraBaseViewModel] all'indicatore di progressto globale dell'activity
     */
    protected fun bindProgressIndicatorTo(vararg viewModel: HeraBaseViewModel) {
        requireMainActivity().progressOwner.bindProgressIndicatorTo(viewLifecycleOwner, *viewModel)
    }

    /**
     * Binds the same view models to both the error and the success snackbars.
     */
    protected fun bindMessageIndicatorTo(vararg viewModel: HeraBaseViewModel) {
        viewModelMessageOwner.apply {
            bindSnackBarErrorTo(*viewModel)
            bindSnackBarSuccessTo(*viewModel)
        }
    }

    protected fun bindBusinessContinuityMessageErrorTo(vararg viewModel: HeraBaseViewModel) {
        viewModelBusinessContinuityOwner.bindErrorTo(*viewModel)
    }

}
