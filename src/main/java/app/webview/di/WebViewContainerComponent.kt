/*
 * Component that injects WebViewContainerActivity from AppDependencies plus
 * WebViewContainerModule. It reuses SyviRiaScope, so scoped bindings live as long as this
 * component instance.
 */
package app.webview.di

import app.core.deps.AppDependencies
import app.syviria.di.SyviRiaScope
import com.symelor.genericwebview.webviewcontainer.view.WebViewContainerActivity
import dagger.Component

@Component(
    dependencies = [
        AppDependencies::class],
    modules = [WebViewContainerModule::class]
)
@SyviRiaScope
interface WebViewContainerComponent {
    fun inject(webViewViewHolder: WebViewContainerActivity)
}
