/*
 * Runs the startup initializers named in the app's InitializationProvider metadata, each one after
 * the initializers it lists as dependencies, and caches their results. getInstance lazily creates
 * one shared instance. discoverAndInitialize passes each matching Initializer class to
 * doInitialize. doInitialize recurses into dependencies while holding lock e and stores every
 * result in a_4, which initializeComponent reads as well.
 */
package androidx.startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppInitializer {

  /**
   * volatile lets the unlocked null check in getInstance see a fully built instance.
   */
  private static volatile AppInitializer d_5;

  /**
   * Guards instance creation and every doInitialize call, so initializations started from
   * different threads run one at a time.
   */
  private static final Object e = new Object();

  final Context c;
  final Set<Class<? extends Initializer<?>>> b;
  final Map<Class<?>, Object> a_4;

  AppInitializer(Context context) {
    this.c = context.getApplicationContext();
    this.b = new HashSet<>();
    this.a_4 = new HashMap<>();
  }

  public static AppInitializer getInstance(Context context) {
    // The first context passed wins; contexts given on later calls are ignored.
    if (d_5 == null) {
      synchronized (e) {
        if (d_5 == null) {
          d_5 = new AppInitializer(context);
        }
      }
    }
    return d_5;
  }

  void discoverAndInitialize() {
    try {
      d.t.a.a("Startup");
      ComponentName provider = new ComponentName(c.getPackageName(),
          InitializationProvider.class.getName());
      ProviderInfo providerInfo = c.getPackageManager()
          .getProviderInfo(provider, PackageManager.GET_META_DATA);
      Bundle metadata = providerInfo.metaData;
      // Only metadata entries whose string value equals this resource count as initializers;
      // classes named there that do not implement Initializer are skipped without error.
      String startup = c.getString(R.string.androidx_startup);
      if (metadata != null) {
        // One set is shared by every key in the loop; each successful build removes its class
        // again, so the set is empty between keys.
        Set<Class<?>> initializing = new HashSet<>();
        Set<String> keys = metadata.keySet();
        for (String key : keys) {
          String value = metadata.getString(key, null);
          if (startup.equals(value)) {
            Class<?> clazz = Class.forName(key);
            if (Initializer.class.isAssignableFrom(clazz)) {
              Class<? extends Initializer<?>> component = (Class<? extends Initializer<?>>) clazz;
              b.add(component);
              doInitialize(component, initializing);
            }
          }
        }
      }
    } catch (PackageManager.NameNotFoundException | ClassNotFoundException exception) {
      throw new StartupException(exception);
    } finally {
      d.t.a.b();
    }
  }

  <T> T doInitialize(
      Class<? extends Initializer<?>> component,
      Set<Class<?>> initializing) {
    synchronized (e) {
      boolean tracingEnabled = d.t.a.d();
      try {
        if (tracingEnabled) {
          d.t.a.a(component.getSimpleName());
        }
        // This check runs before the cache check, which is why finished classes must leave the
        // set. Example: A depends on B and B depends on A; A and B both enter the set, B's
        // dependency A is found there, and the IllegalStateException is wrapped in a
        // StartupException at each enclosing level.
        if (initializing.contains(component)) {
          String message = String.format(
              "Cannot initialize %s. Cycle detected.", component.getName()
          );
          throw new IllegalStateException(message);
        }
        Object result;
        if (!a_4.containsKey(component)) {
          initializing.add(component);
          try {
            Initializer<?> initializer = (Initializer<?>) component.getDeclaredConstructor()
                .newInstance();
            List<Class<? extends Initializer<?>>> dependencies = initializer.dependencies();

            if (!dependencies.isEmpty()) {
              for (Class<? extends Initializer<?>> clazzDependency : dependencies) {
                // Dependencies already cached are skipped, so a dependency shared by two
                // initializers is created once.
                if (!a_4.containsKey(clazzDependency)) {
                  doInitialize(clazzDependency, initializing);
                }
              }
            }

            result = initializer.create(c);
            // Without this removal, a later request for this class through the same set would fail
            // the cycle check even though its result is cached.
            initializing.remove(component);
            a_4.put(component, result);
          } catch (Throwable throwable) {
            // Also catches StartupException from deeper levels, so a nested failure arrives
            // wrapped once per level.
            throw new StartupException(throwable);
          }
        } else {
          result = a_4.get(component);
        }
        return (T) result;
      } finally {
        d.t.a.b();
      }
    }
  }

  public <T> T initializeComponent(Class<? extends Initializer<T>> component) {
    // A fresh set per call makes cycle detection per request, while results are still shared
    // through a_4.
    return doInitialize(component, new HashSet<Class<?>>());
  }
}
