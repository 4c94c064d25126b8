/*
 * Holds the searchQuestionAndProfessor response: BaseResult status plus one data object. That
 * object holds two lists, matching questions as QuestionBean and matching experts as ExpertBean.
 * The getters return the lists exactly as parsed.
 */
package com.lordenor.teachparent.ui.qa.entity;

import com.lordenor.lib_core.Http.BaseResult;

import java.util.List;

/**
 * Search result of searchQuestionAndProfessor: matching questions and matching experts.
 */
public class QASearchEntity extends BaseResult {

    private QASearchDataBean data;

    public QASearchDataBean getData() {
        return data;
    }

    public static class QASearchDataBean {

        private List<QuestionBean> question;
        private List<ExpertBean> professor;

        public List<QuestionBean> getQuestion() {
            return question;
        }

        public List<ExpertBean> getProfessor() {
            return professor;
        }
    }
}
