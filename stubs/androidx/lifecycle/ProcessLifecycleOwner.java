// Stand-in for AndroidX ProcessLifecycleOwner: tells observers when the app comes to the foreground.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class ProcessLifecycleOwner implements LifecycleOwner {
    private static final ProcessLifecycleOwner instance = new ProcessLifecycleOwner();

    private final Registry registry = new Registry();

    private ProcessLifecycleOwner() {
    }

    public static LifecycleOwner get() {
        return instance;
    }

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    /** Counts the app's started activities; the first one started after none runs the observers' ON_START methods. */
    public static final class Registry extends Lifecycle implements Application.ActivityLifecycleCallbacks {
        public final List<LifecycleObserver> observers = new ArrayList<>();
        private Application application;
        private int started;

        /** A new application (e.g. the next test's) starts a fresh registry. */
        @Override
        public void addObserver(LifecycleObserver observer) {
            Application current = ActivityThread.currentApplication();
            if (current != application) {
                if (application != null) {
                    application.unregisterActivityLifecycleCallbacks(this);
                }
                observers.clear();
                started = 0;
                application = current;
                if (current != null) {
                    current.registerActivityLifecycleCallbacks(this);
                }
            }
            // No events are replayed to a new observer here; AndroidX brings it up to the current
            // state, e.g. ON_CREATE and ON_START while started.
            observers.add(observer);
        }

        @Override
        public void removeObserver(LifecycleObserver observer) {
            observers.remove(observer);
        }

        @Override
        public State getCurrentState() {
            return started > 0 ? State.STARTED : State.CREATED;
        }

        private void dispatch(Event event) {
            for (LifecycleObserver observer : new ArrayList<>(observers)) {
                for (Method method : observer.getClass().getMethods()) {
                    OnLifecycleEvent on = method.getAnnotation(OnLifecycleEvent.class);
                    if (on != null && on.value() == event) {
                        try {
                            method.invoke(observer);
                        } catch (ReflectiveOperationException e) {
                            throw new RuntimeException(e);
                        }
                    }
                }
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
            if (started++ == 0) {
                // ON_START is the only event dispatched here; AndroidX also sends ON_RESUME, and
                // ON_PAUSE and ON_STOP when the app leaves the foreground.
                dispatch(Event.ON_START);
            }
        }

        @Override
        public void onActivityStopped(Activity activity) {
            started--;
        }

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
