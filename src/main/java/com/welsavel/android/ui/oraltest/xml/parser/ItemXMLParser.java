/*
 * Parses an item XML document with SAX into one PaperItemXmlInfo, nesting each group and question
 * and attaching each data element's trimmed text to the level that encloses it. startDocument
 * creates the result, startElement opens the containers, characters collects data text, and
 * endElement files each data, question and group into its parent. The fields hold the parse state
 * across these callbacks, so one instance handles one document at a time, and getItemInfo is meant
 * to be read after parsing ends.
 */
package com.welsavel.android.ui.oraltest.xml.parser;

import com.welsavel.android.ui.oraltest.xml.model.PaperItemXmlInfo;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 测试项XML解析器
 */
class ItemXMLParser extends DefaultHandler {
    /**
     * The three levels that a data element can be attached to: the item itself, the current group,
     * or the current question.
     */
    private enum Level{
        SECTION,
        GROUP,
        QUESTION
    }

    /**
     * Built fresh in startDocument, so getItemInfo returns null before any parse and the previous
     * result is replaced when the instance parses again.
     */
    private PaperItemXmlInfo mResult;
    private PaperItemXmlInfo.Group mParsingGroupInfo;
    private PaperItemXmlInfo.Question mParsingQuestionInfo;
    private PaperItemXmlInfo.Data mParsingDataInfo;
    /**
     * Decides where the next data element is attached. It is set when item, group or question
     * opens, and set back to the enclosing level when a question or group closes.
     */
    private Level mDataParentLevel = Level.SECTION;
    /**
     * Collects data text across several characters calls, because SAX can split one text node into
     * chunks.
     */
    private StringBuffer mDateBuf = new StringBuffer();
    /**
     * Name of the most recently opened element, which tells characters whether the text belongs to
     * a data element.
     */
    private String mCurTag;

    PaperItemXmlInfo getItemInfo(){
        return mResult;
    }

    @Override
    public void startDocument() throws SAXException {
        mResult = new PaperItemXmlInfo();
        super.startDocument();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        mCurTag = localName;

        if("item".equals(localName)) {
            mDataParentLevel = Level.SECTION;
        }else if("group".equals(localName)){
            mParsingGroupInfo = new PaperItemXmlInfo.Group();
            mDataParentLevel = Level.GROUP;
        }else if("question".equals(localName)){
            mParsingQuestionInfo = new PaperItemXmlInfo.Question();
            mDataParentLevel = Level.QUESTION;
        }else if("data".equals(localName)) {
            mParsingDataInfo = new PaperItemXmlInfo.Data();
            // The name comes from the attribute while the value is only known when the element
            // closes.
            mParsingDataInfo.name = attributes.getValue("name");
        }

        super.startElement(uri, localName, qName, attributes);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if("data".equals(localName)){
            // Joins all the collected chunks and trims them, so "  42 \n" is stored as "42".
            mParsingDataInfo.value = mDateBuf.toString().trim();

            // For example, a data element inside a question inside a group goes to the question,
            // while one directly under item goes to the result.
            switch (mDataParentLevel){
                case SECTION:
                    mResult.addItemData(mParsingDataInfo);
                    break;
                case GROUP:
                    mParsingGroupInfo.addItemData(mParsingDataInfo);
                    break;
                case QUESTION:
                    mParsingQuestionInfo.addItemData(mParsingDataInfo);
                    break;
                default:
                    break;
            }

            // Emptying the buffer keeps this data's text out of the next data value.
            mDateBuf.setLength(0);
        }else if("question".equals(localName)){
            // A finished question joins the group that is open, and the level drops back to GROUP
            // so later data siblings attach to that group.
            mParsingGroupInfo.addQuestion(mParsingQuestionInfo);
            mDataParentLevel = Level.GROUP;
        }else if("group".equals(localName)){
            // A finished group joins the result, and later data elements attach at item level
            // again.
            mResult.addGroup(mParsingGroupInfo);
            mDataParentLevel = Level.SECTION;
        }
        super.endElement(uri, localName, qName);
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        if("data".equals(mCurTag)){
            mDateBuf.append(ch, start, length);
        }
        super.characters(ch, start, length);
    }
}
