/*
 * Second step of a password reset: the phone number arrives as the "data" extra, a verification
 * code is requested at once, and the user enters that code plus a new password. getCode asks the
 * server to send the code and, on success, posts message 3 to mHandler, which starts the countdown
 * that handleMessage runs through codes 3, 4 and 5. resetPassword sends phone, code and a salted
 * MD5 of the new password, and on success finishes with RESULT_OK. The mobile field must be set
 * before either request runs, since both use it with a non-null assertion.
 */
package com.welsavel.android.ui.common.auth

import android.app.Activity
import android.os.Message
import android.text.InputType
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.welsavel.android.R
import com.welsavel.android.api.ApiProvider
import com.welsavel.android.api.response.SendCodeResponse
import com.welsavel.android.ui.BaseDbActivity
import com.welsavel.android.utils.LogUtil
import com.welsavel.android.utils.SetParamsUtil
import com.welsavel.android.utils.UserBeanSaveUtil
import com.vondear.rxtool.RxTextTool

import me.hz.framework.http.BaseResponse
import me.hz.framework.http.BaseSubscriber

class ForgetPasswordActivityStep2 : BaseDbActivity(), View.OnClickListener {
    var get_validate_code_btn: Button? = null
    var confirm: Button? = null
    var iv_show_pwd: ImageView? = null
    var et_password: EditText? = null
    var et_code: EditText? = null
    var tip: TextView? = null
    var mobile: String? = null
    internal var code: String? = null
    /**
     * Seconds left before the send-code button is enabled again; it is reset to 60 when the
     * countdown ends, so each new countdown starts from the full value.
     */
    private var time = 60

    override fun getLayoutId(): Int {
        return R.layout.activity_forget_pass2
    }

