package it.eldato.app.start

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.util.UUID

/**
 * The phone's part of push: Robolectric has no Google Play services to issue a registration
 * token, so the host hands the app one of its own, fixed for the run.
 */
@Implements(FirebaseMessaging::class)
class ShadowFirebaseMessaging {

    @Implementation
    protected fun getToken(): Task<String> = Tasks.forResult(TOKEN)

    private companion object {
        val TOKEN = "host-" + UUID.randomUUID()
    }
}
