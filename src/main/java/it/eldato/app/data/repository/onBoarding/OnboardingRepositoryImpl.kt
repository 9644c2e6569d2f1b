/*
 * Provides onboarding data in two ways. The done flag is read and written through
 * OnboardingStorage, while the slides are a fixed list of five built in code from string and raw
 * animation resources. Hilt injects the application context, not an Activity, and it is only used
 * to resolve slide text.
 */
package it.eldato.app.data.repository.onBoarding

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import it.eldato.app.data.R
import it.eldato.app.data.repository.onBoarding.storage.OnboardingStorage
import it.eldato.app.dataaccess.repository.onboarding.OnboardingRepository
import it.eldato.app.entity.onboarding.OnboardingSlide
import javax.inject.Inject

class OnboardingRepositoryImpl @Inject constructor(
   @ApplicationContext private val appContext: Context,
   private val onboardingStorage: OnboardingStorage
) : OnboardingRepository {
   /**
    * Both flag methods pass straight through to storage, and this class keeps no copy of the
    * value, so a read after a write sees what storage returns.
    */
   override suspend fun isOnboardingDone(): Boolean = onboardingStorage.isOnboardingDone()

   override suspend fun setOnboardingDone(isDone: Boolean) = onboardingStorage.setOnboardingDone(isDone)

   /**
    * Builds a new list and resolves every string again on each call. Slides come in numberStep
    * order 1 to 5, matching the position in the list. Adding a slide takes a title and description
    * string, a raw animation and the next step number.
    */
   override suspend fun getOnboardingSlides(): List<OnboardingSlide> = listOf(
      OnboardingSlide(
         numberStep = 1,
         title = appContext.getString(R.string.onboarding_slide_1_title),
         description = appContext.getString(R.string.onboarding_slide_1_description),
         animation = R.raw.step1
      ),
      OnboardingSlide(
         numberStep = 2,
         title = appContext.getString(R.string.onboarding_slide_2_title),
         description = appContext.getString(R.string.onboarding_slide_2_description),
         animation = R.raw.step2
      ),
      OnboardingSlide(
         numberStep = 3,
         title = appContext.getString(R.string.onboarding_slide_3_title),
         description = appContext.getString(R.string.onboarding_slide_3_description),
         animation = R.raw.step3
      ),
      OnboardingSlide(
         numberStep = 4,
         title = appContext.getString(R.string.onboarding_slide_4_title),
         description = appContext.getString(R.string.onboarding_slide_4_description),
         animation = R.raw.step4
      ),
      OnboardingSlide(
         numberStep = 5,
         title = appContext.getString(R.string.onboarding_slide_5_title),
         description = appContext.getString(R.string.onboarding_slide_5_description),
         animation = R.raw.step5
      )
   )
}
