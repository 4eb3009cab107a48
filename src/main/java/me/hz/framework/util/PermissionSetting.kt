/*
 * Shows a dialog that cannot be cancelled, for permissions the user has refused for good, offering
 * to go to the app's permission settings. It builds the message from readable permission names and
 * gets a setting handle from AndPermission. The dialog's buttons then pass the user's choice to
 * that handle.
 */
package me.hz.framework.util

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.yanzhenjie.permission.AndPermission
import com.yanzhenjie.permission.Permission
import me.hz.framework.R

/**
 * [Warning] 拒绝并勾选不在提示后的弹框提示
 */
class PermissionSetting(private val mContext: Context) {

    fun showSetting(permissions: List<String>) {
        val permissionNames = Permission.transformText(mContext, permissions)
        val message = mContext.getString(R.string.message_permission_always_failed, TextUtils.join("\n", permissionNames))
        // The setting handle is created before the dialog, and the button callback below calls its
        // execute or cancel.
        val mSetting = AndPermission.permissionSetting(mContext)

        val mBuilder = MaterialDialog.Builder(mContext)
        mBuilder.title(R.string.title_dialog)
        // Back presses and outside touches do not close the dialog, leaving the two buttons as the
        // only choices offered.
        mBuilder.cancelable(false)
        mBuilder.titleColor(Color.parseColor("#000000"))
        mBuilder.content(message)
        mBuilder.contentColor(Color.parseColor("#000000"))
        mBuilder.positiveText(R.string.setting)
        mBuilder.positiveColor(-0xffc4)
        mBuilder.negativeColor(-0x333334)
        mBuilder.titleGravity(GravityEnum.CENTER)
        mBuilder.buttonsGravity(GravityEnum.START)
        mBuilder.negativeText(R.string.no)
        mBuilder.cancelable(false)
        val dialog = mBuilder.build()
        dialog.show()
        // Positive calls execute on the setting handle and negative calls cancel. Both then
        // dismiss the dialog, and any other action is ignored.
        mBuilder.onAny { dialog1, which ->
            if (which === DialogAction.POSITIVE) {
                mSetting.execute()
                dialog.dismiss()
            } else if (which === DialogAction.NEGATIVE) {
                mSetting.cancel()
                dialog.dismiss()
            }
        }
    }
}
