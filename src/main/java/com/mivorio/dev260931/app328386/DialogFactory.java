package com.mivorio.dev260931.app328386;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

/** Builds dialog 0 of the pages: a page failed to load. */
public final class DialogFactory {

    private DialogFactory() {
    }

    public static Dialog create(Activity activity) {
        return new AlertDialog.Builder(activity)
                .setMessage(R.string.load_error)
                .setPositiveButton(R.string.ok, null)
                .create();
    }
}
