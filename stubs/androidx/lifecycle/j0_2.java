// Stand-in for AndroidX ProcessLifecycleOwner (obfuscated name): tells observers when the app comes to the foreground.
package androidx.lifecycle;

import android.app.Activity;
import android.app.ActivityThread;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class j0_2 {
    public static final j0_2 p = new j0_2();

    public final Registry m = new Registry();

    private j0_2() {
    }

    /** Counts the app's started activities; the first one started after none runs the observers' ON_START methods. */
    public static final class Registry implements Application.ActivityLifecycleCallbacks {
        public final List<s_2> observers = new ArrayList<>();
        private Application application;
        private int started;

        /** addObserver. A new application (e.g. the next test's) starts a fresh registry. */
        public void a(s_2 observer) {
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
            observers.add(observer);
        }

        private void dispatch(m_2 event) {
            for (s_2 observer : new ArrayList<>(observers)) {
                for (Method method : observer.getClass().getMethods()) {
                    e0_2 on = method.getAnnotation(e0_2.class);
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
                dispatch(m_2.ON_START);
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
