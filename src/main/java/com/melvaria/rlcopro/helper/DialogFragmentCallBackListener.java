package com.melvaria.rlcopro.helper;

/**
 * Implemented by the target fragment of a dialog: the dialog calls it once its server action has
 * succeeded, so the target can reload what it shows.
 */
public interface DialogFragmentCallBackListener {

    void onDialogFinished();
}
