package app.store.feature.homedelivery.di

/**
 * The server-driven products see-all's component, as ComponentRegistry keeps it. Nothing injects
 * through it yet: its screen, MideNexProductFragment, has no route or activity behind it.
 */
interface DeliveryRegistrar
