// Stand-in for kotlinx.coroutines' android.AndroidDispatcherFactory (Kotlin-internal there).
package app.platform;

import app.services.ServiceFactory;

public final class PlatformServiceFactory implements ServiceFactory {
}
