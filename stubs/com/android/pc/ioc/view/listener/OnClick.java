// Stand-in for the com.android.pc.ioc injection library (no registry serves it).
package com.android.pc.ioc.view.listener;

import android.view.View;

import com.android.pc.util.Handler_Inject;

import java.lang.reflect.Method;

/** The click listener that @InjectBinder(listeners = OnClick.class, method = ...) sets: it calls the owner's method with the view. */
public class OnClick implements View.OnClickListener {
    private final Object owner;
    private final Method method;

    public OnClick(Object owner, String method) {
        this.owner = owner;
        this.method = Handler_Inject.findMethod(owner.getClass(), method, View.class);
    }

    @Override
    public void onClick(View v) {
        Handler_Inject.invoke(method, owner, v);
    }
}
