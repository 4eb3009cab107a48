/*
 * Shows the messaging SDK's contact list and turns a tap on a contact into a one-to-one chat. The
 * chat opens in FamilyChatDetailActivity, which gets a serializable ChatInfo under the "chatInfo"
 * extra, and this screen then finishes. The bottom bar opens FamilyPhoneManageActivity instead.
 * contactLayout is filled in by ContactsActivity_ViewBinding.
 */
package com.welsavel.android.ui.device;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsavel.android.R;
import com.welsavel.android.ui.BaseDbActivity;
import com.welsavel.android.ui.account.FamilyPhoneManageActivity;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactItemBean;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactLayout;
import com.tencent.qcloud.tim.uikit.modules.contact.ContactListView;

public class ContactsActivity extends BaseDbActivity implements View.OnClickListener {
    @BindView(R.id.contact_layout)
    ContactLayout contactLayout;

    @Override
    public void initViewAndData() {
        setTitle("联系人");

        contactLayout.initDefault();
        // The layout's own title bar is hidden, so only the activity title set above is shown.
        contactLayout.getTitleBar().setVisibility(View.GONE);
        contactLayout.getContactListView().setOnItemClickListener(new ContactListView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, ContactItemBean contact) {
                startConversation(contact);
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_contacts;
    }

    public void startConversation(ContactItemBean contact) {
        ChatInfo chatInfo = new ChatInfo();
        // C2C marks a one-to-one conversation rather than a group one.
        chatInfo.setType(V2TIMConversation.V2TIM_C2C);
        chatInfo.setId(contact.getId());
        // Prefer the remark, then the nickname, over the raw id
        String chatName = contact.getId();
        // For example, an empty remark and the nickname "Ann" give "Ann"; if both are empty, the
        // contact id stays as the name.
        if (!TextUtils.isEmpty(contact.getRemark())) {
            chatName = contact.getRemark();
        } else if (!TextUtils.isEmpty(contact.getNickname())) {
            chatName = contact.getNickname();
        }
        chatInfo.setChatName(chatName);
        Intent intent = new Intent(this, FamilyChatDetailActivity.class);
        // The key must match the getSerializable("chatInfo") call in FamilyChatDetailActivity.
        intent.putExtra("chatInfo", chatInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        // Finishing here means Back from the chat skips the contact list.
        finish();
    }

    @Override
    @OnClick({R.id.ll_bottom})
    public void onClick(View v) {
        // Only ll_bottom is routed here by the binding, but the id check keeps other views from
        // opening the phone manager.
        if (v.getId() == R.id.ll_bottom) {
            startActivity(new Intent(ContactsActivity.this, FamilyPhoneManageActivity.class));
        }
    }
}
