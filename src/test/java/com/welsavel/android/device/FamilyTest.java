/*
 * Drives the T2 device screen's family features through the host UI driver and checks what the
 * screens show against the stub backend. Each test starts from the T2 screen given by the shared
 * DeviceTest setup. family() is the common path into the family-phone screen, and useTimePerDay
 * opens the use-time screen from the same menu. Assertions poll with waitFor and a timeout because
 * the screens load their data asynchronously.
 */
package com.welsavel.android.device;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;

import com.welsavel.android.ui.account.FamilyPhoneManageActivity;
import com.welsavel.android.ui.device.FamilyPhoneActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.FamilyApi;
import stub.device.DeviceStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Family features of the T2 (T2A0001 of 13900000009): call and SMS records, the phone book, use time. */
public class FamilyTest extends DeviceTest {

    /**
     * Opens the right-hand menu on the T2 screen and picks the family-phone entry. The class check
     * makes a later failure point at navigation rather than at content.
     */
    void family() throws Exception {
        t2Screen();
        host.click("imageBtnRight");
        host.popup("tv_family_phone");
        assertEquals(FamilyPhoneActivity.class, host.current().getClass());
    }

    @Test
    public void callAndSmsRecords() throws Exception {
        family();
        assertTrue(waitFor(() -> shows("13700000002") && shows("未接来电") && shows("到家了"), 3000));
        host.click("ll_phone");
        // Tapping the call list shows a call record with its contact name, number and time.
        assertTrue(waitFor(() -> shows("爸爸") && shows("13700000002") && shows("2026-12-10 18:20:00"), 3000));
        host.back();
        host.click("ll_sms");
        assertTrue(waitFor(() -> shows("放学了吗？") && shows("到家了"), 3000));
    }

    @Test
    public void phoneBookAddEditDelete() throws Exception {
        family();
        host.click("rl_BtnRight");
        assertEquals(FamilyPhoneManageActivity.class, host.current().getClass());
        assertTrue(waitFor(() -> shows("13700000001"), 3000));
        host.click("ll_add_family_phone");
        host.click("get_validate_code_btn");
        // Both the code button and the add button refuse while the phone field is empty, each with
        // the same toast.
        assertEquals("请输入手机号", host.toast());
        host.click("btn_add_phone");
        assertEquals("请输入手机号", host.toast());
        host.type("ed_phone", "13700000005");
        host.click("get_validate_code_btn");
        // The code is read from the stub backend for the same number, so it must be requested on
        // the line before.
        host.type("et_code", FamilyApi.smsCode("13700000005"));
        host.click("btn_add_phone");
        // A number and a code are not enough: a name must still be chosen.
        assertEquals("请选择名称", host.toast());
        Activity add = host.current();
        host.click("rl_select_name");
        // The name picker is captured so host.returned can hand its choice back to the add screen.
        Activity names = host.current();
        clickRow("妈妈");
        host.returned(names);
        host.click("btn_add_phone");
        assertTrue(waitFor(() -> host.current() instanceof FamilyPhoneManageActivity && shows("13700000005"), 3000));
        // Tapping the new row opens it for editing. Its name is changed and then saved.
        clickRow("13700000005");
        host.click("rl_select_name");
        names = host.current();
        clickRow("奶奶");
        host.returned(names);
        host.click("btn_save");
        assertTrue(waitFor(() -> host.current() instanceof FamilyPhoneManageActivity && shows("奶奶") && shows("13700000001"), 3000));
        clickRow("13700000001");
        host.click("btn_detele");
        host.popup("tv_commit");
        assertTrue(waitFor(() -> !shows("13700000001") && shows("13700000005"), 3000));
        // The delete must also reach the stub server: exactly one phone-book entry for T2A0001
        // remains in its store.
        assertEquals(1, server.store.list("phoneBooks").stream().filter(p -> p.get("deviceNumber").getAsString().equals("T2A0001")).count());
    }

    @Test
    public void useTimePerDay() throws Exception {
        t2Screen();
        host.click("imageBtnRight");
        host.popup("tv_device_usetime");
        host.click("rl_start_time");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so 11 is the twelfth month, which the list shows as
        // -12-.
        picker.updateDate(2026, 11, 9);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.run(600);
        host.click("tv_search");
        // Each listed day carries its own total.
        assertTrue(waitFor(() -> shows("2026-12-09") && shows("总时长:40分钟") && shows("总时长:45分钟"), 3000));
        clickRow("2026-12-10");
        // Tapping a day lists its separate sessions.
        assertTrue(waitFor(() -> shows("15分钟") || shows("30分钟"), 2000));
    }
}
