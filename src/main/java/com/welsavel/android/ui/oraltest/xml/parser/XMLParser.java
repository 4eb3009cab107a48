/*
 * Each public method builds a new SAX handler, runs it over one file through parse, and returns
 * what that handler collected. It returns null when the file is absent or parsing threw.
 * parseStepXml also passes the item info to its handler. Failures are only logged and never
 * rethrown.
 */
package com.welsavel.android.ui.oraltest.xml.parser;

import com.blankj.utilcode.util.LogUtils;
import com.welsavel.android.ui.oraltest.xml.model.PaperItemXmlInfo;
import com.welsavel.android.ui.oraltest.xml.model.PaperSectionInfo;
import com.welsavel.android.ui.oraltest.xml.model.StepInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.InputSource;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 试卷 XML 解析入口：paper.xml、各大题 item.xml、common 下的步骤脚本。
 * Namespace-aware SAX, because the handlers match localName. A missing or broken file gives null.
 */
public class XMLParser {

    public static List<PaperSectionInfo> parsePaperXml(String path) {
        PaperXMLParser handler = new PaperXMLParser();
        return parse(path, handler) ? handler.getResult() : null;
    }

    public static PaperItemXmlInfo parseItemXml(String path) {
        ItemXMLParser handler = new ItemXMLParser();
        return parse(path, handler) ? handler.getItemInfo() : null;
    }

    public static List<StepInfo> parseStepXml(String path, PaperItemXmlInfo itemInfo) {
        StepXMLParser handler = new StepXMLParser(itemInfo);
        return parse(path, handler) ? handler.getSteps() : null;
    }

    private static boolean parse(String path, DefaultHandler handler) {
        // A null path, a missing file or a directory fails here, before anything is opened.
        if (path == null || !new File(path).isFile()) {
            LogUtils.e("[XMLParser] file not found: " + path);
            return false;
        }
        // try-with-resources closes the stream whether parsing succeeds or throws.
        try (InputStream in = new FileInputStream(path)) {
            SAXParserFactory factory = SAXParserFactory.newInstance();
            factory.setNamespaceAware(true);
            SAXParser parser = factory.newSAXParser();
            parser.parse(new InputSource(in), handler);
            return true;
        } catch (Exception e) {
            LogUtils.e("[XMLParser] parse failed: " + path + " " + e);
            return false;
        }
    }
}
