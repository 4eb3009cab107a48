/*
 * Shows a dialog that cannot be cancelled, explaining why the listed permissions are needed and
 * letting the user resume or abandon the pending request. The permission library calls
 * showRationale with the permissions and a RequestExecutor, and the dialog's two buttons route the
 * user's choice to that executor.
 */
package me.hz.framework.util

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.GravityEnum
import com.afollestad.materialdialogs.MaterialDialog
import com.yanzhenjie.permission.Permission
import com.yanzhenjie.permission.Rationale
import com.yanzhenjie.permission.RequestExecutor
import me.hz.framework.R

/**
 * 默认的拒绝权限申请后在此提示
 */
class DefaultRationale : Rationale<List<String>> {

    override fun showRationale(context: Context, permissions: List<String>, executor: RequestExecutor) {
        // Turns the raw permission strings into readable names, which are joined one per line into
        // the message text.
        val permissionNames = Permission.transformText(context, permissions)
        val message = context.getString(R.string.message_permission_rationale,
                TextUtils.join("\n", permissionNames))
        val mBuilder = MaterialDialog.Builder(context)
        mBuilder.title(R.string.title_dialog)
        // Back presses and outside touches do not close the dialog, so the two buttons remain the
        // way to leave it.
        mBuilder.cancelable(false)
        mBuilder.titleColor(Color.parseColor("#000000"))
        mBuilder.content(message)
        mBuilder.contentColor(Color.parseColor("#000000"))
        mBuilder.positiveText(R.string.resume)
        mBuilder.positiveColor(-0xffc4)
        mBuilder.negativeColor(-0x333334)
        mBuilder.titleGravity(GravityEnum.CENTER)
        mBuilder.buttonsGravity(GravityEnum.START)
        mBuilder.negativeText(R.string.cancel)
        mBuilder.cancelable(false)
        val dialog = mBuilder.build()
        dialog.show()
        // Positive resumes the request through execute and negative abandons it through cancel.
        // Each branch then dismisses the dialog. Any other action, such as neutral, falls through
        // both checks and does nothing.
        mBuilder.onAny { dialog1, which ->
            if (which === DialogAction.POSITIVE) {
                executor.execute()
                dialog.dismiss()
            } else if (which === DialogAction.NEGATIVE) {
                executor.cancel()
                dialog.dismiss()
            }
        }
    }
}
