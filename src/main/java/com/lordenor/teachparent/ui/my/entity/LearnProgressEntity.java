/*
 * Holds the learnPage response: BaseResult's status fields plus a data object with the total
 * course count and one page of courses. Each course carries its id, cover, name, profile, teacher
 * name and title, watch count and rate. The fields have getters and no setters, so they are only
 * filled when the response is parsed. A data object or list the response leaves out reads as null.
 */
package com.lordenor.teachparent.ui.my.entity;

import com.lordenor.lib_core.Http.BaseResult;

import java.util.List;

/**
 * One page of the courses this user is learning, from learnPage.
 */
public class LearnProgressEntity extends BaseResult {

    private LearnProgressDataBean data;

    public LearnProgressDataBean getData() {
        return data;
    }

    /**
     * count counts all courses, data holds this page.
     */
    public static class LearnProgressDataBean {

        private int count;
        /**
         * This inner data is the course list itself, one level below the outer data field that
         * holds this wrapper.
         */
        private List<LearnProgressBean> data;

        public int getCount() {
            return count;
        }

        public List<LearnProgressBean> getData() {
            return data;
        }

        /**
         * One course being learned; rate is the learned share as text.
         */
        public static class LearnProgressBean {

            private int courseId;
            private String cover;
            private String name;
            private String profile;
            private String teacherName;
            private String teacherTitle;
            /**
             * A primitive int, so a watch count that is never filled reads as 0 rather than null.
             */
            private int watchCount;
            private String rate;

            public int getCourseId() {
                return courseId;
            }

            public String getCover() {
                return cover;
            }

            public String getName() {
                return name;
            }

            public String getProfile() {
                return profile;
            }

            public String getTeacherName() {
                return teacherName;
            }

            public String getTeacherTitle() {
                return teacherTitle;
            }

            public int getWatchCount() {
                return watchCount;
            }

            public String getRate() {
                return rate;
            }
        }
    }
}