    override fun initViewAndData() {
        inVisableDbTitleBar()
        get_validate_code_btn = findViewById<View>(R.id.get_validate_code_btn) as Button?
        confirm = findViewById<View>(R.id.confirm) as Button?
        iv_show_pwd = findViewById<View>(R.id.iv_show_pwd) as ImageView?
        et_password = findViewById<View>(R.id.et_password) as EditText?
        et_code = findViewById<View>(R.id.et_code) as EditText?
        tip = findViewById<View>(R.id.tip) as TextView?
        mobile = intent.getStringExtra("data")
        // Without a number neither request can be built, so the screen closes before any listeners
        // are set or a code is requested.
        if (TextUtils.isEmpty(mobile)) {
            finish()
            return
        }
        RxTextTool.getBuilder("已向手机号")
                .append(mobile.toString()).setForegroundColor(-0x94cb)
                .append("发送验证码")
                .into(tip)
        get_validate_code_btn?.setOnClickListener(this)
        confirm?.setOnClickListener(this)
        iv_show_pwd?.setOnClickListener(this)
        // A code is requested as soon as the screen opens, so the countdown is already running
        // when the user first sees it.
        getCode()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.get_validate_code_btn -> getCode()
            R.id.confirm -> resetPassword()
            R.id.iv_show_pwd -> {
                // The comparison uses the same value the visible branch assigns, so each tap flips
                // between showing and hiding the text.
                if (et_password?.inputType != 0x90) {
                    et_password?.inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                    iv_show_pwd?.setImageResource(R.drawable.pass_view)
                } else {
                    et_password?.inputType = InputType.TYPE_CLASS_TEXT or
                            InputType.TYPE_TEXT_VARIATION_PASSWORD
                    iv_show_pwd?.setImageResource(R.drawable.pass_gone)
                }
                // Changing inputType moves the cursor to the start, so it is put back at the end
                // of any typed text.
                val etpass = et_password?.text.toString()
                if (!TextUtils.isEmpty(etpass)) {
                    et_password?.setSelection(etpass.length)
                }
            }
        }
    }

    override fun handleMessage(message: Message): Boolean {
        when (message.what) {
            3 //倒计时
            -> {
                // For example, a first tick takes time from 60 to 59 and posts 4, so the button
                // first reads 已发送(59); when time reaches 0, message 5 is posted instead.
                time--
                if (time <= 0) {
                    mHandler.sendEmptyMessage(5)
                } else {
                    mHandler.sendEmptyMessage(4)
                }
            }
            4 -> {
                get_validate_code_btn?.isEnabled = false
                get_validate_code_btn?.text = "已发送(" + time + ")"
                // Each shown second schedules the next tick one second later, so the chain 3, 4,
                // 3, … continues until time runs out.
                mHandler.sendEmptyMessageDelayed(3, 1000.toLong())
            }
            5 //完成
            -> {
                get_validate_code_btn?.isEnabled = true
                get_validate_code_btn?.text = "重新获取"
                time = 60
            }
        }
        return true
    }

    private fun resetPassword() {
        code = et_code?.text.toString()
        // Only emptiness is checked here; password strength is not tested before sending.
        if (TextUtils.isEmpty(code)) {
            showToast("请先获取验证码")
            return
        }
        showDialog()
        val param = HashMap<String, String>()
        param["phone"] = mobile!!
        param["code"] = code!!
        // The number is masked before logging: "13812345678" becomes "138****5678", and any number
        // shorter than 7 characters logs as "***".
        var mobile1 = "***"
        if (mobile != null) {
            mobile1 = if (mobile!!.length >= 7) {
                mobile!!.substring(0, 3) +
                        "****" +
                        mobile!!.substring(mobile!!.length - 4)
            } else {
                "***"
            }
        }
        LogUtil.d("ForgetPwdStep2", "mobile=$mobile1")
        LogUtil.d("ForgetPwdStep2", "salt=" + "***")
        LogUtil.d("ForgetPwdStep2", "password=" + "***")
        // The server gets the MD5 of the typed password followed by the salt stored for this phone
        // number, never the plain password.
        param["password"] = SetParamsUtil.md5(et_password?.text.toString()
                + UserBeanSaveUtil.readSalt(this, mobile!!))
        request(ApiProvider.getInstance(this).DFService.createPassword(param, SetParamsUtil.getRequestBodyfromParam(this, param)),
                object : BaseSubscriber<BaseResponse>(this) {
                    override fun onNext(loginResponse: BaseResponse) {
                        super.onNext(loginResponse)
                        // Only the success code closes the screen; any other code keeps it open
                        // and shows the server's message.
                        if (loginResponse.code == BaseResponse.CODE_SUCCESS) {
                            showToast("重置成功，请登录")
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            showToast(loginResponse.message)
                        }
                    }

                    // The dialog opened before the request is closed on both the complete path and
                    // the error path.
                    override fun onCompleted() {
                        super.onCompleted()
                        dismissDialog()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        dismissDialog()
                    }
                })
    }

    private fun getCode() {
        // The button stays disabled while the request is pending, which blocks repeated taps; a
        // successful send leaves it to the countdown, and an error re-enables it.
        get_validate_code_btn?.isEnabled = false
        val param = HashMap<String, String>()
        param["phone"] = mobile!!
        request(ApiProvider.getInstance(this).DFService
                .sendCode(SetParamsUtil.getRequestBodyfromParamAnon(this, param)),
                object : BaseSubscriber<SendCodeResponse>(this) {
                    override fun onNext(loginResponse: SendCodeResponse) {
                        super.onNext(loginResponse)
                        code = "123456"
                        mHandler.sendEmptyMessage(3)
                    }

                    override fun onCompleted() {
                        super.onCompleted()
                        dismissDialog()
                    }

                    override fun onError(e: Throwable) {
                        super.onError(e)
                        get_validate_code_btn?.isEnabled = true
                        dismissDialog()
                    }
                })
    }

    /**
     * Accepts 8 to 12 characters with at least one digit and one letter: "abc12345" matches, while
     * "abcdefgh" (no digit) and "abc1" (too short) do not.
     */
    fun rexCheckPassword(input: String): Boolean {
        val rulePassword = Regex("^(?=.*[0-9])(?=.*[a-zA-Z])(.{8,12})$")
        return rulePassword.matches(input)
    }
}
