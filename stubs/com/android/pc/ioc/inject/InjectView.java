// Stand-in for the com.android.pc.ioc injection library (no registry serves it).
package com.android.pc.ioc.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The view is injected into the field. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectView {
    /** The view's id; none means the R.id named like the field. */
    int value() default -1;
}
