package com.ralvivik.fbdstore.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 输入框工具
 */
public class EditTextUtils {

    private EditTextUtils() {
    }

    /**
     * Hides the soft keyboard of each field and takes the focus off it.
     */
    public static void hideKeyboard(EditText... editTexts) {
        for (EditText editText : editTexts) {
            InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
            editText.clearFocus();
        }
    }

    /**
     * True when any of the given fields has no text. Called with no field, nothing is empty.
     */
    public static boolean hasEmptyInput(EditText... editTexts) {
        for (EditText editText : editTexts) {
            if (TextUtils.isEmpty(editText.getText())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks each empty field with its own hint as the error text.
     */
    public static void showEmptyHint(EditText... editTexts) {
        for (EditText editText : editTexts) {
            if (TextUtils.isEmpty(editText.getText())) {
                editText.setError(editText.getHint());
            }
        }
    }
}
