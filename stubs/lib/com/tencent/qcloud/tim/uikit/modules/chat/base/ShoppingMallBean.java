// Stand-in for the app's customised TUIKit class com.tencent.qcloud.tim.uikit.modules.chat.base.
// ShoppingMallBean (not served here): the JSON of a shopping custom message; value is the page URL.
package com.tencent.qcloud.tim.uikit.modules.chat.base;

public class ShoppingMallBean {
    private String value;

    public String getValue() {
        return value;
    }
}
