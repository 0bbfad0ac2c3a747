// Stand-in for the com.android.pc.ioc injection library (no registry serves it).
package com.android.pc.ioc.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The activity's own layout. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface InjectLayer {
    int value();

    /** Id of the view in the parent layout that this layout is inflated into; none sets it as the content view. */
    int parent() default -1;

    boolean isFull() default false;

    boolean isTitle() default false;
}
