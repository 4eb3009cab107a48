/*
 * Holds name/value data at three levels: the whole item, its groups and each group's questions.
 * Each level keeps its Data entries in insertion order and finds one by name with a linear scan
 * that stops at the first match, so a later entry with a duplicate name is never returned. Groups
 * and questions are fetched by position, and a position past the end gives null.
 */
package com.welsavel.android.ui.oraltest.xml.model;

import com.blankj.utilcode.util.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PaperItemXmlInfo implements Serializable {
    public static class Data implements Serializable {
        public String name;
        public String value;
    }

    public static class Question implements Serializable {
        private List<Data> datas = new ArrayList<>();

        /**
         * A null or empty name returns null before the scan, and a name that is not present also
         * gives null.
         */
        public Data getItemDataByName(String name) {
            if (StringUtils.isEmpty(name)) {
                return null;
            }
            Data result = null;
            for (Data item : datas) {
                if (StringUtils.equals(name, item.name)) {
                    result = item;
                    break;
                }
            }
            return result;
        }

        public void addItemData(Data data) {
            datas.add(data);
        }
    }

    public static class Group implements Serializable {
        private List<Data> datas = new ArrayList<>();
        private List<Question> questions = new ArrayList<>();

        public Data getItemDataByName(String name) {
            if (StringUtils.isEmpty(name)) {
                return null;
            }
            Data result = null;
            for (Data item : datas) {
                if (StringUtils.equals(name, item.name)) {
                    result = item;
                    break;
                }
            }
            return result;
        }

        public void addItemData(Data data) {
            datas.add(data);
        }

        /**
         * A position equal to or beyond the number of questions returns null rather than throwing.
         */
        public Question getQuestion(int position) {
            if (questions.size() > position) {
                return questions.get(position);
            }
            return null;
        }

        public void addQuestion(Question question) {
            questions.add(question);
        }
    }

    private List<Data> datas = new ArrayList<>();
    private List<Group> groups = new ArrayList<>();

    /**
     * Unlike the Group and Question lookups, this one has no empty-name guard, and
     * StringUtils.equals treats two nulls as equal, so a null name matches a Data whose name is
     * null.
     */
    public Data getItemDataByName(String name) {
        Data result = null;
        for (Data item : datas) {
            if (StringUtils.equals(name, item.name)) {
                result = item;
                break;
            }
        }
        return result;
    }

    public void addItemData(Data data) {
        datas.add(data);
    }

    public Group getItemGroup(int idx) {
        if (groups != null && idx < groups.size()) {
            return groups.get(idx);
        }
        return null;
    }

    public void addGroup(Group group) {
        groups.add(group);
    }

}
