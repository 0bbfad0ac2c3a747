// Stand-in for the com.android.pc.ioc injection library (no registry serves it).
package com.android.pc.ioc.view.listener;

import android.text.TextWatcher;

/** A text watcher whose three callbacks the caller writes. */
public abstract class OnTextChanged implements TextWatcher {
}
