package app.di;

import builders.ServiceComponentBuilder;

/**
 * Holds only the singleton component for service-level builders.
 */
public final class ServiceBuilder implements ServiceComponentBuilder {
    public final SingletonComponentImpl singletonComponent;

    public ServiceBuilder(SingletonComponentImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }
}
