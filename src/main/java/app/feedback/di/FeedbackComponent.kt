package app.feedback.di

import app.core.inject.CoreComponent
import com.melvito.feedback.home.view.FeedBackBottomSheetFragment
import dagger.Component

/**
 * Retrofit, SharedPreferences, Gson, RemoteConfig and SchedulerProvider come from CoreComponent.
 */
@Component(
    dependencies = [CoreComponent::class], modules = [FeedbackModule::class]
)
interface FeedbackComponent {
    fun inject(fragment: FeedBackBottomSheetFragment)
}
