package app.syviria.di

import javax.inject.Scope

/** Scope of the SyviRia screen's graph, and of the web view's. */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class SyviRiaScope
