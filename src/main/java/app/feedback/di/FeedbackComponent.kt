/*
 * Dagger component that takes dependencies from AppDependencies and bindings from FeedbackModule,
 * and injects them into FeedBackBottomSheetFragment.
 */
package app.feedback.di

import app.core.deps.AppDependencies
import com.melvito.feedback.home.view.FeedBackBottomSheetFragment
import dagger.Component

@Component(
    dependencies = [AppDependencies::class], modules = [FeedbackModule::class]
)
interface FeedbackComponent {
    fun inject(fragment: FeedBackBottomSheetFragment)
}
