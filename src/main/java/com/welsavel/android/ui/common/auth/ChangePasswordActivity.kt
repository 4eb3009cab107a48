/*
 * Lets a signed-in user change their password. Three password fields each have an eye icon that
 * shows or hides the typed text, and the confirm button runs local checks before sending a
 * request. validateCode stops at the first failing check and shows a toast. It then appends the
 * stored salt to both the old and the new password, passes each through SetParamsUtil.md5, and
 * posts them with the phone number. A progress dialog stays up until the request completes or
 * fails, and a response code of 200 closes the screen.
 */
package com.welsavel.android.ui.common.auth

import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import com.welsavel.android.R
import com.welsavel.android.api.ApiProvider
import com.welsavel.android.common.GlobalVariable
import com.welsavel.android.ui.BaseDbActivity
import com.welsavel.android.utils.SetParamsUtil
import com.welsavel.android.utils.UserBeanSaveUtil
import com.vondear.rxtool.RxSPTool

import java.util.HashMap

import me.hz.framework.http.BaseResponse
import me.hz.framework.http.BaseSubscriber

/**
 * Every view field stays null until initViewAndData binds it, so each use goes through ?. and does
 * nothing while the view is missing.
 */
class ChangePasswordActivity : BaseDbActivity(), View.OnClickListener {
    var confirm: Button? = null
    var iv_show_old_pwd: ImageView? = null
    var iv_show_new_pwd: ImageView? = null
    var iv_show_confirm_pwd: ImageView? = null
    var et_old_password: EditText? = null
    var et_new_password: EditText? = null
    var et_confirm_password: EditText? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_change_pass
    }

    /**
     * Registers this activity as the click listener for the button and all three eye icons, so
     * every tap is routed through onClick by view id. Teacher accounts get a different button
     * background.
     */
    override fun initViewAndData() {
        setTitle("修改密码")
        confirm = findViewById(R.id.confirm)
        iv_show_old_pwd=findViewById(R.id.iv_show_old_pwd)
        iv_show_new_pwd=findViewById(R.id.iv_show_new_pwd)
        iv_show_confirm_pwd=findViewById(R.id.iv_show_confirm_pwd)
        et_old_password = findViewById(R.id.et_old_password)
        et_new_password = findViewById(R.id.et_new_password)
        et_confirm_password = findViewById(R.id.et_confirm_password)
        confirm?.setOnClickListener(this)
        iv_show_old_pwd?.setOnClickListener(this)
        iv_show_new_pwd?.setOnClickListener(this)
        iv_show_confirm_pwd?.setOnClickListener(this)

        if(isTeacher()){
            confirm?.setBackgroundDrawable(resources.getDrawable(R.drawable.bg_btn_teacher))
        }

    }

    internal var code: String? = null

    override fun onClick(view: View) {
        when (view.id) {
            R.id.confirm -> {
                validateCode()
            }
            // Each eye icon switches its field between input type 0x90 and 0x81 and treats 0x90 as
            // the shown state. A field that starts in any other type is switched to 0x90 on the
            // first tap. The icon is swapped to match the new state.
            R.id.iv_show_old_pwd->{
                if(et_old_password?.inputType==0x90) {
                    et_old_password?.inputType = (0x81)
                    iv_show_old_pwd?.setImageResource(R.drawable.pass_gone)
                }
                else {
                    et_old_password?.inputType = (0x90)
                    iv_show_old_pwd?.setImageResource(R.drawable.pass_view)
                }
                // Changing inputType can move the cursor, so it is put back at the end of any
                // non-empty text.
                val content1 = et_old_password?.text.toString()
                if (!TextUtils.isEmpty(content1)) {
                    et_old_password?.setSelection(content1.length) //将光标移至文字末尾
                }
            }
            R.id.iv_show_new_pwd->{
                if(et_new_password?.inputType==0x90) {
                    et_new_password?.inputType = (0x81)
                    iv_show_new_pwd?.setImageResource(R.drawable.pass_gone)
                }
                else {
                    et_new_password?.inputType = (0x90)
                    iv_show_new_pwd?.setImageResource(R.drawable.pass_view)
                }
                val content1 = et_new_password?.text.toString()
                if (!TextUtils.isEmpty(content1)) {
                    et_new_password?.setSelection(content1.length) //将光标移至文字末尾
                }
            }
            R.id.iv_show_confirm_pwd->{
                if(et_confirm_password?.inputType==0x90) {
                    et_confirm_password?.inputType = (0x81)
                    iv_show_confirm_pwd?.setImageResource(R.drawable.pass_gone)
                }
                else {
                    et_confirm_password?.inputType = (0x90)
                    iv_show_confirm_pwd?.setImageResource(R.drawable.pass_view)
                }
                val content1 = et_confirm_password?.text.toString()
                if (!TextUtils.isEmpty(content1)) {
                    et_confirm_password?.setSelection(content1.length) //将光标移至文字末尾
                }
            }
        }
    }
    /**
     * Checks run in this order: old, new and repeated password must be non-empty, the two new
     * entries must match, and the new one must fit the pattern. Because the match check comes
     * first, two different invalid entries get the mismatch message rather than the pattern
     * message.
     */
    private fun validateCode() {
        if (TextUtils.isEmpty(et_old_password?.text.toString())) {
            showToast("请输入原密码")
            return
        }
        if (TextUtils.isEmpty(et_new_password?.text.toString())) {
            showToast("请输入新密码")
            return
        }
        if (TextUtils.isEmpty(et_confirm_password?.text.toString())) {
            showToast("请再次输入新密码")
            return
        }
        if(et_new_password?.text.toString()!=et_confirm_password?.text.toString()){
            showToast("两次输入的新密码不一致")
            return
        }
        if(!rexCheckPassword(et_new_password?.text.toString())){
            showToast("新密码需由8-12位大小写字母、数字组成，至少两种")
            return
        }
        showDialog()
        val map = HashMap<String, String>()
        // The phone sent in the body comes from GlobalVariable, but the salt is read for the phone
        // stored under the key "phone" through RxSPTool.
        val phone = GlobalVariable.getPhone(this)
        map["phone"] = phone
        // The same salt is appended after the plain text for both passwords, so only these hashed
        // values leave the device, never the typed text.
        val oldPwd: String = SetParamsUtil.md5(et_old_password?.text.toString() + UserBeanSaveUtil.readSalt(this, RxSPTool.getString(this, "phone")))
        map["oldPassword"] = oldPwd

        val confirmPwd: String = SetParamsUtil.md5(et_new_password?.text.toString() + UserBeanSaveUtil.readSalt(this, RxSPTool.getString(this, "phone")))
        map["password"] = confirmPwd


        // The same map is passed directly and is also turned into a request body by
        // SetParamsUtil.getRequestBodyfromParam.
        request(ApiProvider.getInstance(this).DFService.changePassword(map,SetParamsUtil.getRequestBodyfromParam(this,map)), object : BaseSubscriber<BaseResponse>(this) {
            // The dialog is dismissed in both onCompleted and onError, so it closes whichever way
            // the stream ends.
            override fun onCompleted() {
                super.onCompleted()
                dismissDialog()
            }

            override fun onError(e: Throwable) {
                super.onError(e)
                dismissDialog()
            }

            override fun onNext(loginResponse: BaseResponse) {
                super.onNext(loginResponse)
                if (200 == loginResponse.code) {
                    showToast("修改成功")
                    finish()
                } else {
                    showToast(loginResponse.message)
                }
            }
        })

    }
    /**
     * The pattern needs 8 to 12 characters of any kind, with at least one digit and one ASCII
     * letter. For example, "abc12345" passes, "abcdefgh" fails for lack of a digit, and
     * "abc1234567890" fails at 13 characters.
     */
    fun rexCheckPassword(input: String): Boolean {
        val strRegex ="^(?=.*[0-9])(?=.*[a-zA-Z])(.{8,12})$"
        return input.matches(Regex(strRegex))
    }

}
