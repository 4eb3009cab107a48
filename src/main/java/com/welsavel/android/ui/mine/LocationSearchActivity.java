/*
 * Shows the location query screen, where tapping the location image opens MapLocationActivity.
 * img_location is set by LocationSearchActivity_ViewBinding.
 */
package com.welsavel.android.ui.mine;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.welsavel.android.R;
import com.welsavel.android.ui.BaseDbActivity;

public class LocationSearchActivity extends BaseDbActivity {

    @BindView(R.id.img_location)
    ImageView img_location;
    @Override
    public void initViewAndData() {
        setCenterText("定位查询");
        // The map is launched without extras, so MapLocationActivity gets nothing from this
        // screen.
        img_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LocationSearchActivity.this, MapLocationActivity.class));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_location_search;
    }
}
