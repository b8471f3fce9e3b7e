// Stand-in for kotlinx.coroutines' internal.MainDispatcherFactory: a service that BundleDecoder.loadServices lists.
package app.services;

public interface ServiceFactory {
}
