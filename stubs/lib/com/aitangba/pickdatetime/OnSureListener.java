// Stand-in for pickdatetime (com.aitangba.pickdatetime.OnSureListener): receives the date picked in a DatePickDialog.
package com.aitangba.pickdatetime;

import java.util.Date;

public interface OnSureListener {
    void onSure(Date date);
}
