/*
 * Holds two groups of verification details, each made of several strings and one int status:
 * industry, position, company and prove, then education, school and certificate. The class only
 * stores these values and does not tie either status to whether its strings are filled.
 */
package com.norlaro.bean;

import java.io.Serializable;

public class UserAuthBean implements Serializable {
    private String industry;
    private String position;
    private String company;
    /**
     * prove and certificate are plain strings, and their format is not checked here.
     */
    private String prove;
    /**
     * Both status fields are primitive ints, so an unset status reads 0 and cannot be told apart
     * from a status set to 0 on purpose.
     */
    private int industryStatus;
    private String education;
    private String school;
    private String certificate;
    private int educationStatus;

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getProve() {
        return prove;
    }

    public void setProve(String prove) {
        this.prove = prove;
    }

    public int getIndustryStatus() {
        return industryStatus;
    }

    public void setIndustryStatus(int industryStatus) {
        this.industryStatus = industryStatus;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getSchool() {
        return school;
    }

    public void setSchool(String school) {
        this.school = school;
    }

    public String getCertificate() {
        return certificate;
    }

    public void setCertificate(String certificate) {
        this.certificate = certificate;
    }

    public int getEducationStatus() {
        return educationStatus;
    }

    public void setEducationStatus(int educationStatus) {
        this.educationStatus = educationStatus;
    }
}
