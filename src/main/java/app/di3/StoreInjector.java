/*
 * Writes a repository into a NotificationJob's repo field, replacing any earlier value.
 */
package app.di3;

import app.data.NotificationRepository;

public final class StoreInjector {
    public static void injectStore(NotificationJob jobInstance, NotificationRepository repository) {
        jobInstance.repo = repository;
    }
}
