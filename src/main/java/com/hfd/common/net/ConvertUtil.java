/*
 * Unwraps a ResultBase for the caller: null means no answer, a failed code, or 200 with empty
 * data.
 */
package com.hfd.common.net;

import android.content.Context;
import android.widget.Toast;

/**
 * Takes the data out of an answer: the data when the code is 200, else a toast of msg and null.
 */
public class ConvertUtil<T> {
    private final Context context;

    public ConvertUtil(Context context) {
        this.context = context;
    }

    public T convert(ResultBase<? extends T> result) {
        if (result == null) {
            return null;
        }
        // Only exactly 200 counts as success; a missing code reads as 0.
        if (result.getCode() == 200) {
            return result.getData();
        }
        Toast.makeText(context, result.getMsg(), Toast.LENGTH_SHORT).show();
        return null;
    }
}
