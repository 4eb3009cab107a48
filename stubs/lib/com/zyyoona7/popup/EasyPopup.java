// Stand-in for EasyPopup (com.zyyoona7.popup.EasyPopup): the ready-to-use BasePopup the code builds with create().
package com.zyyoona7.popup;

public class EasyPopup extends BasePopup<EasyPopup> {
    public static EasyPopup create() {
        return new EasyPopup();
    }
}
