// Stand-in for the butterknife library (no served version holds both the 7.x and 8.x APIs the app uses).
package butterknife;

import android.app.Activity;
import android.view.View;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds a target's views. A class's checked-in X_ViewBinding (8.x) or X$$ViewBinder (7.x) is used
 * when there is one, looked up from the target's class upwards; the classes below it, which have
 * neither, get their @BindView and @BindString fields and @OnClick methods bound here.
 */
public final class ButterKnife {
    private ButterKnife() {
    }

    /** Where the 7.x ViewBinders look up views: in a view, or in an activity. */
    public enum Finder {
        VIEW {
            @Override
            View findView(Object source, int id) {
                return ((View) source).findViewById(id);
            }
        },
        ACTIVITY {
            @Override
            View findView(Object source, int id) {
                return ((Activity) source).findViewById(id);
            }
        };

        abstract View findView(Object source, int id);

        @SuppressWarnings("unchecked")
        public <T> T findRequiredView(Object source, int id, String who) {
            View view = findView(source, id);
            if (view == null) {
                throw new IllegalStateException("Required view with ID " + id + " for " + who + " was not found.");
            }
            return (T) view;
        }

        @SuppressWarnings("unchecked")
        public <T> T castView(View view, int id, String who) {
            return (T) view;
        }
    }

    /** Implemented by the 7.x X$$ViewBinder classes. */
    public interface ViewBinder<T> {
        void bind(Finder finder, T target, Object source);

        void unbind(T target);
    }

    public static Unbinder bind(Activity target) {
        return bind(target, target, Finder.ACTIVITY, target.getWindow().getDecorView());
    }

    public static Unbinder bind(Object target, View source) {
        return bind(target, source, Finder.VIEW, source);
    }

    @SuppressWarnings("unchecked")
    public static void unbind(Object target) {
        for (Class<?> cls = target.getClass(); !isFramework(cls); cls = cls.getSuperclass()) {
            Class<?> binder = find(cls, "$$ViewBinder");
            if (binder != null) {
                ((ViewBinder<Object>) newInstance(binder)).unbind(target);
                return;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Unbinder bind(final Object target, Object source, Finder finder, View view) {
        List<Class<?>> plain = new ArrayList<>();
        Unbinder generated = null;
        // Unlike the butterknife library, which uses only the nearest generated binding up the
        // class chain and binds nothing by reflection, this stub also binds the @BindView,
        // @BindString and @OnClick members of every class below that binding reflectively,
        // starting with the topmost class.
        for (Class<?> cls = target.getClass(); generated == null && !isFramework(cls); cls = cls.getSuperclass()) {
            Class<?> binding = find(cls, "_ViewBinding");
            Class<?> binder = find(cls, "$$ViewBinder");
            if (binding != null) {
                try {
                    generated = (Unbinder) newInstance(binding.getConstructor(cls, View.class), target, view);
                } catch (NoSuchMethodException e) {
                    throw new IllegalStateException(e);
                }
            } else if (binder != null) {
                final ViewBinder<Object> viewBinder = (ViewBinder<Object>) newInstance(binder);
                viewBinder.bind(finder, target, source);
                generated = () -> viewBinder.unbind(target);
            } else {
                plain.add(cls);
            }
        }
        final List<Field> fields = new ArrayList<>();
        final List<View> clicked = new ArrayList<>();
        for (int i = plain.size() - 1; i >= 0; i--) {
            bindMembers(target, plain.get(i), view, fields, clicked);
        }
        final Unbinder above = generated;
        return () -> {
            try {
                for (Field field : fields) {
                    field.set(target, null);
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            for (View v : clicked) {
                v.setOnClickListener(null);
            }
            if (above != null) {
                above.unbind();
            }
        };
    }

    private static void bindMembers(final Object target, Class<?> cls, View source, List<Field> fields, List<View> clicked) {
        try {
            for (Field field : cls.getDeclaredFields()) {
                BindView bindView = field.getAnnotation(BindView.class);
                BindString bindString = field.getAnnotation(BindString.class);
                field.setAccessible(true);
                if (bindView != null) {
                    String who = "field '" + field.getName() + "'";
                    field.set(target, Utils.findRequiredViewAsType(source, bindView.value(), who, field.getType()));
                    fields.add(field);
                } else if (bindString != null) {
                    field.set(target, source.getResources().getString(bindString.value()));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        for (final Method method : cls.getDeclaredMethods()) {
            OnClick onClick = method.getAnnotation(OnClick.class);
            if (onClick == null) {
                continue;
            }
            method.setAccessible(true);
            for (int id : onClick.value()) {
                View view = Utils.findRequiredView(source, id, "method '" + method.getName() + "'");
                view.setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        if (method.getParameterTypes().length == 0) {
                            invoke(method, target);
                        } else {
                            invoke(method, target, v);
                        }
                    }
                });
                clicked.add(view);
            }
        }
    }

    private static boolean isFramework(Class<?> cls) {
        String name = cls.getName();
        return name.startsWith("android.") || name.startsWith("java.");
    }

    private static Class<?> find(Class<?> cls, String suffix) {
        try {
            return Class.forName(cls.getName() + suffix, true, cls.getClassLoader());
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    private static Object newInstance(Class<?> cls) {
        try {
            return newInstance(cls.getConstructor());
        } catch (NoSuchMethodException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Object newInstance(java.lang.reflect.Constructor<?> constructor, Object... args) {
        try {
            return constructor.newInstance(args);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void invoke(Method method, Object target, Object... args) {
        try {
            method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static RuntimeException rethrow(InvocationTargetException e) {
        Throwable cause = e.getCause();
        if (cause instanceof RuntimeException) {
            throw (RuntimeException) cause;
        }
        if (cause instanceof Error) {
            throw (Error) cause;
        }
        throw new IllegalStateException(cause);
    }
}
