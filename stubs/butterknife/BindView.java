// Stand-in for the butterknife library (no served version holds both the 7.x and 8.x APIs the app uses).
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The view with this id is bound to the field; read at run time for classes without a binding. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface BindView {
    int value();
}
