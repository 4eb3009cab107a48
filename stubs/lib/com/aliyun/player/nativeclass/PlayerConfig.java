// Stand-in for the Aliyun player SDK's com.aliyun.player.nativeclass.PlayerConfig (not served here):
// the buffer settings the app sets, in ms. The stand-in player keeps them but plays from the file.
package com.aliyun.player.nativeclass;

public class PlayerConfig {
    public int mMaxDelayTime = 5000;
    public int mMaxBufferDuration = 50000;
    public int mHighBufferDuration = 3000;
    public int mStartBufferDuration = 500;
}
