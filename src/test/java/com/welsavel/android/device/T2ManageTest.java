/*
 * Runs the T2 device screen's management actions in one test: toggling parental disable against
 * the stub server, changing the portrait through an album pick and a crop, opening the use-time
 * screen, and unbinding. The disable toggle is checked against both the server's device record and
 * the screen, including a change the server refuses. The portrait check follows the picked picture
 * through the crop to the file the server stores.
 */
package com.welsavel.android.device;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.welsavel.android.ui.device.DeviceInfo2Activity;
import com.welsavel.android.ui.device.DeviceManageListActivity;
import com.welsavel.android.ui.mine.DeviceOnlineTimeActivity;


import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import stub.device.DeviceStandIn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The T2's screen: parental disable, its menu, unbinding, its portrait. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class T2ManageTest extends DeviceTest {

    @Test
    public void disablesChangesPortraitAndUnbinds() throws Exception {
        DeviceStandIn dev = t2Screen();
        assertEquals(DeviceInfo2Activity.class, host.current().getClass());
        assertTrue(waitFor(() -> shows("已开启"), 3000));
        host.click("ll_device_set");
        // The toggle must reach the server's record for device 601, which then holds disabled 1.
        assertTrue(waitFor(() -> server.store.findOne("devices", "id", "601").get("disabled").getAsInt() == 1, 3000));
        assertTrue(shows("已禁用"));
        // the server refuses the next change (the watch is no longer the account's): the screen goes back to the server's state
        JsonObject t2 = server.store.findOne("devices", "id", "601");
        // The record is edited in place in the store. userId 0 makes the server refuse the next
        // toggle.
        t2.addProperty("userId", 0);
        host.click("ll_device_set");
        assertTrue(waitFor(() -> shows("已禁用"), 3000));
        // Ownership is restored so the steps that follow are accepted.
        t2.addProperty("userId", 2009);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        Activity screen = host.current();
        host.click("img_head");
        host.popup("tv_choose_album");
        // A small 6 by 9 PNG stands in for the gallery picture. Native graphics mode lets
        // Bitmap.compress write real bytes.
        File picture = new File(screen.getCacheDir(), "watch.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(6, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivered as the result of the gallery pick, as if the user had chosen the file.
        shadowOf(screen).receiveResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        crop(screen); // uCrop's crop screen: its toolbar tick crops the picture
        assertTrue(waitFor(() -> "编辑成功".equals(host.toast()), 8000));
        // the account's profile update carries the uploaded picture's address
        String update = server.log.stream().filter(l -> l.startsWith("api/student/update ")).reduce((a, b) -> b).get();
        // The log line is the path, a space and the JSON body, so the text from the space onward
        // parses as the body.
        String url = JsonParser.parseString(update.substring(update.indexOf(' '))).getAsJsonObject().getAsJsonObject("param").get("devicePortraitUrl").getAsString();
        // Seven is the length of /files/, so the name after it selects the stored file. That file
        // must equal the cropped temphead.jpg byte for byte.
        assertArrayEquals(Files.readAllBytes(new File(screen.getCacheDir(), "temphead.jpg").toPath()), server.file(url.substring(url.indexOf("/files/") + 7)));
        host.click("imageBtnRight");
        host.popup("tv_device_usetime");
        assertEquals(DeviceOnlineTimeActivity.class, host.current().getClass());
        host.back();
        host.click("imageBtnRight");
        host.popup("tv_unbind_device");
        host.popup("tv_unbind");
        assertTrue(waitFor(() -> !dev.bound, 5000));
        assertEquals("解绑设备成功", host.toast());
        assertEquals(DeviceManageListActivity.class, host.current().getClass());
        assertTrue(waitFor(() -> !shows("T2A0001"), 3000));
    }
}
