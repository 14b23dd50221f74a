/*
 * PublicTextDialog's button callbacks, each called after the dialog is dismissed.
 */
package com.hfd.common.myinterface;

public interface PublicTextDialogInterface {
    void cancleClick();

    void enterClick();
}
