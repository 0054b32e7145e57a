/*
 * Plain holder for one selectable entry: id, nickname, img, mobile, job_number, three status flags
 * and order_num. It is not a BaseBean. Only id, img and job_number have setters and getters, so
 * the other fields are filled only by reflective deserialization.
 */
package com.pelvora.enjoychirismusmerchants.bean;

public class SelectTechniciansBean {
    private int id;
    //昵称
    private String nickname;
    //头像地址
    private String img;
    //联系电话
    private String mobile;
    private int status;
    private int head_status;
    private int name_status;
    //服务次数
    private int order_num;
    //工号
    private String job_number;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getImg() {
        return img;
    }

    public void setJobNumber(String job_number) {
        this.job_number = job_number;
    }

    public String getJobNumber() {
        return job_number;
    }
}
