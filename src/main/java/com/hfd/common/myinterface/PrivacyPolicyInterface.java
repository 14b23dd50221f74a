/*
 * Called by PrivacyPolicyDialog after agree, once the dialog is dismissed.
 */
package com.hfd.common.myinterface;

public interface PrivacyPolicyInterface {
    void onPrivacyPolicy();
}
