// Stand-in for AndroidX OnLifecycleEvent (obfuscated name): marks an observer method run on an event.
package androidx.lifecycle;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface e0_2 {
    m_2 value();
}
