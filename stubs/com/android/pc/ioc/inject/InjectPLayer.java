// Stand-in for the com.android.pc.ioc injection library (no registry serves it).
package com.android.pc.ioc.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The activity's parent layout, set as its content view; isFull hides the status bar, isTitle keeps the window title. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface InjectPLayer {
    int value();

    boolean isFull() default false;

    boolean isTitle() default false;
}
