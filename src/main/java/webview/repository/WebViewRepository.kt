/*
 * Has no members; WebViewContainerModule binds it to WebViewRepositoryImpl.
 */
package webview.repository

interface WebViewRepository {
}
