/*
 * The WeChat login answer, whose data Gson parses as LoginWXData.
 */
package com.hfd.common.model.loginwx;

import com.hfd.common.net.ResultBase;

public class LoginWXModel extends ResultBase<LoginWXData> {
}
