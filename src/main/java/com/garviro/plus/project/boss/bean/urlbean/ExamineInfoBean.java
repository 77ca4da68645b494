/*
 * Holds a company's examination record under data as strings: company, legalname, legalidcard,
 * orgnumber, address, emails, levels, if_s, province, doorhead, license, area and ssarea. Every
 * field has a getter and a setter, and the top level has setData too. That lets the whole record
 * be built, edited and read back in code. Setters assign without checks, so null or empty values
 * are stored as given.
 */
package com.garviro.plus.project.boss.bean.urlbean;

public class ExamineInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Each of the thirteen fields needs both accessors; a field added without a getter or setter
     * cannot be read or written by code outside this class.
     */
    public static class DataBean {
        private String company;
        private String legalname;
        private String legalidcard;
        private String orgnumber;
        private String address;
        private String emails;
        private String levels;
        private String if_s;
        /**
         * province, area and ssarea are independent strings. Nothing here keeps them consistent,
         * so code that changes one must update the others itself.
         */
        private String province;
        private String doorhead;
        private String license;
        private String area;
        private String ssarea;

        public String getCompany() {
            return company;
        }

        public void setCompany(String company) {
            this.company = company;
        }

        public String getLegalname() {
            return legalname;
        }

        public void setLegalname(String legalname) {
            this.legalname = legalname;
        }

        public String getLegalidcard() {
            return legalidcard;
        }

        public void setLegalidcard(String legalidcard) {
            this.legalidcard = legalidcard;
        }

        public String getOrgnumber() {
            return orgnumber;
        }

        public void setOrgnumber(String orgnumber) {
            this.orgnumber = orgnumber;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getEmails() {
            return emails;
        }

        public void setEmails(String emails) {
            this.emails = emails;
        }

        public String getLevels() {
            return levels;
        }

        public void setLevels(String levels) {
            this.levels = levels;
        }

        public String getIf_s() {
            return if_s;
        }

        /**
         * if_s is held as a string rather than a boolean, so comparisons must use its text form.
         */
        public void setIf_s(String if_s) {
            this.if_s = if_s;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getDoorhead() {
            return doorhead;
        }

        public void setDoorhead(String doorhead) {
            this.doorhead = doorhead;
        }

        public String getLicense() {
            return license;
        }

        public void setLicense(String license) {
            this.license = license;
        }

        public String getArea() {
            return area;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public String getSsarea() {
            return ssarea;
        }

        public void setSsarea(String ssarea) {
            this.ssarea = ssarea;
        }
    }
}
