/*
 * Sign-in callbacks, stored on CApplication by LoginDialog until WeChat answers.
 */
package com.hfd.common.myinterface;

public interface LoginListener {
    void LoginSuccess();

    void LoginFail();
}
