package com.ralvivik.fbdstore.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

/** Taps and typing on the mine area's screens. */
final class Screens {

    private Screens() {
    }

    static void click(Activity screen, int id) {
        click(screen.findViewById(id));
    }

    /**
     * A tap, then the main looper runs. ButterKnife takes one click per looper turn: a shared flag
     * that a posted task sets again, and a task left unrun by an earlier test would keep it off.
     */
    static void click(View view) {
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Chooses one row in each list of the open options picker, then confirms. */
    static void pick(int... rows) {
        Dialog picker = ShadowDialog.getLatestDialog();
        List<ListView> lists = new ArrayList<>();
        View confirm = find(picker.getWindow().getDecorView(), lists);
        for (int level = 0; level < rows.length; level++) {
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
                confirm = found != null ? found : confirm;
            }
            return confirm;
        }
        return null;
    }
}
