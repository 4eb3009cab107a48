/*
 * Parses a step XML document with SAX into a list of steps, each holding methods that take ordered
 * string parameters. A parameter is either the trimmed text of its param element or, when it
 * carries a dataName attribute, a value looked up in the PaperItemXmlInfo passed to the
 * constructor. startElement opens steps and methods and resolves looked-up parameters, characters
 * buffers literal text, and endElement attaches each parameter to its method, each method to its
 * step and each step to the list. The item info must therefore be fully built before this parse
 * starts.
 */
package com.welsavel.android.ui.oraltest.xml.parser;

import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.welsavel.android.ui.oraltest.xml.model.PaperItemXmlInfo;
import com.welsavel.android.ui.oraltest.xml.model.StepInfo;
import com.welsavel.android.ui.oraltest.xml.model.StepMethodInfo;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

class StepXMLParser extends DefaultHandler{
    private List<StepInfo> stepList;
    private StepInfo step;
    private StepMethodInfo method;
    private String methodParam;
    private String mCurTag;
    /**
     * True while the current param takes its value from item data, so its text content is ignored.
     */
    private boolean dynamicMethodParam = false;
    /**
     * Collects a literal parameter's text across split characters callbacks.
     */
    private StringBuffer mValueBuf = new StringBuffer();

    /**
     * Source of the values for dataName parameters, for example the result that ItemXMLParser
     * builds.
     */
    private PaperItemXmlInfo curItemInfo;

    StepXMLParser(PaperItemXmlInfo curItemInfo) {
        this.curItemInfo = curItemInfo;
    }

    List<StepInfo> getSteps(){
        return stepList;
    }

    @Override
    public void startDocument() throws SAXException {
        stepList = new ArrayList<>();

        super.startDocument();
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        mCurTag = localName;

        if("step".equals(localName)){
            step = new StepInfo();
        }else if("method".equals(localName)){
            method = new StepMethodInfo();
            method.setMethodName(attributes.getValue("name"));
        }else if("param".equals(localName)) {
            // Cleared first so that a failed lookup leaves null instead of the previous
            // parameter's value.
            methodParam = null;
            String groupIndex = attributes.getValue("groupIndex");
            String questionIndex = attributes.getValue("questionIndex");
            String dataName = attributes.getValue("dataName");

            if (!TextUtils.isEmpty(dataName)){
                dynamicMethodParam = true;
                try{

                    // Chooses the level by which indexes are present: with no groupIndex the
                    // item-level data is used; with groupIndex="1" and no questionIndex it is
                    // group 1's data; with both, it is that question's data inside group 1.
                    if (StringUtils.isEmpty(groupIndex)){
                        methodParam = curItemInfo.getItemDataByName(dataName).value;
                    }else {
                        if (StringUtils.isEmpty(questionIndex)){
                            methodParam = curItemInfo.getItemGroup(Integer.valueOf(groupIndex)).getItemDataByName(dataName).value;
                        }else{
                            methodParam = curItemInfo.getItemGroup(Integer.valueOf(groupIndex))
                                    .getQuestion(Integer.valueOf(questionIndex)).getItemDataByName(dataName).value;
                        }
                    }
                }catch (Exception e){
                    LogUtils.e("[StepXMLParser] can't find method,groupIndex=" + groupIndex + ",quesIndex=" + questionIndex + ",dataName" + dataName);
                    e.printStackTrace();
                }
            }else {
                dynamicMethodParam = false;
            }

        }
        super.startElement(uri, localName, qName, attributes);
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        if("step".equals(localName)){
            stepList.add(step);
        }else if("method".equals(localName)){
            step.addMethod(method);
        }else if("param".equals(localName)){
            // Only literal parameters read the buffer, and clearing it keeps this text out of the
            // next param.
            if(!dynamicMethodParam){
                methodParam = mValueBuf.toString().trim();
                mValueBuf.setLength(0);
            }
            // Both kinds end here, so a failed lookup still takes its position in the method's
            // parameter list as null.
            method.addMethodParam(methodParam);
        }

        super.endElement(uri, localName, qName);
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        // Text reaches the buffer only inside a literal param element.
        if("param".equals(mCurTag) && !dynamicMethodParam){
            mValueBuf.append(ch, start, length);
        }

        super.characters(ch, start, length);
    }
}
