package app.account.language.di

import javax.inject.Scope

/**
 * One instance per built language component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ModuleScope
