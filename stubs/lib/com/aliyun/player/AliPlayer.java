// Stand-in for the Aliyun player SDK's com.aliyun.player.AliPlayer (not served here): the player type
// AliPlayerFactory hands out. The behaviour lives in AliPlayerFactory.
package com.aliyun.player;

public interface AliPlayer extends IPlayer {
}
