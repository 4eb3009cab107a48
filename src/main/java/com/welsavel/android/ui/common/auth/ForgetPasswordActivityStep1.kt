/*
 * Handles the first step of password recovery. It checks that a phone number was typed, then shows
 * a captcha dialog. After the captcha passes, it opens ForgetPasswordActivityStep2 with the number
 * in the extra "data". Request code 1001 links that launch to onActivityResult, which closes this
 * screen when step 2 returns RESULT_OK.
 */
package com.welsavel.android.ui.common.auth

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText

import com.welsavel.android.R
import com.welsavel.android.ui.BaseDbActivity
import com.welsavel.android.widget.dialog.DialogCaptcha

class ForgetPasswordActivityStep1 : BaseDbActivity(), View.OnClickListener {
    var btn_next: Button? = null
    var et_mobile: EditText? = null
    override fun getLayoutId(): Int {
        return R.layout.activity_forget_pass
    }

    override fun initViewAndData() {
        inVisableDbTitleBar()
        btn_next = findViewById(R.id.btn_next)
        et_mobile = findViewById(R.id.et_mobile)
        btn_next?.setOnClickListener(this)

    }

    internal var code: String? = null

    override fun onClick(view: View) {
        when (view.id) {
            R.id.btn_next -> {
                // Only emptiness is checked here, so any non-empty text is passed on as the
                // number.
                if (TextUtils.isEmpty(et_mobile?.text.toString())) {
                    showToast("请输入手机号")
                    return
                }

                val captcha = DialogCaptcha(this)
                captcha.setOnCaptchaListener(object : DialogCaptcha.OnCaptchaListener {
                    override fun onCaptchaSuccess() {
                        val intent = Intent(this@ForgetPasswordActivityStep1, ForgetPasswordActivityStep2::class.java)
                        intent.putExtra("data", et_mobile?.text.toString())
                        startActivityForResult(intent, 1001)
                    }

                    // Cancelling the captcha does nothing, so the user stays on this screen and
                    // can tap next again.
                    override fun onCaptchaCancel() {

                    }
                })
                captcha.show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Other request codes, or a step 2 that ends without RESULT_OK, leave this screen open so
        // the user can retry.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            finish()
        }
        super.onActivityResult(requestCode, resultCode, data)
    }
}
