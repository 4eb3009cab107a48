/*
 * Parses a paper XML document with SAX into a list of sections, each holding the pages declared
 * inside it. startElement builds a section or a page from its attributes, and endElement adds the
 * finished page to the open section and the finished section to the result list. Pages copy the id
 * of the section that encloses them, so a page element is expected inside a section. The result
 * list is created in startDocument and read through getResult once parsing ends.
 */
package com.welsavel.android.ui.oraltest.xml.parser;

import com.blankj.utilcode.util.StringUtils;
import com.welsavel.android.ui.oraltest.xml.model.PaperPageInfo;
import com.welsavel.android.ui.oraltest.xml.model.PaperSectionInfo;
import com.welsavel.android.ui.oraltest.xml.model.SectionType;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

class PaperXMLParser extends DefaultHandler {
    /**
     * Created in startDocument, so it is null until a parse begins and is replaced on each new
     * parse.
     */
    private List<PaperSectionInfo> mResult;
    private PaperSectionInfo mParsingSectionInfo;
    private PaperPageInfo mParsingPageInfo;

    List<PaperSectionInfo> getResult(){
        return mResult;
    }

    @Override
    public void startDocument() throws SAXException {
        mResult = new ArrayList<>();

        super.startDocument();
    }

    @Override
    public void startElement(String uri, String localName, String qName,
                             Attributes attributes) throws SAXException {
        if(StringUtils.equals("section" , localName)){

            mParsingSectionInfo = new PaperSectionInfo();
            mParsingSectionInfo.id = attributes.getValue("id");
            mParsingSectionInfo.title = attributes.getValue("title");
            // UNSUPPORT is set first so that it remains when the type attribute is missing or
            // matches no constant.
            mParsingSectionInfo.type = SectionType.UNSUPPORT;
            mParsingSectionInfo.score = attributes.getValue("score");

            String typeStr = attributes.getValue("type");
            // Matches the type attribute against each constant's toString; a null attribute equals
            // none of them, so the section stays UNSUPPORT.
            for (SectionType type : SectionType.values()){
                if(StringUtils.equals(type.toString(), typeStr)) {
                    mParsingSectionInfo.type = type;
                    break;
                }
            }

        }else if(StringUtils.equals("page" , localName)){

            mParsingPageInfo = new PaperPageInfo();
            mParsingPageInfo.scriptName = attributes.getValue("script");
            mParsingPageInfo.pageName = attributes.getValue("name");
            // Index, question index and isLast are kept as the raw attribute strings.
            mParsingPageInfo.pageIndex = attributes.getValue("pageIndex");
            mParsingPageInfo.questionIndex = attributes.getValue("questionIndex");
            mParsingPageInfo.isLast = attributes.getValue("isLast");
            // The page links back to the section that is open at this moment.
            mParsingPageInfo.sectionID = mParsingSectionInfo.id;
        }

        super.startElement(uri, localName, qName, attributes);
    }

    @Override
    public void characters(char[] ch, int start, int length)
            throws SAXException {
        // Element text is not used; only attributes carry the paper structure.
        super.characters(ch, start, length);
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {

        if(StringUtils.equals("page" , localName)){
            // The page is added when it closes, so it lands in the section that was open when it
            // started.
            mParsingSectionInfo.pageList.add(mParsingPageInfo);
        }else if(StringUtils.equals("section" , localName)){
            // The section joins the result only on its closing tag, after all of its pages have
            // been added.
            mResult.add(mParsingSectionInfo);
        }

        super.endElement(uri, localName, qName);
    }
}
