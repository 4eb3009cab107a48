/*
 * Kinds stored in PaperSectionInfo.type; their declaration order fixes the ordinals.
 */
package com.welsavel.android.ui.oraltest.xml.model;

public enum SectionType {
    UNSUPPORT,
    RPG,
    SOA,
    RTL,
    CAL,
    SAC
}
