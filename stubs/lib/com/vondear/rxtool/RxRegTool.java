// Stand-in for RxTool's com.vondear.rxtool.RxRegTool (not served here): mainland mobile number check.
package com.vondear.rxtool;

public class RxRegTool {
    public static boolean checkPhone(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }
}
