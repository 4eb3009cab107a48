// Stand-in for the Aliyun player SDK's com.aliyun.player.bean.InfoCode (not served here): the code
// the stand-in player reports.
package com.aliyun.player.bean;

public enum InfoCode {
    CurrentPosition
}
