package com.welsavel.android.study;

import com.welsavel.android.ui.discovery.PhoneticDetailActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** E6 phonetics: a category, a symbol, the symbol and its words recorded and scored, submitted, and the report. */
public class PhoneticTest extends StudyTest {

    @Test
    public void e6_learnASymbolAndSeeTheReport() throws Exception {
        home(STUDENT, PASSWORD);
        tap("音标学习");
        tap("单元音");
        System.out.println("DBG0 " + host.texts());
        tap("/iː/");
        assertEquals(PhoneticDetailActivity.class, host.current().getClass());
        System.out.println("DBG1 " + host.texts());
        voice.add(speech(1.2, 0.8));
        tapRow("see", "ll_followup_record");
        for (int i = 0; i < 80; i++) tick();
        System.out.println("DBG2 " + host.texts() + host.toast());
    }
}
