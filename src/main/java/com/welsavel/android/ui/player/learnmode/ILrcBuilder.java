/*
 * Declares one method that builds LrcRow entries from a path and a play time.
 */
package com.welsavel.android.ui.player.learnmode;

import java.util.List;

public interface ILrcBuilder {

    List<LrcRow> getLrcRows(String path, long playTime);

}
