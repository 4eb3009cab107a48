/*
 * A clickable row for one section. It inflates its own layout, shows the section name, colours
 * itself from the section id, and reports the stored id to a single listener when tapped. setData
 * must run before clicks are useful, because until then the reported id is null.
 */
package com.welsavel.android.ui.oraltest.entrance.selectsection;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welsavel.android.R;

class SectionItemView extends LinearLayout {

    private TextView nameView;
    private LinearLayout ll_bg;
    private String sectionID;

    interface OnSectionClickListener {
        void onClickSection(String section);
    }

    private OnSectionClickListener mClickListener;

    SectionItemView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.mokao_select_section_item, this);
        nameView = findViewById(R.id.name);
        ll_bg = findViewById(R.id.ll_bg);
        // The whole row is the click target; with no listener set, a tap does nothing.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onClickSection(sectionID);
                }
            }
        });
    }

    /**
     * Picks the background drawables from the first digit, 1 through 6, found anywhere in the id,
     * tested in that order. An id of "12" matches "1" first, and "42" matches "2" before "4". Ids
     * containing 5 or 6, or none of these digits, all get the specail5 pair. id must not be null,
     * because contains is called on it.
     */
    void setData(String name, String id) {
        nameView.setText(name);
        this.sectionID = id;

        if (id.contains("1")) {
            ll_bg.setBackground(getResources().getDrawable(R.drawable.bg_radius5_specail1_transparent));
            nameView.setBackground(getResources().getDrawable(R.drawable.bg_radius5_specail1));
        } else if (id.contains("2")) {
            ll_bg.setBackground(getResources().getDrawable(R.drawable.bg_radius5_specail2_transparent));
            nameView.setBackground(getResources().getDrawable(R.drawable.bg_radius5_specail2));
        } else if (id.contains("3")) {
            ll_bg.setBackground(getResources().getDrawable(R.drawable.bg_radius5_specail3_transparent));
            nameView.setBackground(getResources().getDrawable(R.drawable.bg_radius5_specail3));
        } else if (id.contains("4")) {
            ll_bg.setBackground(getResources().getDrawable(R.drawable.bg_radius5_specail4_transparent));
            nameView.setBackground(getResources().getDrawable(R.drawable.bg_radius5_specail4));
        }else if (id.contains("5")) {
            ll_bg.setBackground(getResources().getDrawable(R.drawable.bg_radius5_specail5_transparent));
            nameView.setBackground(getResources().getDrawable(R.drawable.bg_radius5_specail5));
        }else if (id.contains("6")) {
            ll_bg.setBackground(getResources().getDrawable(R.drawable.bg_radius5_specail5_transparent));
            nameView.setBackground(getResources().getDrawable(R.drawable.bg_radius5_specail5));
        }else {
            ll_bg.setBackground(getResources().getDrawable(R.drawable.bg_radius5_specail5_transparent));
            nameView.setBackground(getResources().getDrawable(R.drawable.bg_radius5_specail5));
        }
    }

    /**
     * Only one listener is kept; a new call replaces it, and null turns clicks off.
     */
    void setOnSectionClickListener(OnSectionClickListener listener) {
        this.mClickListener = listener;
    }
}
