/*
 * Covers saving a delivery address on EditAddressActivity and how a saved address is shown when
 * the screen opens again. open waits until the loading dialog has closed and the area picker
 * exists, reading the pickerView field through reflection, because the area field can only be set
 * through that picker. values reads the four inputs in FIELDS order so they can be compared as one
 * list.
 */
package com.ralvivik.fbdstore.mine;

import static com.ralvivik.fbdstore.mine.Screens.pick;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.ralvivik.fbdstore.AppTestBase;
import com.ralvivik.fbdstore.mine.presenter.AddressPresenter;
import com.ralvivik.fbdstore.mine.view.activity.EditAddressActivity;
import com.shop.fbdstore.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class EditAddressTest extends AppTestBase {

    /**
     * The four inputs of the form, in the order values reports them and the enabled checks walk
     * them.
     */
    private static final int[] FIELDS = {R.id.et_receiver, R.id.et_mobile, R.id.et_area, R.id.et_detail_address};

    private static EditAddressActivity open() {
        EditAddressActivity screen = launch(EditAddressActivity.class);
        // The loading dialog stays up until the user info (and its address) is shown; the area
        // picker is built once area.json is read.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing()
                && ReflectionHelpers.getField(screen, "pickerView") != null);
        return screen;
    }

    @Test
    public void savesTheAddressThenShowsItReadOnlyUntilEdit() {
        login("13911040001");
        EditAddressActivity screen = open();
        // Save stays disabled until all four fields are filled.
        assertFalse(screen.findViewById(R.id.tv_save).isEnabled());
        type(screen, R.id.et_receiver, "王五");
        type(screen, R.id.et_mobile, "13911040009");
        click(screen, R.id.et_area);
        // pick(2, 1, 2) selects province, city and district by position; the area field then shows
        // the three names separated by two tabs, as the check on reopening expects.
        pick(2, 1, 2);
        type(screen, R.id.et_detail_address, "科技园1号");
        assertTrue(screen.findViewById(R.id.tv_save).isEnabled());
        click(screen, R.id.tv_save);
        waitFor(() -> "保存成功".equals(lastToast()));
        assertTrue(screen.isFinishing());

        EditAddressActivity again = open();
        // After a save the form reopens filled from the server, with every field disabled and the
        // button labelled edit.
        assertEquals(Arrays.asList("王五", "13911040009", "广东省\t\t深圳市\t\t南山区", "科技园1号"), values(again));
        for (int id : FIELDS) {
            assertFalse(again.findViewById(id).isEnabled());
        }
        assertEquals(Collections.singletonList("编辑"), texts(again.findViewById(R.id.tv_save)));
        // Tapping edit enables all four fields again and relabels the button save.
        click(again, R.id.tv_save);
        for (int id : FIELDS) {
            assertTrue(again.findViewById(id).isEnabled());
        }
        assertEquals(Collections.singletonList("保存"), texts(again.findViewById(R.id.tv_save)));
    }

    @Test
    public void eachEmptyFieldGivesItsToast() {
        login("13911040002");
        EditAddressActivity screen = open();
        // Save stays disabled until all four fields are filled: the checks are reached through
        // the presenter with the screen as its view.
        AddressPresenter presenter = new AddressPresenter(screen);
        // Each call stops at the first empty field in form order, so filling one field at a time
        // moves the toast on: receiver, phone, area, then detailed address.
        presenter.saveAddress();
        assertEquals("请先输入收货人姓名", lastToast());
        type(screen, R.id.et_receiver, "赵六");
        presenter.saveAddress();
        assertEquals("请先输入手机号码", lastToast());
        type(screen, R.id.et_mobile, "13911040008");
        presenter.saveAddress();
        assertEquals("请先输入地址信息", lastToast());
        click(screen, R.id.et_area);
        pick(0, 0, 0);
        presenter.saveAddress();
        assertEquals("请先输入详细地址信息", lastToast());
    }

    private static List<String> values(EditAddressActivity screen) {
        List<String> out = new ArrayList<>();
        for (int id : FIELDS) {
            out.add(((EditText) screen.findViewById(id)).getText().toString());
        }
        return out;
    }
}
