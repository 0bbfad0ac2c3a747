/*
 * Callback interface pairing a commit action with a cancel action.
 */
package com.example.common_dialogs.dialog.childDialog;

public interface DialogClickListener {
    void doCommit();

    void cancal();
}
