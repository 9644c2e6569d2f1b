package com.ey.androidutils.playCore

import android.app.Activity
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Try to show google play review request.
 * Method returns only after displayed all stages of request (from getting review info, to end of review request).
 */
class InAppReview {
    /**
     * Failures come back as a Result, not thrown. Cancelling the coroutine does not stop the
     * review tasks that have already started.
     */
    suspend fun tryShowRequest(activity: Activity): Result<Unit> =
        suspendCancellableCoroutine { cont ->
            executeReviewRequest(activity) { cont.resumeWith(Result.success(it)) }
        }

    private fun executeReviewRequest(activity: Activity, onCompleted: (Result<Unit>) -> Unit) {
        val manager = ReviewManagerFactory.create(activity)
        val requestFlow: Task<ReviewInfo> = manager.requestReviewFlow()

        // Only a successful request carries ReviewInfo; reading task.result on a failed task would
        // throw.
        requestFlow.addOnCompleteListener { task ->
            if (task.isSuccessful) onCanLaunchReviewFlow(task, manager, activity, onCompleted)
            else onCannotLaunchReviewFlow(task, onCompleted)
        }
    }

    private fun onCanLaunchReviewFlow(
        task: Task<ReviewInfo>,
        manager: ReviewManager,
        activity: Activity,
        onCompleted: (Result<Unit>) -> Unit,
    ) {
        val flow: Task<Void> = manager.launchReviewFlow(activity, task.result)
        flow.addOnCompleteListener {
            // The flow has finished; success is reported whatever its outcome.
            onCompleted(Result.success(Unit))
        }
    }

    private fun onCannotLaunchReviewFlow(task: Task<ReviewInfo>, onCompleted: (Result<Unit>) -> Unit) {
        // Pass the failure on, with a generic exception if the task has none.
        onCompleted(
            Result.failure(task.exception ?: Exception("Undefined exception in " +
                    "InAppReview cannotLaunchReviewFlow")),
        )
    }
}
