package app.shop.di

import javax.inject.Scope

/**
 * One instance of each ShopModule binding per component.
 */
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ShopTabScope
