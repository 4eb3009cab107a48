// Stand-in for the Youdao SDK's com.youdao.sdk.ydonlinetranslate.OCRTranslateResult (not served here).
package com.youdao.sdk.ydonlinetranslate;

import java.util.List;

public class OCRTranslateResult {
    private final List<Region> regions;

    OCRTranslateResult(List<Region> regions) {
        this.regions = regions;
    }

    public List<Region> getRegions() {
        return regions;
    }
}
