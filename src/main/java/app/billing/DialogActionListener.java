/*
 * Click listener that runs a supplied action and then dismisses its dialog; every kind does the
 * same thing, and the clicked view is not used.
 */
package app.billing;

import android.app.Dialog;
import android.view.View;

import app.function.ResultSupplier;

public final class DialogActionListener implements View.OnClickListener {
    public final int kind;
    public final ResultSupplier action;
    public final Dialog dialog;

    public DialogActionListener(ResultSupplier resultSupplier, Dialog dialog, int kind) {
        this.kind = kind;
        this.action = resultSupplier;
        this.dialog = dialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The action runs while the dialog is still showing; if it throws, dismiss is
                // skipped.
                this.action.invoke();
                this.dialog.dismiss();
                return;
            case 1:
                this.action.invoke();
                this.dialog.dismiss();
                return;
            default:
                this.action.invoke();
                this.dialog.dismiss();
                return;
        }
    }
}
