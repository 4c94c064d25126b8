/*
 * Packs profile changes into nullable fields for one update request; the two constructors differ
 * only in how many of those fields they fill.
 */
package com.lordenor.teachparent.ui.login.entity;

/**
 * Request body of updateUserDetail. Only ids are sent for community, grade and school; a null
 * field means "not set".
 */
public class UserInfoBody {

    private Integer communityId;
    private Integer gender;
    private Integer gradeId;
    private Integer schoolId;
    private String nickName;
    private String photo;
    private String studentBirthDate;
    private String studentName;

    /**
     * Short form for the picker choices; nickName, photo, studentBirthDate and studentName stay
     * null, so they count as not set.
     */
    public UserInfoBody(Integer communityId, Integer gender, Integer gradeId, Integer schoolId) {
        this.communityId = communityId;
        this.gender = gender;
        this.gradeId = gradeId;
        this.schoolId = schoolId;
    }

    /**
     * Full form; pass null for any field that should count as not set.
     */
    public UserInfoBody(Integer communityId, Integer gender, Integer gradeId, Integer schoolId, String nickName, String photo, String studentBirthDate, String studentName) {
        this.communityId = communityId;
        this.gender = gender;
        this.gradeId = gradeId;
        this.schoolId = schoolId;
        this.nickName = nickName;
        this.photo = photo;
        this.studentBirthDate = studentBirthDate;
        this.studentName = studentName;
    }
}
