// Stand-in for the com.android.pc.ioc injection library (no registry serves it).
package com.android.pc.util;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.android.pc.ioc.inject.InjectAll;
import com.android.pc.ioc.inject.InjectBinder;
import com.android.pc.ioc.inject.InjectInit;
import com.android.pc.ioc.inject.InjectLayer;
import com.android.pc.ioc.inject.InjectPLayer;
import com.android.pc.ioc.inject.InjectView;
import com.android.pc.ioc.view.listener.OnClick;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** Injects layouts, views, listeners and @InjectInit calls into activities and fragments. */
public class Handler_Inject {

    public static void injectFragment(Object fragment, View view) {
        inject(fragment, view);
    }

    /**
     * Sets the parent layout (@InjectPLayer) and the activity's own layout (@InjectLayer, inflated
     * into the parent layout's view with id parent), then injects. Activities with neither are
     * left alone.
     */
    public static void injectActivity(Activity activity) {
        InjectPLayer pLayer = null;
        InjectLayer layer = null;
        for (Class<?> cls = activity.getClass(); !isFramework(cls); cls = cls.getSuperclass()) {
            if (pLayer == null) {
                pLayer = cls.getAnnotation(InjectPLayer.class);
            }
            if (layer == null) {
                layer = cls.getAnnotation(InjectLayer.class);
            }
        }
        if (pLayer == null && layer == null) {
            return;
        }
        if (!(layer != null ? layer.isTitle() : pLayer.isTitle())) {
            activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        }
        if (layer != null ? layer.isFull() : pLayer.isFull()) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        if (pLayer != null) {
            activity.setContentView(pLayer.value());
        }
        if (layer != null && layer.parent() == -1) {
            activity.setContentView(layer.value());
        } else if (layer != null) {
            ViewGroup parent = (ViewGroup) activity.findViewById(layer.parent());
            activity.getLayoutInflater().inflate(layer.value(), parent, true);
        }
        inject(activity, activity.getWindow().getDecorView());
    }

    private static void inject(Object owner, View root) {
        List<Method> inits = new ArrayList<>();
        List<String> initNames = new ArrayList<>();
        for (Class<?> cls = owner.getClass(); !isFramework(cls); cls = cls.getSuperclass()) {
            for (Field field : cls.getDeclaredFields()) {
                InjectView injectView = field.getAnnotation(InjectView.class);
                if (injectView != null) {
                    injectView(owner, owner, field, injectView.value(), root);
                } else if (field.isAnnotationPresent(InjectAll.class)) {
                    Object views = newHolder(field.getType(), owner);
                    for (Field viewField : field.getType().getDeclaredFields()) {
                        if (!viewField.isSynthetic()) {
                            injectView(owner, views, viewField, -1, root);
                        }
                    }
                    set(field, owner, views);
                }
            }
            for (Method method : cls.getDeclaredMethods()) {
                if (method.isAnnotationPresent(InjectInit.class) && !initNames.contains(method.getName())) {
                    inits.add(0, method);
                    initNames.add(method.getName());
                }
            }
        }
        for (Method init : inits) {
            init.setAccessible(true);
            invoke(init, owner);
        }
    }

    private static void injectView(Object owner, Object holder, Field field, int id, View root) {
        if (id == -1) {
            id = root.getResources().getIdentifier(field.getName(), "id", root.getContext().getPackageName());
        }
        View view = id == 0 ? null : root.findViewById(id);
        if (view == null) {
            return;
        }
        set(field, holder, view);
        InjectBinder binder = field.getAnnotation(InjectBinder.class);
        if (binder != null) {
            for (Class<?> listener : binder.listeners()) {
                if (listener == OnClick.class) {
                    view.setOnClickListener(new OnClick(owner, binder.method()));
                }
            }
        }
    }

    private static Object newHolder(Class<?> type, Object owner) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructors()[0];
            constructor.setAccessible(true);
            return constructor.getParameterTypes().length == 0 ? constructor.newInstance() : constructor.newInstance(owner);
        } catch (InvocationTargetException e) {
            throw rethrow(e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void set(Field field, Object target, Object value) {
        try {
            field.setAccessible(true);
            field.set(target, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The named method of the class or a superclass, taking these parameters. */
    public static Method findMethod(Class<?> cls, String name, Class<?>... parameterTypes) {
        for (Class<?> c = cls; c != null; c = c.getSuperclass()) {
            try {
                Method method = c.getDeclaredMethod(name, parameterTypes);
                method.setAccessible(true);
                return method;
            } catch (NoSuchMethodException e) {
                // look in the superclass
            }
        }
        throw new IllegalStateException("No method " + name + " in " + cls.getName());
    }

    public static Object invoke(Method method, Object target, Object... args) {
        try {
            return method.invoke(target, args);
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

    private static boolean isFramework(Class<?> cls) {
        String name = cls.getName();
        return name.startsWith("android.") || name.startsWith("java.");
    }
}
