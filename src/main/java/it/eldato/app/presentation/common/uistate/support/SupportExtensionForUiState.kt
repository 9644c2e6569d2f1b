/*
 * Turns a support request's status into the tag shown for it. getStatusUiState builds one
 * HeraTagUiState whose text, background tint and icon tint each come from a separate when over the
 * same status. The label strings come from the app's resources, while the text style and colours
 * come from the uikit resources. Each when is an expression with no else branch, so it must cover
 * every status, and a new status needs a branch in all three helpers before the code compiles.
 */
package it.eldato.app.presentation.common.uistate.support

import android.content.res.Resources

import it.eldato.app.entity.support.SupportRequest
import it.eldato.app.uikit.R
import it.eldato.app.uikit.components.label.uiState.HeraTagUiState

/**
 * Resolves the text right away through the given Resources, so the tag holds a finished string,
 * while both tints are passed on as colour resource ids rather than resolved colours.
 */
fun SupportRequest.getStatusUiState(resources: Resources): HeraTagUiState =
    HeraTagUiState(
        text = buildTextTag(resources, status),
        textStyle = R.style.TextView_Body2_Medium,
        backgroundTint = buildTintTag(status),
        iconTint = buildIconTag(status)
    )

/**
 * Picks the label for each status; NotView uses the other label rather than a label of its own.
 */
private fun buildTextTag(res: Resources, status: SupportRequest.Status): String =
    when (status) {
        SupportRequest.Status.Booking.Canceled -> {
            res.getString(it.eldato.app.R.string.support_reservations_card_status_cancelled_label)
        }

        SupportRequest.Status.Booking.Confirmed -> {
            res.getString(it.eldato.app.R.string.support_reservations_card_status_confirmed_label)
        }

        SupportRequest.Status.Booking.Expired -> {
            res.getString(it.eldato.app.R.string.support_reservations_card_status_expired_label)
        }

        SupportRequest.Status.Request.Closed -> {
            res.getString(it.eldato.app.R.string.support_reservations_card_status_processed_label)
        }

        SupportRequest.Status.Request.NotView -> {
            res.getString(it.eldato.app.R.string.support_reservations_card_status_other_label)
        }

        SupportRequest.Status.Request.Open -> {
            res.getString(it.eldato.app.R.string.support_reservations_card_status_in_progress_label)
        }
    }

private fun buildTintTag(status: SupportRequest.Status): Int = when (status) {
    SupportRequest.Status.Request.Open -> {
        R.color.system_warning_light
    }

    SupportRequest.Status.Request.NotView -> {
        R.color.grayscale_gray_3
    }

    SupportRequest.Status.Booking.Confirmed -> {
        R.color.system_success_light
    }

    // Closed shares both its light background tint and its icon colour with Confirmed, so the two
    // tags look alike and differ only in their text.
    SupportRequest.Status.Request.Closed -> {
        R.color.system_success_light
    }

    SupportRequest.Status.Booking.Expired -> {
        R.color.system_error_light
    }

    SupportRequest.Status.Booking.Canceled -> {
        R.color.system_error_light
    }
}

private fun buildIconTag(status: SupportRequest.Status): Int = when (status) {
    SupportRequest.Status.Request.Open -> {
        R.color.system_warning
    }

    SupportRequest.Status.Request.NotView -> {
        R.color.grayscale_gray_5
    }

    SupportRequest.Status.Booking.Confirmed -> {
        R.color.services_environment_green_2
    }

    SupportRequest.Status.Request.Closed -> {
        R.color.services_environment_green_2
    }

    SupportRequest.Status.Booking.Expired -> {
        R.color.system_error
    }

    SupportRequest.Status.Booking.Canceled -> {
        R.color.system_error
    }
}
