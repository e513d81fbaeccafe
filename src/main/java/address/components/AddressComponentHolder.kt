/*
 * Keeps one Dagger-built component per address feature in a process-wide singleton, each built
 * from MainApplication.coreComponent the first time its getter is read. All eight getters share
 * one pattern: a nullable backing field, a null check that builds and stores the component, and a
 * cast back to the non-null type. Code that owns a screen's lifetime, such as
 * AddressSelectionViewModel.onCleared, calls the matching reset. The next read then builds a new
 * graph instead of reusing the old one.
 */
package address.components

import app.address.di.AddAddressComponent
import app.address.di.AddAddressNavigator
import address.create.di.CreateAddressComponent
import app.modules.address.create.di.DaggerCreateAddressComponent
import app.address.module.AddressHomeNavigator
import app.modules.address.home.di.DaggerAddressHomeComponent
import app.address.inject.AddressInjector
import app.modules.address.location.di.DaggerChangeLocationComponent
import app.modules.address.log.di.DaggerAddressLoggerComponent
import app.address.location.inject.JobInjector
import address.map.di.MapActivityInjector
import address.map.di.MapComponentImpl
import app.modules.address.places.di.DaggerPlacesComponent
import app.places.di.PlacesComponent
import app.checkout.factory.AddressComponent
import app.checkout.factory.DaggerCheckoutAddressComponent
import app.core.inject.MainApplication

// Each component is built on first access and dropped again by its reset function.
object AddressComponentHolder {

    /**
     * Null until addressSelectionComponent is first read, and null again after
     * resetAddressSelectionComponent until the next read.
     */
    private var _addressSelectionComponent: AddressComponent? = null

    val addressSelectionComponent: AddressComponent
        get() {
            if (_addressSelectionComponent == null) {
                // The core component is the only dependency passed to the builder, so everything
                // this graph needs beyond its own modules must come from it.
                _addressSelectionComponent = DaggerCheckoutAddressComponent.builder()
                        .appComponent(MainApplication.coreComponent)
                        .build()
            }
            // A mutable property cannot be smart-cast to non-null in Kotlin, hence the explicit
            // cast; the field was assigned just above when it was null.
            return _addressSelectionComponent as AddressComponent
        }

    private var _createAddressComponent: CreateAddressComponent? = null

    val createAddressComponent: CreateAddressComponent
        get() {
            if (_createAddressComponent == null) {
                _createAddressComponent = DaggerCreateAddressComponent.builder()
                        .setAppComponent(MainApplication.coreComponent)
                        .build()
            }
            return _createAddressComponent as CreateAddressComponent
        }

    private var _mapComponent: MapActivityInjector? = null

    val mapComponent: MapActivityInjector
        get() {
            if (_mapComponent == null) {
                // This builder comes from MapComponentImpl rather than a Dagger-prefixed class,
                // but it is wired to the core component the same way.
                _mapComponent = MapComponentImpl
                        .builder()
                        .appComponent(MainApplication.coreComponent)
                        .build()
            }
            return _mapComponent as MapActivityInjector
        }

    fun resetAddressSelectionComponent() {
        _addressSelectionComponent = null
    }

    fun resetCreateAddressComponent() {
        _createAddressComponent = null
    }

    fun resetMapComponent() {
        _mapComponent = null
    }

    /**
     * Clears the field declared further down that backs placesComponent; a function body may refer
     * to a property declared later in the object.
     */
    fun resetPlacesAutoCompleteComponent(){
        _placesComponent = null
    }

    private var _addAddressComponent: AddAddressNavigator? = null

    val addAddressComponent: AddAddressNavigator
        get() {
            if (_addAddressComponent == null) {
                // Built through AddAddressComponent.newBuilder(), but exposed only as
                // AddAddressNavigator, so callers see only that type's members.
                _addAddressComponent = AddAddressComponent.newBuilder()
                        .setAppComponent(MainApplication.coreComponent)
                        .build()
            }
            return _addAddressComponent as AddAddressNavigator
        }

    fun resetAddAddressComponent(){
        _addAddressComponent = null
    }

    private var _addressLoggerComponent: JobInjector? = null

    val addressLoggerComponent: JobInjector
        get() {
            if (_addressLoggerComponent == null) {
                // Exposed as JobInjector; the next read after resetAddressLoggerComponent builds a
                // new instance.
                _addressLoggerComponent = DaggerAddressLoggerComponent.builder().setAppComponent(MainApplication.coreComponent).build()
            }
            return _addressLoggerComponent as JobInjector
        }

    fun resetAddressLoggerComponent(){
        _addressLoggerComponent = null
    }

    private var _changeLocationComponent: AddressInjector? = null

    val changeLocationComponent: AddressInjector
        get() {
            if (_changeLocationComponent == null) {
                // Exposed as AddressInjector; the next read after resetChangeLocationComponent
                // builds a new instance.
                _changeLocationComponent = DaggerChangeLocationComponent.builder().setAppComponent(MainApplication.coreComponent).build()
            }
            return _changeLocationComponent as AddressInjector
        }

    fun resetChangeLocationComponent(){
        _changeLocationComponent = null
    }

    private var _placesComponent: PlacesComponent? = null

    val placesComponent: PlacesComponent
        get() {
            if (_placesComponent == null) {
                // Shares its reset with resetPlacesAutoCompleteComponent, the only function that
                // clears this field.
                _placesComponent = DaggerPlacesComponent.builder()
                        .setAppComponent(MainApplication.coreComponent)
                        .build()
            }
            return _placesComponent as PlacesComponent
        }

    /**
     * Each getter here calls MainApplication.coreComponent only when the field is null. A
     * reset therefore picks up the current core component on the next build.
     */
    private var _addressHomeComponent: AddressHomeNavigator? = null

    val addressHomeComponent: AddressHomeNavigator
        get() {
            if (_addressHomeComponent == null) {
                _addressHomeComponent = DaggerAddressHomeComponent.builder()
                        .setAppComponent(MainApplication.coreComponent)
                        .build()
            }
            return _addressHomeComponent as AddressHomeNavigator
        }

    fun resetAddressHomeComponent(){
        _addressHomeComponent = null
    }
}
