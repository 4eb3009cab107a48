/*
 * Lets the user pick a contact name from a grid of preset family titles, or type a custom name,
 * and returns the name chosen. Setup builds a list of nine icon-and-title pairs and adds a "自定义"
 * (custom) tile, which is always kept last. A tap on the last tile opens a popup that inserts the
 * typed name just before it. A tap on any other tile sends that entry's name back as the result
 * and closes the screen. Names that are typed in exist only in this in-memory list.
 */
package com.welsavel.android.ui.account;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welsavel.android.R;
import com.welsavel.android.adapter.FamilyPhoneNameAdapter;
import com.welsavel.android.api.model.PhoneName;
import com.welsavel.android.ui.BaseDbActivity;

import java.util.ArrayList;
import java.util.List;

public class SelectPhoneNameActivity extends BaseDbActivity {

    @BindView(R.id.recyview)
    RecyclerView recyview;

    /**
     * pic and name are parallel arrays: index i pairs icon i with title i. The loop counts by
     * pic.length, so name must have at least as many entries.
     */
    int[] pic = new int[]{R.mipmap.ic_phonename1, R.mipmap.ic_phonename2, R.mipmap.ic_phonename3, R.mipmap.ic_phonename4, R.mipmap.ic_phonename5, R.mipmap.ic_phonename6, R.mipmap.ic_phonename7, R.mipmap.ic_phonename8, R.mipmap.ic_phonename9};

    String[] name = new String[]{"爸爸", "妈妈", "爷爷", "奶奶", "哥哥", "姐姐", "姥爷", "姥姥", "老师"};

    FamilyPhoneNameAdapter familyPhoneNameAdapter;

    List<PhoneName> list = new ArrayList<>();

    /**
     * This one shared custom tile is moved, not copied. It is found by reference in list.remove
     * and must remain the last element.
     */
    PhoneName customer = new PhoneName();

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_phone_name;
    }

    @Override
    public void initViewAndData() {
        setTitle("选择名称");

        for (int i = 0; i < pic.length; i++) {
            PhoneName phoneName = new PhoneName();
            phoneName.setName(name[i]);
            phoneName.setPic(pic[i]);
            list.add(phoneName);
        }

        customer.setPic(R.mipmap.ic_phonename10);
        customer.setName("自定义");

        list.add(customer);

        // Four columns: nine presets plus the custom tile make 10 items, which gives three rows
        // with two cells in the last one.
        GridLayoutManager manager = new GridLayoutManager(SelectPhoneNameActivity.this, 4);
        recyview.setLayoutManager(manager);
        recyview.setHasFixedSize(true);
        recyview.setNestedScrollingEnabled(false);

        familyPhoneNameAdapter = new FamilyPhoneNameAdapter(SelectPhoneNameActivity.this, list);
        recyview.setAdapter(familyPhoneNameAdapter);

        familyPhoneNameAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last position is always the custom tile, because commit adds it back at the
                // end after each insert.
                if (position == list.size() - 1) {
                    showAddFamilyPhoneName();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("name", list.get(position).getName());
                    // The caller reads the result from code 1 and the "name" extra. Typed names
                    // also return this way once tapped.
                    setResult(1, intent);
                    finish();
                }
            }
        });


    }

    //添加自定义名称
    public void showAddFamilyPhoneName() {

        View view = getLayoutInflater().inflate(R.layout.pop_customer_phone_name, null);
        TextView tv_commit = view.findViewById(R.id.tv_commit);
        TextView tv_cancel = view.findViewById(R.id.tv_cancel);
        EditText ed_name = view.findViewById(R.id.ed_name);


        // A focusable popup at full size covers the screen, lets the EditText take keyboard input,
        // and lets back close it.
        PopupWindow popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        popupWindow.setOutsideTouchable(false);
        // A transparent background drawable is set; the popup's own layout supplies any visible
        // backdrop.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setTouchable(true);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an empty field is rejected; any other text is used exactly as typed.
                if (ed_name.getText().toString().equals("")) {
                    showToast("请输入名称");
                } else {
                    // Remove the custom tile, add the new entry, and put the tile back. For
                    // example, 10 items become 11, with the new name at index 9 and the custom
                    // tile at index 10.
                    list.remove(customer);
                    PhoneName phoneName = new PhoneName();
                    phoneName.setName(ed_name.getText().toString());
                    phoneName.setPic(R.mipmap.ic_phonename10);
                    list.add(phoneName);
                    list.add(customer);
                    // A full refresh is used because the tile moved as well as a new item being
                    // inserted.
                    familyPhoneNameAdapter.notifyDataSetChanged();
                    popupWindow.dismiss();
                }
            }
        });

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // The grid is used only as the window token and anchor; CENTER with zero offsets places
        // the popup in the middle of the screen.
        popupWindow.showAtLocation(recyview, Gravity.CENTER, 0, 0);
    }
}
