/*
 * Operates the options picker dialog in tests. pick takes the latest dialog and walks its view
 * tree to collect the ListViews in order and the 确定 view. It then clicks the given row in each
 * list and confirms.
 */
package com.ralvivik.fbdstore.mine;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The options picker on the mine area's screens. */
final class Screens {

    private Screens() {
    }

    /** Chooses one row in each list of the open options picker, then confirms. */
    static void pick(int... rows) {
        Dialog picker = ShadowDialog.getLatestDialog();
        List<ListView> lists = new ArrayList<>();
        View confirm = find(picker.getWindow().getDecorView(), lists);
        for (int level = 0; level < rows.length; level++) {
            // The n-th value in rows goes to the n-th ListView found. Passing more rows than there
            // are lists throws IndexOutOfBoundsException.
            lists.get(level).performItemClick(null, rows[level], rows[level]);
        }
        confirm.performClick();
    }

    private static View find(View view, List<ListView> lists) {
        if (view instanceof ListView) {
            lists.add((ListView) view);
        } else if (view instanceof TextView && "确定".contentEquals(((TextView) view).getText())) {
            return view;
        } else if (view instanceof ViewGroup) {
            View confirm = null;
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), lists);
                // In this depth-first walk a later match replaces an earlier one, so the last 确定
                // view found wins. ListViews are collected but never searched inside. The method
                // returns null when no confirm view exists.
                confirm = found != null ? found : confirm;
            }
            return confirm;
        }
        return null;
    }
}
