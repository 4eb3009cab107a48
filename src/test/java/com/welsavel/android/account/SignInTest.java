/*
 * Follows a new phone number from SMS login through creating a password, binding a teacher found
 * by mobile and a class, a VIP code the server refuses, and a restart of the app. A second test
 * checks that a device lookup answered after login is still stored. Network steps wait with settle
 * or until, and the stub server's store is read to check what the app saved.
 */
package com.welsavel.android.account;

import android.view.MotionEvent;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.vondear.rxtool.RxSPTool;
import com.welsavel.android.ui.BindClazzActivity;
import com.welsavel.android.ui.BindTeacherActivity;
import com.welsavel.android.ui.common.auth.ActiveVipActivity;
import com.welsavel.android.ui.common.auth.CreatePasswordActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stub.host.AppHost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** SMS registration → create password → bind teacher and class → VIP code refused → re-login. */
public class SignInTest extends AccountBase {
    @Test
    public void newPhoneRegistersBindsClassAndIsRefusedAVipCode() throws Exception {
        smsLogin("13700000001");
        assertEquals(CreatePasswordActivity.class, host.current().getClass());
        host.type("et_password", "abc12345");
        // The confirm field differs by one character, so the mismatch toast is seen; only the
        // confirm field is retyped.
        host.type("et_confirm_password", "abc1234");
        host.click("ok");
        assertEquals("两次输入的密码不一致", host.toast());
        host.type("et_confirm_password", "abc12345");
        host.click("ok");
        host.settle(1500);
        assertEquals(BindTeacherActivity.class, host.current().getClass());
        host.type("et_teacher_mobile", "13800000001");
        host.click("tv_search");
        host.settle(1500);
        // The first row of the search results is the teacher found for 13800000001; tapping it
        // opens the class binding page.
        tapRow("data_list", 0);
        assertEquals(BindClazzActivity.class, host.current().getClass());
        ((MaterialSpinner) host.find("clazz_name")).getListView().performItemClick(null, 0, 0);
        host.type("et_stu_name", "小新");
        host.click("submit");
        // Submit opens a popup, which is taken as the latest popup window on Robolectric's
        // application shadow.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // a touch outside closes the popup, and the screen behind it is no longer dimmed
        popup.getContentView().getRootView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
        assertFalse(popup.isShowing());
        // An alpha of 1 on the activity's window means the dimming applied while the popup was
        // open has been undone.
        assertEquals(1f, host.current().getWindow().getAttributes().alpha, 0f);
        // opened again after the first countdown has run out: confirm is held back again for its seconds
        Thread.sleep(7000);
        host.settle(300);
        host.click("submit");
        popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The confirm label is looked up in the popup's own content view, not in the activity
        // window; it starts unclickable, and until waits for it to become clickable.
        TextView sure = popup.getContentView().findViewById(id("tv_popup_sure_info"));
        assertFalse(sure.isClickable());
        until("confirm to be free", sure::isClickable);
        sure.performClick();
        host.settle(2000);
        assertEquals(ActiveVipActivity.class, host.current().getClass());
        host.type("et_vip_code", "ABCD1234");
        host.click("btn_commit");
        host.settle(1500);
        assertEquals("激活码无效", host.toast());
        // The server row still records the registration after the refused code: status 2 and
        // classId 11 are what the binding must leave.
        assertEquals(2, server.store.findOne("users", "phone", "13700000001").get("status").getAsInt());
        assertEquals(11, server.store.findOne("users", "phone", "13700000001").get("classId").getAsInt());
        // Started again within 7 days, the app passes the login screen by itself
        host = AppHost.launch();
        host.settle(2000);
        assertEquals(ActiveVipActivity.class, host.current().getClass());
    }

    @Test
    public void paidSimpleModeTeacherSignsInByCodeAndIsStoredAsAbleToConnect() throws Exception {
        // canConnect is read through the application context, because the login activity is
        // already gone when the late answer is stored.
        slow("api/device/getDevice"); // the lookup answers after the login screen has closed
        smsLogin("13800000029");
        until("the device lookup to be stored", () -> RxSPTool.getBoolean(RuntimeEnvironment.getApplication(), "canConnect"));
    }
}
