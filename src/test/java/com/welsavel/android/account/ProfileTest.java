package com.welsavel.android.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.google.gson.JsonObject;
import com.welsavel.android.ui.account.EditDataActivity;
import com.welsavel.android.ui.account.EditUserDataActivity;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Nickname through EditDataActivity, sex, and an album picture cropped and uploaded as the avatar. */
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ProfileTest extends AccountBase {
    @Test
    public void nicknameSexAndAvatarAreSaved() throws Exception {
        mine("13900000009", "study123");
        host.click("iv_account_userhead");
        assertEquals(EditUserDataActivity.class, host.current().getClass());
        row("rv_edituserdata", 0).performClick();
        host.settle(300);
        Activity edit = host.current();
        assertEquals(EditDataActivity.class, edit.getClass());
        host.type("et_input", "");
        host.click("保存");
        assertEquals("请输入内容", host.toast());
        host.type("et_input", "小晨");
        host.click("保存");
        // The editor finishes with its result, which is handed back by hand to the profile screen
        // that started it.
        result(edit);
        JsonObject me = server.store.findOne("users", "phone", "13900000009");
        // me is fetched once and then polled, so these waits rely on the store updating that same
        // object.
        until("the nickname saved", () -> me.has("nickName") && "小晨".equals(me.get("nickName").getAsString()));
        row("rv_edituserdata", 1).performClick();
        host.settle(300);
        popup("tv_woman");
        until("the sex saved", () -> me.has("sex") && "女".equals(me.get("sex").getAsString()));

        // the album: permissions already granted, a picture picked, then cropped (the crop screen hands back its output)
        shadowOf(host.current().getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        host.click("iv_edituserdata_userhead");
        popup("tv_choose_album");
        File picture = new File(host.current().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // An 8x8 PNG written to the cache is the picture the album hands back.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity profile = host.current();
        // The album picker's result is delivered directly, carrying the picture's file URI as its
        // data.
        shadowOf(profile).receiveResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        crop(profile); // uCrop's crop screen: its toolbar tick crops the picture to the output it was asked for
        until("the avatar saved", () -> me.has("portraitUrl") && "编辑成功".equals(host.toast()));
        String url = me.get("portraitUrl").getAsString();
        // The upload must equal the cropped temphead.jpg byte for byte; adding 7, the length of
        // "/files/", keeps only the file name, so ".../files/a.jpg" gives "a.jpg".
        assertArrayEquals(Files.readAllBytes(new File(profile.getCacheDir(), "temphead.jpg").toPath()), server.file(url.substring(url.indexOf("/files/") + 7)));
    }
}
