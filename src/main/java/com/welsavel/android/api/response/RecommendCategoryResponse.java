/*
 * Describes one recommended group, returned under rows: a group name and a list of AlbumTypes,
 * each an id and name pair. AlbumTypes is nested in the response itself rather than in
 * RecommendGroup, so it can be referenced as RecommendCategoryResponse.AlbumTypes.
 */
package com.welsavel.android.api.response;

import java.util.List;
import me.hz.framework.http.BaseResponse;

public class RecommendCategoryResponse extends BaseResponse {
    private RecommendGroup rows;

    public RecommendGroup getRows() {
        return rows;
    }

    public void setRows(RecommendGroup rows) {
        this.rows = rows;
    }

    public static class RecommendGroup {
        private String groupName;
        /**
         * Null until set. The getter hands back the stored list itself, so changes made through it
         * show up in this bean.
         */
        private List<AlbumTypes> albumTypes;

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        public List<AlbumTypes> getAlbumTypes() {
            return albumTypes;
        }

        public void setAlbumTypes(List<AlbumTypes> albumTypes) {
            this.albumTypes = albumTypes;
        }
    }

    public static class AlbumTypes {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
