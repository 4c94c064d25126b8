/*
 * Carries the parent's account and student profile. It is filled from the server or from stored
 * JSON, and the profile screens patch it through setters. Community, grade and school are nested
 * objects holding both id and name, so a cached copy keeps the names as well as the ids;
 * UserInfoBody sends only their ids.
 */
package com.lordenor.teachparent.ui.login.entity;

/**
 * The signed-in parent's profile from getUserDetail. SPUtils stores it as JSON. gender is 1, 2 or
 * 3, or null when not set. firstLogin is true until passFirstLogin is called.
 */
public class UserInfo {

    private int id;
    private String phone;
    private String nickName;
    private String photo;
    private String studentName;
    private String studentBirthDate;
    private Integer gender;
    private CommunityAreaBean community;
    private GradeBean grade;
    private SchoolBean school;
    private boolean firstLogin;

    /**
     * Leaves every field at its default: id 0, firstLogin false and the rest null.
     */
    public UserInfo() {
    }

    /**
     * Sets only the four picker choices; id, phone, names, photo and birth date stay unset, and
     * firstLogin stays false.
     */
    public UserInfo(CommunityAreaBean community, Integer gender, GradeBean grade, SchoolBean school) {
        this.community = community;
        this.gender = gender;
        this.grade = grade;
        this.school = school;
    }

    public int getId() {
        return id;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * ChangePhoneActivity calls this to patch the cached profile after a number change, then
     * stores the profile again.
     */
    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getStudentName() {
        return studentName;
    }

    public String getStudentBirthDate() {
        return studentBirthDate;
    }

    public void setStudentBirthDate(String studentBirthDate) {
        this.studentBirthDate = studentBirthDate;
    }

    public Integer getGender() {
        return gender;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public CommunityAreaBean getCommunity() {
        return community;
    }

    public void setCommunity(CommunityAreaBean community) {
        this.community = community;
    }

    public GradeBean getGrade() {
        return grade;
    }

    public void setGrade(GradeBean grade) {
        this.grade = grade;
    }

    public SchoolBean getSchool() {
        return school;
    }

    public void setSchool(SchoolBean school) {
        this.school = school;
    }

    /**
     * With no setter, this value changes only when a new profile is loaded.
     */
    public boolean isFirstLogin() {
        return firstLogin;
    }
}
