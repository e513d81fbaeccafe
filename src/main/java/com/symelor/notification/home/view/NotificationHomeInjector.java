package com.symelor.notification.home.view;

import app.notification.home.viewmodel.HomeViewModelFactory;

public final class NotificationHomeInjector {
    /**
     * Sets the fragment's view model factory; NotificationHomeComponentImpl calls it from bindView.
     */
    public static void inject(NotificationHomeFragment instance, HomeViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }
}
